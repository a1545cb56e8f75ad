/*
 * Exercises the Completable subscribe in both forms: one returns the disposable, the other adds it
 * to a CompositeDisposable, with the shared RecordingErrorHandler passed before onComplete.
 * Completable.complete and Completable.error signal during the subscribe call, so the counters are
 * asserted right after it. A CompletableSubject lets the last test dispose before completion is
 * signaled.
 */
package com.taltevio.kotlin.error.plugins

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.CompletableSubject
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse

class CompletableKtTest {

    private val errorHandler = RecordingErrorHandler()
    /**
     * Counts onComplete calls; 1 shows the callback ran exactly once.
     */
    private var completions = 0

    @Test
    fun `returning the disposable, completion reaches onComplete`() {
        Completable.complete().subscribe(errorHandler) { completions++ }

        assertEquals(1, completions)
        assertEquals(emptyList(), errorHandler.errors)
    }

    @Test
    fun `with a composite, completion reaches onComplete and the subscription is added`() {
        val compositeDisposable = CompositeDisposable()

        Completable.complete().subscribe(compositeDisposable, errorHandler) { completions++ }

        assertEquals(1, completions)
        // The subscription stays in the composite after the source completed, so the size is 1,
        // not 0.
        assertEquals(1, compositeDisposable.size())
        assertEquals(emptyList(), errorHandler.errors)
    }

    @Test
    fun `an error reaches only the handler, in both forms`() {
        val error = IllegalStateException("failed")
        val completable = Completable.error(error)

        completable.subscribe(errorHandler) { completions++ }
        completable.subscribe(CompositeDisposable(), errorHandler) { completions++ }

        // One entry per subscription, in subscription order, and the same instance both times.
        assertEquals(listOf<Throwable>(error, error), errorHandler.errors)
        assertEquals(0, completions)
    }

    @Test
    fun `disposing the composite cancels the subscription`() {
        val subject = CompletableSubject.create()
        val compositeDisposable = CompositeDisposable()
        subject.subscribe(compositeDisposable, errorHandler) { completions++ }

        compositeDisposable.dispose()
        subject.onComplete()

        // No observer is left after the dispose, so the later onComplete reaches no one.
        assertFalse(subject.hasObservers())
        assertEquals(0, completions)
    }
}
