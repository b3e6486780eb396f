/*
 * Describes an API call: its url, postback params, body, encoding and the actions to run on
 * success or failure. Every constructor parameter is a property, and @JvmOverloads gives Java
 * callers overloads that leave off trailing arguments. TitleHolder's title is backed by postBody,
 * and withPostBody builds a copy with a new body.
 */
package com.zomato.ui.atomiclib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleHolder
import java.io.Serializable
import java.util.HashMap

open class ApiCallActionData @JvmOverloads constructor(
    @Expose @SerializedName("url") val url: String? = null,
    @Expose @SerializedName("postback_params") var postParams: String? = null,
    @Expose @SerializedName("post_body") var postBody: String? = null,
    @Expose @SerializedName("custom_data") var customData: String? = null,
    @Expose @SerializedName("success_action") val successAction: ActionItemData? = null,
    @Expose @SerializedName("failure_action") val failureAction: ActionItemData? = null,
    @Expose @SerializedName("failure_retry_count") private val failureRetryCount: Int? = null,
    @Expose @SerializedName("request_encoding_type") var requestEncodingType: String? = null,
    @Expose @SerializedName("id") final override val id: String? = null,
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("should_enable_all_params") val shouldEnableAllParams: Boolean? = null,
    var additionalPayload: HashMap<String, String>? = null,
    @Expose @SerializedName("should_cancel_previous_call") val shouldCancelPreviousCall: Boolean? = null
) : Serializable, Identifiable, TitleHolder {

    /**
     * title and postBody are one value: setting title = "x" makes postBody "x", and reading title
     * returns the current body.
     */
    final override var title: String?
        get() = postBody
        set(title) {
            postBody = title
        }

    fun applyFormDataEncoding() {
        // Overwrites any encoding read from JSON under request_encoding_type.
        requestEncodingType = "application/form-data"
    }

    companion object {
        fun withPostBody(data: ApiCallActionData, postBody: String): ApiCallActionData {
            // Fields not passed here fall back to null in the copy: failureRetryCount, type,
            // shouldEnableAllParams, additionalPayload and shouldCancelPreviousCall.
            return ApiCallActionData(
                data.url,
                data.postParams,
                postBody,
                data.customData,
                data.successAction,
                data.failureAction,
                requestEncodingType = data.requestEncodingType,
                id = data.id
            )
        }
    }
}
