/*
 * Subscribes a Flowable through a FlowableObserver built from an ErrorHandler and callbacks; only
 * onNext is required, and the call returns nothing.
 */
package com.taltevio.kotlin.error.plugins

import io.reactivex.Flowable
import org.reactivestreams.Subscription

fun <T : Any> Flowable<T>.subscribe(
    errorHandler: ErrorHandler,
    onSubscribe: (Subscription) -> Unit = {},
    onComplete: () -> Unit = {},
    onNext: (T) -> Unit
) = subscribe(FlowableObserver(errorHandler, onSubscribe, onComplete, onNext))
