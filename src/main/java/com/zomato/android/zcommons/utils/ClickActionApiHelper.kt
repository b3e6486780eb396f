/*
 * Builds and sends the HTTP call described by an ApiCallActionData when an action fires.
 * executeClickAction resolves the url, may cancel an earlier call with the same id, and picks one
 * request shape from the encoding settings and from which of postParams and postBody are set. It
 * then enqueues the call with a callback object that receives the UI, action and finish arguments.
 * activeCalls is shared mutable state keyed by action id, read and written only when
 * shouldCancelPreviousCall is true. buildRequestParams and parseJsonMap turn JSON strings into
 * maps and fall back to an empty map, with logging, when parsing fails.
 */
package com.zomato.android.zcommons.utils

import android.content.Context
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.init.CommonsRegistry
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.commons.network.utils.NetworkScope
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import java.lang.ref.WeakReference

object ClickActionApiHelper {

    /**
     * Maps an action id to its latest in-flight call, so a later action with the same id can
     * cancel it; a null id is kept under "".
     */
    @JvmField
    val activeCalls = HashMap<String, Call<Any>?>()

    /**
     * Builds a JSON-style map in which later writes win. The order is postback_params, then the
     * parsed formParams entries, then custom_data, then payload entries.
     */
    fun buildRequestParams(
        formParams: String?,
        postParams: String?,
        customData: String?,
        commonsKitTag: String?,
        payload: HashMap<String, String>?
    ): HashMap<String, Any?> {
        val requestParams =
            HashMap<String, Any?>().apply { put("postback_params", postParams) }

        // Merge form params
        val formData: Map<String, Any?> = try {
            // A null string gives an empty map. Text that Gson reads as null, such as "null",
            // trips the !! and, like malformed JSON, is logged and yields an empty map.
            formParams?.let {
                BaseGsonParser.getGson(NetworkScope.APP, commonsKitTag)
                    .fromJson<Map<String, Any?>>(it, StringMapTypeToken().type)!!
            } ?: emptyMap()
        } catch (e: Exception) {
            com.facebook.internal.security.SharedAppState.uiInitProvider?.logThrowable(e)
            emptyMap()
        }
        // A formParams key named postback_params replaces the value put first; for example,
        // {"postback_params":"x"} makes it "x".
        requestParams.putAll(formData)

        // Add custom_data as raw JSON if present
        customData?.let {
            try {
                // Stored as a parsed JSON element, so it is sent as nested JSON rather than as a
                // quoted string; malformed text is logged and the key is left out.
                requestParams["custom_data"] = JsonParser.parseString(it)
            } catch (e: JsonSyntaxException) {
                com.facebook.internal.security.SharedAppState.uiInitProvider?.logThrowable(e)
            }
        }

        // Add payload params
        payload?.forEach { (k, v) -> requestParams[k] = v }

        // Payload keys were written last, so they override any same-named form or custom_data
        // entry.
        return requestParams
    }

    /**
     * The tag goes through CommonsRegistry.networkTagFor before the Gson lookup. The type token is
     * Map<String, String>, which is what the as String cast in the form branch relies on. A null
     * or unparsable input gives an empty map.
     */
    fun parseJsonMap(jsonString: String?, commonsKitTag: String?): Map<String, Any?> =
        try {
            jsonString?.let {
                BaseGsonParser.getGson(
                    NetworkScope.APP,
                    CommonsRegistry.networkTagFor(commonsKitTag)
                ).fromJson<Map<String, Any?>>(
                    it,
                    object : TypeToken<Map<String, String>>() {}.type
                )!!
            } ?: emptyMap()
        } catch (e: Exception) {
            com.facebook.internal.security.SharedAppState.uiInitProvider?.logThrowable(e)
            emptyMap()
        }

