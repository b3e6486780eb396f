package com.application.services.partner.utils

import com.application.services.partner.data.model.GenericApiResponse
import com.application.services.partner.data.repos.GenericApiRepository
import com.application.services.uikit.utils.ApiCallActionData
import okhttp3.RequestBody

suspend fun ApiCallActionData.requestCoroutine(repository: GenericApiRepository): Result<Any> {
    // A missing URL becomes empty, as in the POST call (triggerGenericApi); a relative one is
    // resolved by Retrofit against the client's base URL.
    val url = nullToEmpty(getUrl())
    return repository.triggerGetAPI(url, getParamsQueryMap(getParams))
}

/**
 * The getParams JSON object as the GET query map: primitives keep their JSON text (numbers are
 * not turned into doubles), nested objects and arrays go as their JSON, null values are left out
 * (a query map cannot hold them). Null, blank or malformed text gives an empty map.
 */
internal fun getParamsQueryMap(json: String?): Map<String, String> {
    if (json.isNullOrBlank()) return emptyMap()
    val root = try {
        com.google.gson.JsonParser.parseString(json)
    } catch (e: com.google.gson.JsonParseException) {
        return emptyMap()
    }
    if (!root.isJsonObject) return emptyMap()
    val map = LinkedHashMap<String, String>()
    for ((key, value) in root.asJsonObject.entrySet()) {
        if (value == null || value.isJsonNull) continue
        map[key] = if (value.isJsonPrimitive) value.asString else value.toString()
    }
    return map
}

/** The GET request of [actionData] (see requestCoroutine) as the step the API retry loop repeats. */
fun GenericApiRequestCoroutine(repository: GenericApiRepository, actionData: ApiCallActionData): suspend () -> Result<Any> =
    { actionData.requestCoroutine(repository) }

/**
 * The POST request of [actionData] (see triggerGenericApi; [explicitRequest] replaces the built body)
 * as the step the API retry loop repeats.
 */
fun GenericApiPostRequestCoroutine(
    repository: GenericApiRepository,
    actionData: ApiCallActionData,
    explicitRequest: RequestBody?
): suspend () -> Result<GenericApiResponse> = { triggerGenericApi(repository, actionData, explicitRequest) }
