/*
 * Tests the Single subscribe in both forms, returning the disposable or adding it to a
 * CompositeDisposable, with the handler passed first and onSuccess as the trailing lambda.
 * Single.just and Single.error signal during the subscribe call, so values and errors are checked
 * right after it. A SingleSubject lets the last test dispose before the value is sent.
 */
package com.taltevio.kotlin.error.plugins

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.SingleSubject
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse

class SingleKtTest {

    private val errorHandler = RecordingErrorHandler()
    private val values = mutableListOf<Int>()

    @Test
    fun `returning the disposable, the value reaches onSuccess`() {
        Single.just(1).subscribe(errorHandler) { values += it }

        assertEquals(listOf(1), values)
        assertEquals(emptyList(), errorHandler.errors)
    }

    @Test
    fun `with a composite, the value reaches onSuccess and the subscription is added`() {
        val compositeDisposable = CompositeDisposable()

        Single.just(1).subscribe(compositeDisposable, errorHandler) { values += it }

        assertEquals(listOf(1), values)
        // The subscription stays in the composite after success, so its size is 1.
        assertEquals(1, compositeDisposable.size())
        assertEquals(emptyList(), errorHandler.errors)
    }

    @Test
    fun `an error reaches only the handler, in both forms`() {
        val error = IllegalStateException("failed")
        val single = Single.error<Int>(error)

        single.subscribe(errorHandler) { values += it }
        single.subscribe(CompositeDisposable(), errorHandler) { values += it }

        // One error per form, in subscription order, and no value recorded.
        assertEquals(listOf<Throwable>(error, error), errorHandler.errors)
        assertEquals(emptyList(), values)
    }

    @Test
    fun `disposing the composite cancels the subscription`() {
        val subject = SingleSubject.create<Int>()
        val compositeDisposable = CompositeDisposable()
        subject.subscribe(compositeDisposable, errorHandler) { values += it }

        compositeDisposable.dispose()
        subject.onSuccess(1)

        // No observer is left after the dispose, so onSuccess(1) adds nothing to values.
        assertFalse(subject.hasObservers())
        assertEquals(emptyList(), values)
    }
}
