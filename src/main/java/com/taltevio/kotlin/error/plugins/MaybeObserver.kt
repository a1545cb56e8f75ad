package com.taltevio.kotlin.error.plugins

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Observer for the [Maybe] with the given [ErrorHandler].
 *
 * @param [compositeDisposable] Composite the subscription disposable is added to.
 * @param [onCompleteBlock] Action the Observer will perform on complete event.
 * @param [onSuccessBlock] Action the Observer will perform on success event.
 */
internal class MaybeObserver<T : Any>(
    private val compositeDisposable: CompositeDisposable,
    private val errorHandler: ErrorHandler,
    private val onCompleteBlock: () -> Unit,
    private val onSuccessBlock: (t: T) -> Unit,
) : io.reactivex.rxjava3.core.MaybeObserver<T> {

    /**
     * The disposable stays in the composite after termination. Clearing or disposing the composite
     * cancels a pending Maybe.
     */
    override fun onSubscribe(d: Disposable) {
        compositeDisposable.add(d)
    }

    /**
     * A Maybe delivers exactly one of success, completion or error, so only one block runs per
     * subscription.
     */
    override fun onSuccess(t: T) {
        onSuccessBlock(t)
    }

    override fun onComplete() {
        onCompleteBlock()
    }

    override fun onError(e: Throwable) {
        errorHandler.handle(e)
    }
}
