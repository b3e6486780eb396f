package payments.zomato.paymentkit.clickActions

import android.content.Context
import com.google.gson.Gson
import com.zomato.android.zcommons.utils.APIInterface
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.lang.ref.WeakReference

/**
 * The "payments_api_call_on_tap" action: posts the action's body to its url with the payments
 * service; the action context hears of the start and the response, and the action's success or
 * failure action is then resolved by the payments resolver.
 */
object ClickActionPaymentsApiCallOnTap {

    fun triggerNetworkCall(
        apiData: ApiCallActionData?,
        context: Context,
        actionContext: ActionContext? = null
    ) {
        val data = apiData ?: return
        val url = data.url ?: return
        val contextRef = WeakReference(context)

        val call = try {
            val body = JSONObject(data.postBody ?: "{}").apply {
                data.postParams?.let { put("postback_params", it) }
                data.customData?.let { put("custom_data", it) }
                data.additionalPayload?.forEach { (key, value) -> put(key, value) }
            }
            RetrofitHelper.createService(APIInterface::class.java, "payments").callApiOnTapWithJSonContent(
                url,
                body.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            )
        } catch (e: Exception) {
            com.facebook.internal.security.SharedAppState.uiInitProvider?.logThrowable(e)
            null
        } ?: return

        actionContext?.onStarted()
        call.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                val result = response.body()?.let { toActionResponse(it) }
                if (response.isSuccessful && result != null) {
                    actionContext?.onSuccess(result)
                    contextRef.get()?.let { ctx ->
                        data.successAction?.let { resolveActionItem(ctx, it, actionContext) }
                        result.successActionList?.forEach { resolveActionItem(ctx, it, actionContext) }
                    }
                } else {
                    onFailed(result, call)
                }
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                com.facebook.internal.security.SharedAppState.uiInitProvider?.logThrowable(t)
                onFailed(null, call)
            }

            private fun onFailed(result: ApiCallActionResponse?, call: Call<Any>) {
                actionContext?.onFailure(result, call.request())
                contextRef.get()?.let { ctx ->
                    data.failureAction?.let { resolveActionItem(ctx, it, actionContext) }
                }
            }
        })
    }

    private fun toActionResponse(body: Any): ApiCallActionResponse? = try {
        val gson = Gson()
        gson.fromJson(gson.toJsonTree(body), ApiCallActionResponse::class.java)
    } catch (e: Exception) {
        com.facebook.internal.security.SharedAppState.uiInitProvider?.logThrowable(e)
        null
    }
}
