package com.application.services.partner.utils

import com.application.services.partner.data.model.GenericApiResponse

/**
 * Hands this result to the callback unchanged, inside the caller's coroutine.
 */
suspend fun Result<GenericApiResponse>.triggerCoroutine(s: suspend (Result<GenericApiResponse>) -> Unit) {
    s(this)
}
