package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import org.json.JSONException
import org.json.JSONObject

/**
 * A copy of the action whose JSON post body also carries the given params (null values are left
 * out; an empty body starts a new object). A body that is not a JSON object is kept unchanged.
 */
fun ApiCallActionData.attachParams(params: Map<String, String?>): ApiCallActionData {
    val body = try {
        JSONObject(postBody?.takeIf { it.isNotBlank() } ?: "{}")
    } catch (e: JSONException) {
        return this
    }
    params.forEach { (key, value) -> if (value != null) body.put(key, value) }
    return ApiCallActionData.withPostBody(this, body.toString())
}
