package com.application.services.partner.utils

import com.application.services.partner.data.repos.GenericApiRepository
import com.application.services.uikit.utils.ApiCallActionData

suspend fun ApiCallActionData.requestCoroutine(repository: GenericApiRepository): Result<Any> {
    val url = AppUtils.resolveUrl(getUrl())
    // The getParams JSON becomes the request map, and the resolved URL replaces the raw one before
    // the GET call.
    val requestBody: Map<String, Any?> = JsonUtils.fromJson(getParams)
    return repository.triggerGetAPI(url, requestBody)
}
