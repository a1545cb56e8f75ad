package com.taltevio.kotlin.error.plugins

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Subscribe the [Completable] with the given [ErrorHandler].
 *
 * @param [onComplete] Completable callback.
 */
fun Completable.subscribe(
    errorHandler: ErrorHandler,
    onComplete: () -> Unit = {},
): Disposable = subscribe(onComplete) { errorHandler.handle(it) }

/**
 * Subscribe for the [Completable] with the given [ErrorHandler].
 *
 * The subscription disposable is added to [compositeDisposable].
 *
 * @param [compositeDisposable] Provided composite disposable instance.
 * @param [onComplete] Completable callback.
 */
fun Completable.subscribe(
    compositeDisposable: CompositeDisposable,
    errorHandler: ErrorHandler,
    onComplete: () -> Unit = {},
) = subscribe(CompletableObserver(compositeDisposable, errorHandler, onComplete))