    /** Runs [data]'s call under [commonsKitTag] and reports the raw response to [callback]. */
    @Suppress("UNCHECKED_CAST")
    fun fetchData(commonsKitTag: String?, data: ApiCallActionData, callback: NetworkCallback<Any?>) =
        executeClickAction(commonsKitTag, data, callback as NetworkCallback<Any>)

    /**
     * Returns at once for null data, before anything is cancelled or started.
     */
    fun executeClickAction(
        commonsKitTag: String?,
        data: ApiCallActionData?,
        apiCallback: NetworkCallback<Any>? = null,
        sendAsFormData: Boolean = false,
        onFinish: WeakReference<*>? = null,
        context: Context? = null,
        actionCallback: ActionContext? = null,
        forCarousel: Boolean? = false,
        finish: Boolean? = false,
        sendAsJson: Boolean? = true
    ) {
        val data = data ?: return
        val uiCallback = WeakReference(apiCallback)

        // Relative urls are resolved against the base url of the kit
        val url = data.url?.let {
            val host = it.toHttpUrlOrNull()?.host
            if (host == null || !host.endsWith(".orderhub.example")) {
                ApiBaseUrlProvider.getBaseUrl(commonsKitTag) + it
            } else it
        } ?: ""

        // The previous call under this id is cancelled and dropped before the new one is built.
        val cancelPrevious = data.shouldCancelPreviousCall == true
        if (cancelPrevious) {
            activeCalls[data.id.orEmpty()]?.cancel()
            activeCalls.remove(data.id.orEmpty())
        }

        val apiService = RetrofitHelper.createService(
            APIInterface::class.java,
            CommonsRegistry.networkTagFor(commonsKitTag)
        )

        val formParams = data.postParams
        val postbackParams = data.postBody
        val shouldEnableAllParams = data.shouldEnableAllParams == true
        val userTraits = data.additionalPayload
        val customData = data.customData
        // Form encoding is forced either by the caller's flag or by the data's declared encoding
        // type.
        val forceFormEncoded = sendAsFormData || data.requestEncodingType == "application/x-www-form-urlencoded"
        val requestEncodingType = data.requestEncodingType

        // Build request and call
        val onTapApiCall: Call<Any>? = try {
            // The first matching branch wins, so order matters. forceGet overrides every body
            // setting and sends only the parsed postParams. The JSON-with-all-params case comes
            // before the form cases, and the form cases come before the plain JSON cases.
            when {
                data.type == "forceGet" -> apiService.callGetApiOnTap(
                    url,
                    parseJsonMap(formParams, commonsKitTag)
                )

                // This is the only branch that merges everything: params, custom data and user
                // traits.
                requestEncodingType == "application/json" && shouldEnableAllParams -> {
                    apiService.callApiOnTap(url, buildRequestParams(postbackParams, formParams, customData, commonsKitTag, userTraits))
                }

                // The whole postParams string goes out as a single postback_params field, followed
                // by one field per user trait.
                forceFormEncoded && formParams != null -> {
                    val fields = FormBody.Builder().apply {
                        add("postback_params", formParams)
                        userTraits?.forEach { (k, v) -> add(k, v) }
                    }.build()
                    apiService.callApiOnTapForm(url, fields)
                }

                // Each postBody JSON entry becomes its own form field, followed by the user
                // traits.
                forceFormEncoded && postbackParams != null -> {
                    val fields = FormBody.Builder().apply {
                        parseJsonMap(postbackParams, commonsKitTag).forEach { (k, v) ->
                            add(k, v as String)
                        }
                        userTraits?.forEach { (k, v) -> add(k, v) }
                    }.build()
                    apiService.callApiOnTapForm(url, fields)
                }

                forceFormEncoded -> {
                    val fields = FormBody.Builder().apply {
                        userTraits?.forEach { (k, v) -> add(k, v) }
                    }.build()
                    apiService.callApiOnTapForm(url, fields)
                }

                // User traits are not added in this branch; only postback_params and any parsed
                // custom_data are sent.
                formParams != null && postbackParams == null -> {
                    val requestParams = HashMap<String, Any?>().apply { put("postback_params", formParams) }
                    customData?.let {
                        try {
                            requestParams["custom_data"] = JsonParser.parseString(it)
                        } catch (e: JsonSyntaxException) {
                            com.facebook.internal.security.SharedAppState.uiInitProvider?.logThrowable(e)
                        }
                    }
                    apiService.callApiOnTap(url, requestParams)
                }

                postbackParams != null && formParams == null -> {
                    // The parsed postBody entries become form fields via toString, and custom data
                    // and user traits are not sent.
                    if (requestEncodingType == "application/form-data") {
                        val map = parseJsonMap(postbackParams,commonsKitTag)
                        val fields = FormBody.Builder().apply {
                            for(key in map.keys){
                                add(key, map[key].toString())
                            }
                        }.build()
                        apiService.callApiOnTapForm(url,fields)
                    } else {
                        // Invalid postBody JSON throws here and is caught below, leaving no call.
                        // custom_data is added as a plain string rather than parsed, and user
                        // traits overwrite same-named keys.
                        val jsonObject = JSONObject(postbackParams)
                        customData?.let { jsonObject.put("custom_data", it) }
                        userTraits?.forEach { (k, v) -> jsonObject.put(k, v) }
                        apiService.callApiOnTapWithJSonContent(
                            url,
                            jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
                        )
                    }
                }

                // Both are set: postback_params holds postParams, postBody entries are merged over
                // it, and custom_data comes last; user traits are not included.
                formParams != null && postbackParams != null -> {
                    val requestParams = HashMap<String, Any?>().apply { put("postback_params", formParams) }
                    parseJsonMap(postbackParams, commonsKitTag).forEach { (k, v) -> requestParams[k] = v }

                    customData?.let {
                        try {
                            requestParams["custom_data"] = JsonParser.parseString(it)
                        } catch (e: JsonSyntaxException) {
                            com.facebook.internal.security.SharedAppState.uiInitProvider?.logThrowable(e)
                        }
                    }

                    apiService.callApiOnTap(url, requestParams)
                }

                // With neither set, the body carries only the user traits.
                formParams == null && postbackParams == null -> {
                    val requestParams = HashMap<String, Any?>()
                    putPayload(requestParams, userTraits)
                    apiService.callApiOnTap(url, requestParams)
                }

                else -> null
            }
        } catch (e: Exception) {
            // Any build failure, such as bad JSON or a non-string value hitting the cast, is
            // logged and leaves the call null. In that case a tracked id maps to null, and nothing
            // is enqueued.
            com.facebook.internal.security.SharedAppState.uiInitProvider?.logThrowable(e)
            null
        }

        // Track active call so that a later call can cancel it
        if (data.shouldCancelPreviousCall == true) {
            // A null id is stored under the empty string key, the same key the cancel above looks
            // up.
            activeCalls[data.id.orEmpty()] = onTapApiCall
        }

        // onStarted fires even when the call is null, and then no completion callback follows.
        actionCallback?.onStarted()
        onTapApiCall?.enqueue(
            ClickActionApiOnTapExecutionHelperTriggerNetworkCall(
                uiCallback,
                apiCallback,
                actionCallback,
                data,
                finish,
                commonsKitTag,
                onFinish,
                context,
                forCarousel,
                sendAsJson,
            )
        )
    }

    /**
     * Copies every payload entry into requestParams; a null payload or a null target map adds
     * nothing.
     */
    private fun putPayload(
        requestParams: HashMap<String, Any?>?,
        payload: HashMap<String, String>?
    ) {
        if (null == payload) return

        val iterator: MutableIterator<String> = payload.keys.iterator()
        var key: String
        var value: Any?
        while (iterator.hasNext()) {
            key = iterator.next()
            value = payload[key]
            requestParams?.put(key, value)
        }
    }

}
