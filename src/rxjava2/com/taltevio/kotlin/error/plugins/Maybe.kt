/*
 * Gives Maybe two subscribe overloads that each send errors to an ErrorHandler: one wraps the
 * callbacks in RxJava Consumer and Action lambdas and returns the Disposable, the other builds a
 * MaybeObserver around a CompositeDisposable.
 */
package com.taltevio.kotlin.error.plugins

import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * onComplete runs when the Maybe ends without a value, and onSuccess runs when it emits one.
 */
fun <T> Maybe<T>.subscribe(
    errorHandler: ErrorHandler,
    onComplete: () -> Unit = {},
    onSuccess: (T) -> Unit
): Disposable = subscribe(
    Consumer { result -> onSuccess(result) },
    Consumer { error -> errorHandler.handle(error) },
    Action { onComplete() }
)

fun <T : Any> Maybe<T>.subscribe(
    compositeDisposable: CompositeDisposable,
    errorHandler: ErrorHandler,
    onComplete: () -> Unit = {},
    onSuccess: (T) -> Unit
) = subscribe(MaybeObserver(compositeDisposable, errorHandler, onComplete, onSuccess))
