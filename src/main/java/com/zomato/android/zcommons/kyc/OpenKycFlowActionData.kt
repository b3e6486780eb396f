/*
 * Gson-mapped payload for opening a KYC flow. It gives the request url with its post body and
 * query params, the verification type and context, and the actions to run on success and failure.
 */
package com.zomato.android.zcommons.kyc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * The post body and query params are single strings, not maps, and every field defaults to null.
 */
data class OpenKycFlowActionData(
    @SerializedName("context")
    @Expose
    val context: String? = null,
    @SerializedName("url")
    @Expose
    val url: String? = null,
    @SerializedName("kyc_type")
    @Expose
    val kycVerificationType: String? = null,
    @SerializedName("post_body")
    @Expose
    val postBodyParams: String? = null,
    @SerializedName("query_params")
    @Expose
    val queryParams: String? = null,
    @SerializedName("success_action")
    @Expose
    val successAction: ActionItemData? = null,
    @SerializedName("failure_action")
    @Expose
    val failureAction: ActionItemData? = null
): Serializable
