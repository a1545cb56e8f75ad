package com.taltevio.kotlin.error.plugins

/**
 * Receives every error of a source subscribed through this library's `subscribe` functions.
 *
 * The library's caller supplies the implementation.
 */
interface ErrorHandler {

    /**
     * Handle the [error] the subscribed source terminated with.
     *
     * @param [error] Error of the subscribed source.
     */
    fun handle(error: Throwable)
}
