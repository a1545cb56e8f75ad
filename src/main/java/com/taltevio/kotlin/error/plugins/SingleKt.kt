package com.taltevio.kotlin.error.plugins

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Subscribe the [Single] with the given [ErrorHandler].
 *
 * @param [onSuccess] Action the Single will perform on success event.
 */
fun <T : Any> Single<T>.subscribe(
    errorHandler: ErrorHandler,
    onSuccess: (item: T) -> Unit,
): Disposable = subscribe(
    { onSuccess(it) },
    { errorHandler.handle(it) },
)

/**
 * Subscribe for the [Single] with the given [ErrorHandler].
 *
 * The subscription disposable is added to [compositeDisposable].
 *
 * @param [compositeDisposable] Provided composite disposable instance.
 * @param [onSuccess] Action the Single will perform on success event.
 */
fun <T : Any> Single<T>.subscribe(
    compositeDisposable: CompositeDisposable,
    errorHandler: ErrorHandler,
    onSuccess: (item: T) -> Unit,
) = subscribe(
    SingleObserver<T>(compositeDisposable, errorHandler, onSuccess),
)
