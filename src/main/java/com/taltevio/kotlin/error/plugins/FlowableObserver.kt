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
     * Requests every item once onSubscribeBlock has run; cancelling the subscription in the
     * block stops the flow.
     */
    override fun onSubscribe(s: Subscription) {
        onSubscribeBlock(s)
        s.request(Long.MAX_VALUE)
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
