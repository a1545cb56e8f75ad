package com.taltevio.kotlin.error.plugins

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Subscribe the [Maybe] with the given [ErrorHandler].
 *
 * @param [onComplete] Action the Maybe will perform on complete event.
 * @param [onSuccess] Action the Maybe will perform on success event.
 */
fun <T : Any> Maybe<T>.subscribe(
    errorHandler: ErrorHandler,
    onComplete: () -> Unit = {},
    onSuccess: (item: T) -> Unit,
): Disposable = subscribe(
    { onSuccess(it) },
    { errorHandler.handle(it) },
    { onComplete() },
)

/**
 * Subscribe for the [Maybe] with the given [ErrorHandler].
 *
 * The subscription disposable is added to [compositeDisposable].
 *
 * @param [compositeDisposable] Provided composite disposable instance.
 * @param [onComplete] Action the Maybe will perform on complete event.
 * @param [onSuccess] Action the Maybe will perform on success event.
 */
fun <T : Any> Maybe<T>.subscribe(
    compositeDisposable: CompositeDisposable,
    errorHandler: ErrorHandler,
    onComplete: () -> Unit = {},
    onSuccess: (item: T) -> Unit,
) = subscribe(
    MaybeObserver<T>(compositeDisposable, errorHandler, onComplete, onSuccess),
)
