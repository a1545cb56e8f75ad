/*
 * Exercises the Flowable subscribe, which takes the error handler, an optional onSubscribe, an
 * optional onComplete and a trailing onNext. Flowable.just emits during the subscribe call, so
 * items and completions are asserted right after it.
 */
package com.taltevio.kotlin.error.plugins

import io.reactivex.rxjava3.core.Flowable
import kotlin.test.Test
import kotlin.test.assertEquals

class FlowableKtTest {

    private val errorHandler = RecordingErrorHandler()
    private val items = mutableListOf<Int>()
    private var completions = 0

    @Test
    fun `with the default onSubscribe, every item and the completion arrive`() {
        Flowable.just(1, 2, 3).subscribe(errorHandler, onComplete = { completions++ }) { items += it }

        assertEquals(listOf(1, 2, 3), items)
        assertEquals(1, completions)
        assertEquals(emptyList(), errorHandler.errors)
    }

    @Test
    fun `an onSubscribe that cancels stops the items`() {
        // Positional order is handler, onSubscribe, onComplete, then onNext; cancelling in
        // onSubscribe means no item or completion follows.
        Flowable.just(1, 2, 3).subscribe(errorHandler, { it.cancel() }, { completions++ }) { items += it }

        assertEquals(emptyList(), items)
        assertEquals(0, completions)
    }

    @Test
    fun `an error reaches only the handler, after the items before it`() {
        val error = IllegalStateException("failed")

        // concatWith emits 1 first and then the error, so items is [1] while completions stays 0.
        Flowable.just(1).concatWith(Flowable.error(error))
            .subscribe(errorHandler, onComplete = { completions++ }) { items += it }

        assertEquals(listOf(1), items)
        assertEquals(listOf<Throwable>(error), errorHandler.errors)
        assertEquals(0, completions)
    }
}
