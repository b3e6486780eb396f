/*
 * Request body sent by postPendingApprovalsAction, serialized by Gson under snake_case keys for
 * the ids. Null fields such as otp are left out of the JSON unless Gson is configured to serialize
 * nulls.
 */
package com.application.services.partner.base.approval.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class PendingApprovalActionRequest(
    @SerializedName("type")
    @Expose
    val type: String? = null,
    @SerializedName("selected_ids")
    @Expose
    val selectedIds: List<PendingApprovalRequestSelectedModel>? = null,
    @SerializedName("action")
    @Expose
    val action: String? = null,
    @SerializedName("otp")
    @Expose
    val otp: String? = null,
    @SerializedName("txn_id")
    @Expose
    val txnId: String? = null,
    @SerializedName("context_id")
    @Expose
    val contextId: String? = null
)
