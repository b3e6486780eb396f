/*
 * Handles the result of a multi-action API call. The response body is parsed into
 * apiData.responseClass with the kit's network tag, and depending on the status, the success or
 * failure action list is run through the kit's click action handler. After that, callback is told
 * the outcome. The actions go to fallbackCallback, while the final success or failure report goes
 * to callback.
 */
package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Context
import com.google.gson.JsonElement
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.init.CommonsRegistry
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.retrofit.APICallback
import com.zomato.ui.atomiclib.data.action.APICallMultiActionData
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import retrofit2.Call
import retrofit2.Response

class MultiActionApiCallback(
    private val apiData: APICallMultiActionData,
    private val commonsKitTag: String,
    private val callback: ActionContext?,
    private val activity: Activity,
    private val fallbackCallback: ActionContext?,
    private val clickHandlerFunction: ((actionItemData: ActionItemData?, snippetItem: SnippetItem?, passedData: Any?) -> Unit)?,
    private val context: Context,
    private val flowType: ClickActionFlowType

) : APICallback<JsonElement>() {

    override fun onFailureImpl(
        call: Call<JsonElement?>?,
        throwable: Throwable?
    ) {
        // The throwable is not passed on, and callback only gets null data with the request.
        callback?.onFailure(null, call?.request())
    }

    override fun onResponseImpl(
        call: Call<JsonElement?>?,
        response: Response<JsonElement?>?
    ) {
        // A missing response, body or parse result is reported to callback as a failure with no
        // data, and no actions run.
        val responseJson = response?.body()?.asJsonObject?.toString() ?: run {
            callback?.onFailure(null, call?.request())
            return
        }
        // The network tag registered for commonsKitTag selects the parser setup, and a null parse
        // result counts as a failure.
        val responseData = BaseGsonParser.parse(
            responseJson,
            apiData.responseClass,
            CommonsRegistry.networkTagFor(commonsKitTag)) ?: run {
            callback?.onFailure(null, call?.request())
            return
        }

        // Only the exact string "success" takes this branch, and any other or null status runs the
        // failure actions.
        if (responseData.status == "success") {
            // Each action is dispatched in list order, before callback hears of the success, and a
            // null list runs nothing.
            responseData.successActionList?.forEach {
                CommonsRegistry.clickActionHandlerFor(commonsKitTag)?.handleClickAction(it, activity,
                    fallbackCallback, clickHandlerFunction, context, flowType)
            }
            callback?.onSuccess(responseData)
        } else {
            responseData.failureActionList?.forEach {
                CommonsRegistry.clickActionHandlerFor(commonsKitTag)?.handleClickAction(it, activity,
                    fallbackCallback, clickHandlerFunction, context, flowType)
            }
            // The parsed response is passed along so the caller can read its failure details.
            callback?.onFailure(responseData, call?.request())
        }
    }
}
