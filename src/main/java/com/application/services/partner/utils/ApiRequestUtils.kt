package com.application.services.partner.utils

import com.application.services.uikit.utils.ApiCallActionData
import com.google.gson.GsonBuilder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object ApiRequestUtils {

/**
 * HTML escaping is off so characters such as < and = stay literal in the JSON sent.
 */
val gsonLazy = lazy {
    GsonBuilder()
        .disableHtmlEscaping()
        .create()
}

/**
 * Builds a JSON request body from the postback params and inputs of an API call action.
 */
fun buildRequestBody(apiCallActionData: ApiCallActionData?): RequestBody {
    val finalJsonData = mutableMapOf<String, Any?>()

    // Postback params, added only when present and not blank
    apiCallActionData?.postbackParams?.takeIf { it.isNotBlank() }?.let { params ->
        JsonUtils.fromJson(params).let { parsed ->
            finalJsonData["postback_params"] = parsed
        }
    }


    // API call input params
    finalJsonData.putAll(mapOf("input" to apiCallActionData?.getInputs()))

    // Always true, because "input" was just added, so the empty-object branch is not reached.
    val jsonBody = if (finalJsonData.isNotEmpty()) {
        gsonLazy.value.toJson(finalJsonData)
    } else {
        "{}"
    }

    return jsonBody.toRequestBody("application/json; charset=utf-8".toMediaType())
}

/**
 * Null, blank, or JSON parsing to null all yield an empty map. Malformed JSON still throws.
 */
fun parseMap(json: String?): Map<String, String> {
    return if (!json.isNullOrBlank()) {
        (gsonLazy.value.fromJson(json, LinkedHashMap::class.java) as Map<*, *>?)
            ?.entries?.associate { (key, value) -> key.toString() to (value?.toString() ?: "") }
    } else {
        null
    } ?: emptyMap()
}
}
