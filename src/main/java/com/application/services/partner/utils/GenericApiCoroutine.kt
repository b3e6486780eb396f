package com.application.services.partner.utils

/**
 * Passes the result straight to runOnMainDispatcher, with no processing here.
 */
internal suspend fun ClickActionHandler.genericApiCoroutine(result: Result<Any?>) {
    runOnMainDispatcher(result)
}

/** [genericApiCoroutine] of [handler] as a value: the step the API retry loop reports its result to. */
internal fun GenericApiCoroutine(handler: ClickActionHandler): suspend (Result<Any?>) -> Unit =
    { result -> handler.genericApiCoroutine(result) }
