/*
 * Bridges an RxJava Single to a success callback, registering its subscription with a shared
 * CompositeDisposable and passing errors to the ErrorHandler.
 */
package com.taltevio.kotlin.error.plugins

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

internal class SingleObserver<T : Any> constructor(
    private val compositeDisposable: CompositeDisposable,
    private val errorHandler: ErrorHandler,
    private val onSuccessBlock: (T) -> Unit
) : io.reactivex.rxjava3.core.SingleObserver<T> {

    override fun onSubscribe(d: Disposable) {
        // This lets the composite's owner cancel this subscription together with the others.
        compositeDisposable.add(d)
    }

    override fun onSuccess(t: T) {
        onSuccessBlock(t)
    }

    override fun onError(e: Throwable) {
        errorHandler.handle(e)
    }
}
