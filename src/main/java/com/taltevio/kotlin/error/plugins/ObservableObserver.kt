package com.taltevio.kotlin.error.plugins

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Observer for the [Observable] with the given [ErrorHandler].
 *
 * @param [compositeDisposable] Composite the subscription disposable is added to.
 * @param [onCompleteBlock] Action the Observer will perform on complete event.
 * @param [onNextBlock] Action the Observer will perform on next event.
 */
internal class ObservableObserver<T : Any>(
    private val compositeDisposable: CompositeDisposable,
    private val errorHandler: ErrorHandler,
    private val onCompleteBlock: () -> Unit,
    private val onNextBlock: (t: T) -> Unit,
) : Observer<T> {

    /**
     * Disposing the composite stops further onNext calls. This observer never removes the
     * disposable from the composite, so it remains there after completion or error.
     */
    override fun onSubscribe(d: Disposable) {
        compositeDisposable.add(d)
    }

    override fun onNext(t: T) {
        onNextBlock(t)
    }

    override fun onComplete() {
        onCompleteBlock()
    }

    /**
     * After an error, neither onNextBlock nor onCompleteBlock runs again.
     */
    override fun onError(e: Throwable) {
        errorHandler.handle(e)
    }
}
