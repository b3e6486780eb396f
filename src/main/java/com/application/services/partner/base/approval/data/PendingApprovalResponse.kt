/*
 * The top-level pending approvals response: a page title, a header, the list of
 * PendingApprovalModel entries, bottom buttons and dialogs, all nullable and filled by Gson
 * through the serialized names. Unlike most of the models it holds, it is not Parcelable.
 */
package com.application.services.partner.base.approval.data

import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PendingApprovalResponse(
    @Expose
    @SerializedName("pageTitle")
    val pageTitle: String? = null,
    @Expose
    @SerializedName("header")
    val header: PendingApprovalHeader? = null,
    @Expose
    @SerializedName("growthApprovalPendingList")
    val growthApprovalPendingList: List<PendingApprovalModel>? = null,
    @Expose
    @SerializedName("bottomButtons")
    val bottomButtons: List<ZMButtonConfig>? = null,
    @Expose
    @SerializedName("dialogs")
    val dialogs: List<DialogData>? = null
)
