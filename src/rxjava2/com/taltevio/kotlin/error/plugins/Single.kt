/*
 * Subscribes a Single with an ErrorHandler, either through lambda Consumers that return a
 * Disposable or through a SingleObserver holding a CompositeDisposable; neither overload takes
 * onComplete, because a Single ends with one value or an error.
 */
package com.taltevio.kotlin.error.plugins

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

fun <T> Single<T>.subscribe(
    errorHandler: ErrorHandler,
    onSuccess: (T) -> Unit
): Disposable = subscribe(
    Consumer { result -> onSuccess(result) },
    Consumer { error -> errorHandler.handle(error) }
)

fun <T : Any> Single<T>.subscribe(
    compositeDisposable: CompositeDisposable,
    errorHandler: ErrorHandler,
    onSuccess: (T) -> Unit
) = subscribe(
    SingleObserver<T>(compositeDisposable, errorHandler, onSuccess)
)
