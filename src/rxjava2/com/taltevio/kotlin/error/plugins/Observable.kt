/*
 * Offers the same two subscribe forms for Observable: RxJava lambdas that return a Disposable, or
 * an ObservableObserver built with a CompositeDisposable and an ErrorHandler.
 */
package com.taltevio.kotlin.error.plugins

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

fun <T> Observable<T>.subscribe(
    errorHandler: ErrorHandler,
    onComplete: () -> Unit = {},
    onNext: (T) -> Unit
): Disposable = subscribe(
    Consumer { result -> onNext(result) },
    Consumer { error -> errorHandler.handle(error) },
    Action { onComplete() }
)

/**
 * Unlike the lambda form, this one requires a non-null T and returns Unit rather than a
 * Disposable.
 */
fun <T : Any> Observable<T>.subscribe(
    compositeDisposable: CompositeDisposable,
    errorHandler: ErrorHandler,
    onComplete: () -> Unit = {},
    onNext: (T) -> Unit
) = this.subscribe(ObservableObserver(compositeDisposable, errorHandler, onComplete, onNext))
