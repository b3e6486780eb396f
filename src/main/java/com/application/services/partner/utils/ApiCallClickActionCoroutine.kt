/*
 * Runs an API-call click action as a suspending step and reports its progress to the handler's
 * response callback. When the action has a URL, it reports loading before making any request. POST
 * and GET requests then run through retryBlock, which uses the repository request as the block and
 * passes the outcome to a trigger wrapping GenericApiCoroutine.
 */
package com.application.services.partner.utils

import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.repos.GenericApiRepository
import com.application.services.partner.utils.fileuploadhelper.AlwaysTrueOnError
import com.application.services.partner.utils.fileuploadhelper.retryBlock
import com.application.services.uikit.utils.ApiCallActionData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.ClickAction
import com.application.services.uikit.utils.data
import com.application.services.uikit.utils.value
import java.util.Locale
import java.util.concurrent.TimeUnit

class ApiCallClickActionCoroutine(
    private val handler: ClickActionHandler,
    private val action: ClickAction,
    private val collectedValues: MutableList<String?>
) {

    suspend fun invokeSuspend(){
        val actionData = action.data as? ApiCallActionData
        // Only non-null fields are appended, and this happens before the URL check, so an action
        // without a URL still records its other fields.
        collectedValues.addAll(listOfNotNull(actionData?.getUrl(), actionData?.type, actionData?.getParams, actionData?.postbackParams))
        val callback = handler.responseCallback
        if (actionData?.getUrl() == null) {
            callback?.onApiResponse(Resource.ResourceFactory.error(null))
            return
        }
        callback?.onApiResponse(Resource.ResourceFactory.loading())
        ApiRequestUtils.gsonLazy
        val repo = GenericApiRepositoryProvider()
        val onInvoke = GenericApiCoroutine(handler)
        // Uppercasing with the root locale lets "post" or "get" match; a null type falls through
        // to the failure branch.
        val type = actionData.type?.uppercase(Locale.ROOT)
        if (type == "POST") {
            // A missing retry count becomes 1 and a missing delay becomes 0 ms, so retryCount 3
            // with no delay gives DefaultRetryPolicy(3, 0, 1).
            val maxRetry = actionData.retryCount?.toLong() ?: 1L
            val delay = actionData.retryDelayInMillis ?: TimeUnit.SECONDS.toMillis(0)
            retryBlock(
                shouldRetry = AlwaysTrueOnError,
                retryPolicy = DefaultRetryPolicy(maxRetry, delay, 1L),
                block = GenericApiPostRequestCoroutine(repo, actionData, null),
                onResult = GenericApiTriggerCoroutine(onInvoke)
            )
        } else if (type == "GET") {
            val maxRetry = actionData.retryCount?.toLong() ?: 1L
            val delay = actionData.retryDelayInMillis ?: TimeUnit.SECONDS.toMillis(0)
            retryBlock(
                shouldRetry = AlwaysTrueOnError,
                retryPolicy = DefaultRetryPolicy(maxRetry, delay, 1L),
                block = GenericApiRequestCoroutine(repo, actionData),
                onResult = GenericApiGetTriggerCoroutine(onInvoke)
            )
        } else {
            // Other methods skip the network and pass a failure carrying the localized error text
            // straight to the same result handler.
            onInvoke(Result.failure(Error(AppContextHolder.mContext.getString(R.string.oops_something_went_wrong))))
        }
    }

}
