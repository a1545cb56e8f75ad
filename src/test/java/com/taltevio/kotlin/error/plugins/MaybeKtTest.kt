/*
 * Tests the Maybe subscribe in both forms across its three outcomes: a value, an empty completion
 * and an error. Two helpers subscribe with the same callbacks, which log "complete" or "success
 * <value>" into events, so each test compares one ordered list. Errors go to RecordingErrorHandler
 * and never into events.
 */
package com.taltevio.kotlin.error.plugins

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.MaybeSubject
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse

class MaybeKtTest {

    private val errorHandler = RecordingErrorHandler()
    private val events = mutableListOf<String>()

    /**
     * Arguments are the handler, then onComplete, with onSuccess as the trailing lambda.
     */
    private fun Maybe<Int>.subscribeReturningDisposable() =
        subscribe(errorHandler, { events += "complete" }) { events += "success $it" }

    /**
     * Same callbacks as above, with the composite placed before the handler.
     */
    private fun Maybe<Int>.subscribeTo(compositeDisposable: CompositeDisposable) =
        subscribe(compositeDisposable, errorHandler, { events += "complete" }) { events += "success $it" }

    @Test
    fun `returning the disposable, a value reaches onSuccess only`() {
        Maybe.just(1).subscribeReturningDisposable()

        assertEquals(listOf("success 1"), events)
        assertEquals(emptyList(), errorHandler.errors)
    }

    @Test
    fun `with a composite, a value reaches onSuccess only and the subscription is added`() {
        val compositeDisposable = CompositeDisposable()

        Maybe.just(1).subscribeTo(compositeDisposable)

        assertEquals(listOf("success 1"), events)
        // The subscription stays in the composite after the value arrived, so the size is 1.
        assertEquals(1, compositeDisposable.size())
        assertEquals(emptyList(), errorHandler.errors)
    }

    @Test
    fun `an empty Maybe reaches onComplete only and an error only the handler, in both forms`() {
        val error = IllegalStateException("failed")

        Maybe.empty<Int>().subscribeReturningDisposable()
        Maybe.empty<Int>().subscribeTo(CompositeDisposable())
        Maybe.error<Int>(error).subscribeReturningDisposable()
        Maybe.error<Int>(error).subscribeTo(CompositeDisposable())

        // Only the two empty Maybes add to events; the two failing ones add nothing there and one
        // error each to the handler.
        assertEquals(listOf("complete", "complete"), events)
        assertEquals(listOf<Throwable>(error, error), errorHandler.errors)
    }

    @Test
    fun `disposing the composite cancels the subscription`() {
        val subject = MaybeSubject.create<Int>()
        val compositeDisposable = CompositeDisposable()
        subject.subscribeTo(compositeDisposable)

        compositeDisposable.dispose()
        subject.onSuccess(1)

        // No observer is left after the dispose, so onSuccess(1) is logged nowhere.
        assertFalse(subject.hasObservers())
        assertEquals(emptyList(), events)
    }
}
