/*
 * Subscribes each source type through the subscribe extensions: Observable and Flowable in the
 * form returning the disposable, and Single, Maybe and Completable into one composite. Every
 * source signals synchronously, so the output follows call order and ends with the handler's line
 * for the failed Completable.
 */
package com.taltevio.kotlin.error.plugins.example

import com.taltevio.kotlin.error.plugins.ErrorHandler
import com.taltevio.kotlin.error.plugins.subscribe
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Subscribes a few sources in both forms; one of them fails, and its error reaches the handler.
 */
fun main() {
    // Prints the exception's toString, its class name followed by its message.
    val errorHandler = object : ErrorHandler {
        override fun handle(error: Throwable) {
            println("handled: $error")
        }
    }
    val compositeDisposable = CompositeDisposable()

    Observable.just("a", "b").subscribe(errorHandler, { println("observable complete") }) {
        println("observable item: $it")
    }
    Flowable.just(1, 2, 3).subscribe(errorHandler, onComplete = { println("flowable complete") }) {
        println("flowable item: $it")
    }
    Single.just(42).subscribe(compositeDisposable, errorHandler) { println("single success: $it") }
    // The Maybe is empty, so only "maybe complete" is printed.
    Maybe.empty<Int>().subscribe(compositeDisposable, errorHandler, { println("maybe complete") }) {
        println("maybe success: $it")
    }
    Completable.error(IllegalStateException("completable failed"))
        .subscribe(compositeDisposable, errorHandler) { println("completable complete") }

    // Every source has already terminated here, so disposing stops nothing still running.
    compositeDisposable.dispose()
}
