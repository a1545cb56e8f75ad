/*
 * Adds two Completable subscribe overloads that pass errors to an ErrorHandler: one returns
 * RxJava's Disposable, the other builds a CompletableObserver around a CompositeDisposable.
 */
package com.taltevio.kotlin.error.plugins

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * onComplete defaults to a no-op, so only the ErrorHandler is required.
 */
fun Completable.subscribe(
    errorHandler: ErrorHandler,
    onComplete: () -> Unit = {}
): Disposable = subscribe(
    Action { onComplete() },
    Consumer { error -> errorHandler.handle(error) }
)

fun Completable.subscribe(
    compositeDisposable: CompositeDisposable,
    errorHandler: ErrorHandler,
    onComplete: () -> Unit = {}
) = subscribe(CompletableObserver(compositeDisposable, errorHandler, onComplete))
