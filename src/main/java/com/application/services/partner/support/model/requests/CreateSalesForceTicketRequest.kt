/*
 * Holds a new support ticket for Gson, writing each property under its @SerializedName key, so
 * isDeliveredByPlatform is sent as logistics_order. An attachment can be given as a base64 string
 * with a name, as a path and type, or as an AttachmentList list.
 */
package com.application.services.partner.support.model.requests

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The four issue fields have no defaults and must be passed, though null is allowed. Both
 * single-attachment strings default to a single space rather than null, isExpired defaults to
 * true, and orderId is the only var.
 */
data class CreateSalesForceTicketRequest(
    @SerializedName("user_name") @Expose val userName: String? = null,
    @SerializedName("attachments") @Expose val base64Attachment: String? = " ",
    @SerializedName("attachment_name") @Expose val attachmentName: String? = " ",
    @SerializedName("issue_type") @Expose val issue: String?,
    @SerializedName("sub_issue") @Expose val subIssue: String?,
    @SerializedName("issue_subject") @Expose val issueSubject: String?,
    @SerializedName("issue_description") @Expose val issueDescription: String?,
    @SerializedName("order_id") @Expose var orderId: String? = null,
    @SerializedName("fe_name") @Expose val feName: String? = null,
    @SerializedName("fe_number") @Expose val feNumber: String? = null,
    @SerializedName("logistics_order") @Expose val isDeliveredByPlatform: Boolean? = null,
    @SerializedName("is_expired") @Expose val isExpired: Boolean = true,
    @SerializedName("category_id") @Expose val categoryId: String? = null,
    @SerializedName("attachment_path") @Expose val attachmentPath: String? = null,
    @SerializedName("attachment_type") @Expose val attachmentType: String? = null,
    @SerializedName("attachment_list") @Expose val attachmentList: List<AttachmentList>? = null
)
