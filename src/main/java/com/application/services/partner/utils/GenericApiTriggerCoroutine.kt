package com.application.services.partner.utils

import com.application.services.partner.data.model.GenericApiResponse

/**
 * Hands this result to the callback unchanged, inside the caller's coroutine.
 */
suspend fun Result<GenericApiResponse>.triggerCoroutine(s: suspend (Result<GenericApiResponse>) -> Unit) {
    s(this)
}

/** Hands a POST result to [onResult] (see triggerCoroutine): the API retry loop's result step. */
fun GenericApiTriggerCoroutine(onResult: suspend (Result<GenericApiResponse>) -> Unit): suspend (Result<GenericApiResponse>) -> Unit =
    { result -> result.triggerCoroutine(onResult) }

/** Hands a GET result to [onResult] unchanged: the API retry loop's result step. */
fun GenericApiGetTriggerCoroutine(onResult: suspend (Result<Any>) -> Unit): suspend (Result<Any>) -> Unit =
    { result -> onResult(result) }
