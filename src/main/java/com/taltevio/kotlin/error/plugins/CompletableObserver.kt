package com.taltevio.kotlin.error.plugins

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Observer for the [Completable] with the given [ErrorHandler].
 *
 * @param [compositeDisposable] Composite the subscription disposable is added to.
 * @param [onCompleteBlock] Action the Observer will perform on complete event.
 */
internal class CompletableObserver(
    private val compositeDisposable: CompositeDisposable,
    private val errorHandler: ErrorHandler,
    private val onCompleteBlock: () -> Unit,
) : io.reactivex.rxjava3.core.CompletableObserver {

    /**
     * Disposing or clearing the composite cancels this subscription. This observer never removes
     * the disposable from the composite, even after the Completable terminates.
     */
    override fun onSubscribe(d: Disposable) {
        compositeDisposable.add(d)
    }

    override fun onComplete() {
        onCompleteBlock.invoke()
    }

    /**
     * Errors always go to the handler; callers get no error callback of their own.
     */
    override fun onError(e: Throwable) {
        errorHandler.handle(e)
    }
}
