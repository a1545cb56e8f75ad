package com.taltevio.kotlin.error.plugins

import io.reactivex.rxjava3.core.FlowableSubscriber
import org.reactivestreams.Subscription

/**
 * Observer for the [Flowable] with the given [ErrorHandler].
 *
 * @param [onSubscribeBlock] Action the Observer will perform on subscribe event.
 * @param [onCompleteBlock] Action the Observer will perform on complete event.
 * @param [onNextBlock] Action the Observer will perform on next event.
 */
internal class FlowableObserver<T : Any>(
    private val errorHandler: ErrorHandler,
    private val onSubscribeBlock: (subscription: Subscription) -> Unit,
    private val onCompleteBlock: () -> Unit,
    private val onNextBlock: (item: T) -> Unit,
) : FlowableSubscriber<T> {

    /**
     * No request is made here. Under Reactive Streams rules, onNext runs only after
     * onSubscribeBlock calls request on the subscription, so a no-op block receives no items.
     */
    override fun onSubscribe(s: Subscription) {
        onSubscribeBlock(s)
    }

    override fun onNext(t: T) {
        onNextBlock(t)
    }

    override fun onComplete() {
        onCompleteBlock()
    }

    /**
     * All failures are routed to the handler, and no further events follow.
     */
    override fun onError(e: Throwable) {
        errorHandler.handle(e)
    }
}
