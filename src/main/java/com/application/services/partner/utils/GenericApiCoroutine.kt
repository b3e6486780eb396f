package com.application.services.partner.utils

import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.GenericApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Hands the answer to the handler's callback (success with the response, or the failure's
 * message), then runs the answer's action_data as the next click action on the main dispatcher.
 */
internal suspend fun ClickActionHandler.genericApiCoroutine(result: Result<Any?>) {
    val answer = result.getOrNull() as? GenericApiResponse
    withContext(Dispatchers.Main) {
        responseCallback?.onApiResponse(result.exceptionOrNull()?.let { Resource.ResourceFactory.error<GenericApiResponse>(it.message) } ?: Resource.ResourceFactory.success(answer))
    }
    runOnMainDispatcher(answer?.actionData)
}

/** [genericApiCoroutine] of [handler] as a value: the step the API retry loop reports its result to. */
internal fun GenericApiCoroutine(handler: ClickActionHandler): suspend (Result<Any?>) -> Unit =
    { result -> handler.genericApiCoroutine(result) }
