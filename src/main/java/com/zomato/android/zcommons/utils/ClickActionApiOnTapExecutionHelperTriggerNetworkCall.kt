package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Context
import com.zomato.android.zcommons.init.CommonsRegistry
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.utils.NetworkScope
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.ref.WeakReference

/**
 * Result of a click action's API call (ClickActionApiHelper.executeClickAction): the caller's
 * network callback gets the body or the failure, the action callback gets the body read as an
 * ApiCallActionResponse (with the request on failure), and with finish set the page held in
 * onFinish is closed after a success. The call is no longer tracked as the action's active call.
 */
class ClickActionApiOnTapExecutionHelperTriggerNetworkCall(
    private val uiCallback: WeakReference<NetworkCallback<Any>?>,
    apiCallback: NetworkCallback<Any>?,
    private val actionCallback: ActionContext?,
    private val data: ApiCallActionData,
    private val finish: Boolean?,
    private val commonsKitTag: String?,
    private val onFinish: WeakReference<*>?,
    private val context: Context?,
    forCarousel: Boolean?,
    sendAsJson: Boolean?,
) : Callback<Any> {

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        forget(call)
        val body = response.body()
        if (response.isSuccessful && body != null) {
            uiCallback.get()?.onSuccess(body)
            actionCallback?.onSuccess(readResponse(body))
            if (finish == true) {
                (onFinish?.get() as? Activity ?: context as? Activity)?.finish()
            }
        } else {
            uiCallback.get()?.onFailure(null)
            actionCallback?.onFailure(readResponse(response.errorBody()?.string()), call.request())
        }
    }

    override fun onFailure(call: Call<Any>, t: Throwable) {
        forget(call)
        uiCallback.get()?.onFailure(t)
        actionCallback?.onFailure(null, call.request())
    }

    private fun forget(call: Call<Any>) {
        val key = data.id.orEmpty()
        if (ClickActionApiHelper.activeCalls[key] === call) {
            ClickActionApiHelper.activeCalls.remove(key)
        }
    }

    private fun readResponse(body: Any?): ApiCallActionResponse? = try {
        val gson = BaseGsonParser.getGson(NetworkScope.APP, CommonsRegistry.networkTagFor(commonsKitTag))
        when (body) {
            null -> null
            is String -> gson.fromJson(body, ApiCallActionResponse::class.java)
            else -> gson.fromJson(gson.toJsonTree(body), ApiCallActionResponse::class.java)
        }
    } catch (e: Exception) {
        com.facebook.internal.security.SharedAppState.uiInitProvider?.logThrowable(e)
        null
    }
}
