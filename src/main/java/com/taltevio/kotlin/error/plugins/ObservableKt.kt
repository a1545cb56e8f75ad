package com.taltevio.kotlin.error.plugins

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Subscribe the [Observable] with the given [ErrorHandler].
 *
 * @param [onComplete] Action the Observable will perform on complete event.
 * @param [onNext] Action the Observable will perform on next event.
 */
fun <T : Any> Observable<T>.subscribe(
    errorHandler: ErrorHandler,
    onComplete: () -> Unit = {},
    onNext: (item: T) -> Unit,
): Disposable = subscribe(
    { onNext(it) },
    { errorHandler.handle(it) },
    { onComplete() },
)

/**
 * Subscribe for the [Observable] with the given [ErrorHandler].
 *
 * The subscription disposable is added to [compositeDisposable].
 *
 * @param [compositeDisposable] Provided composite disposable instance.
 * @param [onComplete] Action the Observable will perform on complete event.
 * @param [onNext] Action the Observable will perform on next event.
 */
fun <T : Any> Observable<T>.subscribe(
    compositeDisposable: CompositeDisposable,
    errorHandler: ErrorHandler,
    onComplete: () -> Unit = {},
    onNext: (item: T) -> Unit,
) = subscribe(
    ObservableObserver<T>(compositeDisposable, errorHandler, onComplete, onNext),
)
