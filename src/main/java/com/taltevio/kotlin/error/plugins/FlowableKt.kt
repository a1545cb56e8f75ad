package com.taltevio.kotlin.error.plugins

import io.reactivex.rxjava3.core.Flowable
import org.reactivestreams.Subscription

/**
 * Subscribe the [Flowable] with the given [ErrorHandler].
 *
 * @param [onSubscribe] Action the Subscriber will perform on subscribe event.
 * @param [onComplete] Action the Subscriber will perform on complete event.
 * @param [onNext] Action the Subscriber will perform on next event.
 */
fun <T : Any> Flowable<T>.subscribe(
    errorHandler: ErrorHandler,
    onSubscribe: (subscription: Subscription) -> Unit = {},
    onComplete: () -> Unit = {},
    onNext: (item: T) -> Unit,
) = subscribe(
    FlowableObserver<T>(errorHandler, onSubscribe, onComplete, onNext)
)
