/*
 * Tests the Observable subscribe in both forms, each taking the handler, an onComplete and a
 * trailing onNext. Observable.just and concatWith emit during the subscribe call, so assertions
 * follow directly. A PublishSubject lets the last test send items before and after disposing.
 */
package com.taltevio.kotlin.error.plugins

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse

class ObservableKtTest {

    private val errorHandler = RecordingErrorHandler()
    private val items = mutableListOf<Int>()
    private var completions = 0

    @Test
    fun `returning the disposable, items and completion arrive`() {
        Observable.just(1, 2).subscribe(errorHandler, { completions++ }) { items += it }

        assertEquals(listOf(1, 2), items)
        assertEquals(1, completions)
        assertEquals(emptyList(), errorHandler.errors)
    }

    @Test
    fun `with a composite, items and completion arrive and the subscription is added`() {
        val compositeDisposable = CompositeDisposable()

        Observable.just(1, 2).subscribe(compositeDisposable, errorHandler, { completions++ }) { items += it }

        assertEquals(listOf(1, 2), items)
        assertEquals(1, completions)
        // The subscription stays in the composite after completion, so the size is 1.
        assertEquals(1, compositeDisposable.size())
        assertEquals(emptyList(), errorHandler.errors)
    }

    @Test
    fun `an error reaches only the handler, after the items before it, in both forms`() {
        val error = IllegalStateException("failed")
        val observable = Observable.just(1).concatWith(Observable.error(error))

        observable.subscribe(errorHandler, { completions++ }) { items += it }
        observable.subscribe(CompositeDisposable(), errorHandler, { completions++ }) { items += it }

        // Each subscription receives 1 before the error, giving [1, 1], and neither reaches
        // onComplete.
        assertEquals(listOf(1, 1), items)
        assertEquals(listOf<Throwable>(error, error), errorHandler.errors)
        assertEquals(0, completions)
    }

    @Test
    fun `disposing the composite stops the items`() {
        val subject = PublishSubject.create<Int>()
        val compositeDisposable = CompositeDisposable()
        // onComplete is left out, so this form also accepts just the composite, the handler and
        // onNext.
        subject.subscribe(compositeDisposable, errorHandler) { items += it }

        subject.onNext(1)
        compositeDisposable.dispose()
        // A PublishSubject delivers only to observers present at onNext, so after the dispose item
        // 2 is not recorded.
        subject.onNext(2)

        assertFalse(subject.hasObservers())
        assertEquals(listOf(1), items)
    }
}
