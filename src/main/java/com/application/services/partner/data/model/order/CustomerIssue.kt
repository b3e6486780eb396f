/*
 * Holds one customer complaint as Gson reads it from JSON, with each property tied to its wire key
 * through SerializedName and marked Expose. Every property is nullable, so a key missing from the
 * payload leaves that property null. Six properties have no default, so the class has no
 * no-argument constructor, and Kotlin callers must pass those six explicitly. The companion object
 * keeps the status ids, query values, filter keys and media type names that go with these records.
 */
package com.application.services.partner.data.model.order

import com.application.services.partner.data.model.order.complaints.VerificationStatus
import com.application.services.partner.ui.snippet.model.ColorConfig
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTagConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Three properties are var, so the status data, verification status and winback ticket can be
 * replaced after parsing. Because this is a data class, replacing them also changes equals and
 * hashCode, so an instance should not be changed while it is a key in a hash map or an entry in a
 * hash set.
 */
data class CustomerIssue(
    @Expose
    @SerializedName("referenceId")
    val id: String? = null,

    @Expose
    @SerializedName("issueStatus")
    val ticketStatus: CustomerIssueStatus? = null,

    @Expose
    @SerializedName("createdAt")
    val creationDate: String? = null,

    @Expose
    @SerializedName("expireAt")
    val expireAt: String? = null,

    @Expose
    @SerializedName("headerText")
    val headerText: ZMTextConfig? = null,

    @Expose
    @SerializedName("message")
    val issueMessage: String? = null,

    @Expose
    @SerializedName("subIssueMessage")
    val subIssueMessage: String? = null,

    @Expose
    @SerializedName("comment")
    val comments: String? = null,

    @Expose
    @SerializedName("itemIssueCountDisplayText")
    val itemIssueCountDisplayText: ZMTextConfig? = null,

    @Expose
    @SerializedName("complaintReasonId")
    val complaintReasonId: Int? = null,

    @Expose
    @SerializedName("complaintTimeline")
    val timelineRails: List<ComplaintMessageData>? = null,

    @Expose
    @SerializedName("images")
    val images: List<String>? = null,

    @Expose
    @SerializedName("items")
    val items: List<DishWithIssue>? = null,

    @Expose
    @SerializedName("customerDetails")
    val customerDetails: List<AppMessage>? = null,

    @Expose
    @SerializedName("verificationData")
    val verificationData: VerificationData? = null,
    @Expose
    @SerializedName("isVerifiedComplaint")
    val isVerifiedComplaint: Boolean?,

    @Expose
    @SerializedName("refundAmountMessage")
    val refundAmountMessage: AppMessage?,

    @Expose
    @SerializedName("infoText")
    val infoText: String? = null,

    @Expose
    @SerializedName("media")
    val media: List<ZMImageConfig>? = null,

    @Expose
    @SerializedName("complaintStatusData")
    var complaintStatusData: ComplaintStatusData? = null,

    @Expose
    @SerializedName("headerBgColor")
    val headerBgColor: ColorConfig? = null,

    @Expose
    @SerializedName("tagSnippet")
    val tagSnippet: ZMTagConfig? = null,


    @Expose
    @SerializedName("actionBtnList")
    val actionBtnList: ActionBtnList? = null,

    @Expose
    @SerializedName("complaintVerificationData")
    var verificationStatus: VerificationStatus?,

    @Expose
    @SerializedName("winbackTicketData")
    var winbackTicketData: RaisedTicketDetails?,

    @Expose
    @SerializedName("realtime_refund_action_data")
    val realtimeRefundActionData: RealtimeRefundActionData?,

    @Expose
    @SerializedName("header_title")
    val headerTitle: ZMTextConfig?,

    @Expose
    @SerializedName("is_partial_refund_allowed")
    val isPartialRefundAllowed: Boolean? = null,

    // PLACEHOLDER key: whether the complaint screen offers the need-help flow (absent = yes).
    @Expose
    @SerializedName("is_need_help_allowed")
    val allowNeedHelp: Boolean? = null

)
{
    companion object {
        /**
         * This is a compile-time constant of the same Int type as complaintReasonId, so its value
         * is inlined wherever it is read.
         */
        const val KPT_COMPLAINT_REASON_ID: Int = 102

        // query values and filter types
        const val QUERY_SELECT_VALUE_COMPLAINTS = "order_id,expired_at,issue_type,request_meta"
        /**
         * This is a single tag value, unlike the select value above, which is one comma-separated
         * string naming four fields.
         */
        const val QUERY_TAG_VALUE_AEROBAR = "aerobar"
        const val FILTER_TYPE_STATUS = "status"
        const val FILTER_TYPE_REASON = "complaint_reason_id"

        // Issue status ids
        const val ISSUE_STATUS_OPEN = 1
        /**
         * The numeric status ids run from 1 to 5 with no gaps.
         */
        const val ISSUE_STATUS_RESOLVED = 2
        const val ISSUE_STATUS_EXPIRED = 3
        const val ISSUE_STATUS_REFUND_ACCEPTED = 4
        const val ISSUE_STATUS_FEEDBACK_SUBMITTED = 5

        /**
         * Each string id below pairs with a numeric status above: OPENED with 1, RESOLVED with 2,
         * and so on. ALL has no numeric counterpart.
         */
        const val ALL_ISSUES_ID = "ALL"
        const val OPEN_ISSUES_ID = "OPENED"
        const val RESOLVED_ISSUES_ID = "RESOLVED"
        const val EXPIRED_ISSUES_ID = "EXPIRED"
        const val REFUND_ACCEPTED_ID = "REFUND_ACCEPTED"
        const val FEEDBACK_SUBMITTED_ID = "FEEDBACK_SUBMITTED"

        // media types
        const val TYPE_IMAGE = "IMAGE"
        /**
         * Media type names are upper-case, so plain string comparisons against them are
         * case-sensitive.
         */
        const val TYPE_VIDEO = "VIDEO"

        const val PREMIUM_CUSTOMER = "PREMIUM"
    }
}
