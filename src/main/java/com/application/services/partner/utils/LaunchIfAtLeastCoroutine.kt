/*
 * Runs the callback immediately in the caller's coroutine, with no check.
 */
package com.application.services.partner.utils

suspend fun launchIfAtleast(
    callback: suspend() -> Unit,
) {
    callback.invoke()
}
