package com.elsavo.app.v2.notification.utilities

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.network.GsonHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Suspend function that performs the actual API call and processing.
 *
 * @param actionData URL
 * @param callback A listener for the success or error callback.
 */
suspend fun handleApiActionCoroutine(
    method: String,
    activity: BaseHPActivity,
    actionData: String,
    body: JsonElement?,
    callback: RedirectionController.ActionCallback
) {
    // An unsupported method leaves both the response and the error empty.
    val (response, error) = when (method) {
        "GET" -> activity.getRequest(actionData)
        "POST" -> activity.postRequest(actionData, body = body)
        "DELETE" -> (activity.repositoryLazy.value as BaseHPRepository).rawDelete(
            url = actionData,
            headers = HashMap(),
            body = body
        )

        else -> null
    } ?: Pair(null, null)

    // Any non-null response counts as success here, so the error is ignored even when one is also
    // present.
    if (response != null) {
        val responseObject =
            GsonHolder.instance.fromJson(response, JsonObject::class.java)["response"]?.asJsonObject
        val actionType = responseObject?.get("ActionType")?.asString
        // ActionData is passed on re-serialized as a JSON string in the label, not as a parsed
        // object.
        val modalData = GsonHolder.instance.toJson(responseObject?.get("ActionData"))
        // Create the redirection action to be handled.
        val redirectionAction = RedirectionController.RedirectionRequest(
            actionType = actionType,
            actionData = modalData,
            args = arrayOf(),
            actionCallback = callback
        )
        // The action may touch views, so it is dispatched on the main thread.
        withContext(Dispatchers.Main) {
            RedirectionController.handleActivityAction(activity, redirectionAction)
        }

    } else {
        withContext(Dispatchers.Main) { activity.showApiError(error) }
    }
    // The progress dialog is dismissed after either branch, including unsupported methods.
    withContext(Dispatchers.Main) {
        activity.progressDialog.dismiss()
    }
}
