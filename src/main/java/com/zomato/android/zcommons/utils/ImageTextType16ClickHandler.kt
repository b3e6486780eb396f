package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Context
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.init.CommonsRegistry
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.utils.NetworkScope
import com.zomato.ui.atomiclib.data.action.APICallMultiActionData
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Result of a multi-action API call (performApiCall), as MultiActionApiCallback does it for calls
 * typed JsonElement: the body is read as the action's response class; on "success" its success
 * action list is dispatched, otherwise its failure action list, each through handleClickAction
 * with the caller's page and callbacks; the action callback then hears the outcome.
 */
class ImageTextType16ClickHandler(
    private val actionData: APICallMultiActionData,
    private val commonsTag: String?,
    private val actionCallback: ActionContext?,
    private val activity: Activity?,
    private val callback: ActionCallback?,
    private val actionTag: ((ActionItemData?, SnippetItem?, Any?) -> Unit)?,
    private val context: Context?,
    private val flowType: ClickActionFlowType?,
) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val result = readResponse(if (response.isSuccessful) response.body() else response.errorBody()?.string())
        if (response.isSuccessful && result?.status == "success") {
            dispatch(result.successActionList.orEmpty())
            actionCallback?.onSuccess(result)
        } else {
            dispatch(result?.failureActionList.orEmpty())
            actionCallback?.onFailure(result, call.request())
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        actionCallback?.onFailure(null, call.request())
    }

    private fun dispatch(actions: List<ActionItemData>) {
        actions.forEach { handleClickAction(commonsTag, it, activity, callback, actionTag, context, flowType) }
    }

    private fun readResponse(body: Any?): APICallMultiActionResponse? = try {
        val gson = BaseGsonParser.getGson(NetworkScope.APP, CommonsRegistry.networkTagFor(commonsTag))
        when (body) {
            null -> null
            is String -> gson.fromJson(body, actionData.responseClass)
            else -> gson.fromJson(gson.toJsonTree(body), actionData.responseClass)
        }
    } catch (e: Exception) {
        com.facebook.internal.security.SharedAppState.uiInitProvider?.logThrowable(e)
        null
    }
}
