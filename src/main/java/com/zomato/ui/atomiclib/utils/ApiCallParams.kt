package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/**
 * A copy of this api call that also sends params: they are added to its additional payload (sent
 * with the request's own params), values as text; null values are left out. The original is not
 * changed.
 */
fun ApiCallActionData.withParams(params: Map<String, Any?>): ApiCallActionData {
    val payload = HashMap(additionalPayload.orEmpty())
    params.forEach { (key, value) -> if (value != null) payload[key] = value.toString() }
    return ApiCallActionData(
        url = url,
        postParams = postParams,
        postBody = postBody,
        customData = customData,
        successAction = successAction,
        failureAction = failureAction,
        requestEncodingType = requestEncodingType,
        id = id,
        type = type,
        shouldEnableAllParams = shouldEnableAllParams,
        additionalPayload = payload,
        shouldCancelPreviousCall = shouldCancelPreviousCall
    )
}
