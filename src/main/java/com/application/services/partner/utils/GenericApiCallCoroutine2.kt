/*
 * Hands the given API result straight to the suspending callback and returns once the callback
 * completes.
 */
package com.application.services.partner.utils

import com.application.services.partner.data.model.GenericApiResponse

suspend fun triggerGenericApi(
    resultGenericMealResponse: Result<GenericApiResponse>,
    callback: suspend (Result<GenericApiResponse>) -> Unit
) {
    callback.invoke(resultGenericMealResponse)
}
