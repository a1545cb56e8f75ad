package com.taltevio.kotlin.error.plugins

/**
 * [ErrorHandler] for the tests: keeps every error it is handed.
 */
internal class RecordingErrorHandler : ErrorHandler {

    val errors = mutableListOf<Throwable>()

    override fun handle(error: Throwable) {
        errors += error
    }
}
