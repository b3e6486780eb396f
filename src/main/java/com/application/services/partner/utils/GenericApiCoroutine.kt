package com.application.services.partner.utils

/**
 * Passes the result straight to runOnMainDispatcher, with no processing here.
 */
internal suspend fun ClickActionHandler.genericApiCoroutine(result: Result<Any?>) {
    runOnMainDispatcher(result)
}
