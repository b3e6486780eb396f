/*
 * Sends a POST through the repository to the action's URL, passed through nullToEmpty, with
 * explicitRequest as the body or, if it is null, one built from actionData.
 */
package com.application.services.partner.utils

import com.application.services.partner.data.repos.GenericApiRepository
import com.application.services.uikit.utils.ApiCallActionData
import okhttp3.RequestBody

suspend fun triggerGenericApi(
    repository: GenericApiRepository,
    actionData: ApiCallActionData,
    explicitRequest: RequestBody? = null,
) = repository.triggerPostAPI(
    nullToEmpty(actionData.getUrl()),
    explicitRequest ?: ApiRequestUtils.buildRequestBody(actionData),
)
