/*
 * Holds the options returned for a customer issue on an order. Gson fills each property from the
 * JSON key named in its SerializedName annotation, nested objects go into their own model types,
 * and private fields can't be read outside the class.
 */
package com.application.services.partner.data.model.order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only complaintPopupEnabled lacks a default, so Kotlin callers must always pass it.
 * nonRefundReasonsMap has String keys because JSON object keys are strings, so a complaint reason
 * id arrives as, say, "3" mapped to a list of integers. Both no-refund fields are var and can be
 * replaced after parsing.
 */
data class CustomerIssueOptionsResponse(
    @Expose
    @SerializedName("question_title_header")
    private val questionHeader: String? = null,
    @Expose
    @SerializedName("question_title")
    val questionTitle: String? = null,
    @Expose
    @SerializedName("refund_info")
    private val refundInfo: String? = null,
    @Expose
    @SerializedName("refund_info_list")
    private val refundInfoList: List<String?>? = null,
    @Expose
    @SerializedName("option_negative")
    val optionNegative: MerchantOptionsMeta? = null,
    @Expose
    @SerializedName("option_positive")
    val optionPositive: MerchantOptionsMeta? = null,
    @Expose
    @SerializedName("issue_expiration_text")
    private val issueExpirationText:String?=null,
    @Expose
    @SerializedName("customer_experience_subpage")
    val customerExperienceSubpage: CustomerExpDetails?=null,
    @Expose
    @SerializedName("compensation_option_button")
    private val compensationOptionButton: ActionButton? = null,

    @Expose
    @SerializedName("customer_delight_banner")
    private val customerDelightBanner: String? = null,
    @Expose
    @SerializedName("complaints_expiry_duration_days")
    val defaultComplaintsDuration: Int?=null,
    @Expose
    @SerializedName("learn_more_info")
    private val learnMoreInfo: LearnMoreInfo?=null,
    @Expose
    @SerializedName("no_refund_reasons")
    var nonRefundReasons: List<RefundTextInfo>? = null,
    @Expose
    @SerializedName("complaint_reason_id_to_no_refund_reasons_map")
    var nonRefundReasonsMap: Map<String, List<Int>>? = null,

    @Expose
    @SerializedName("popup_on_new_complaint_enabled")
    private var complaintPopupEnabled: Boolean
)
