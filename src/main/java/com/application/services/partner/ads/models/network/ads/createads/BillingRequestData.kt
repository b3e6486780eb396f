package com.application.services.partner.ads.models.network.ads.createads

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BillingRequestData(
    @SerializedName("parent_campaign_id")
    @Expose
    val parentCampaignId: Int?,
    @SerializedName("res_id")
    @Expose
    val resId: Int?,
    @SerializedName("tab_id")
    @Expose
    val tabId: String? = null,
    @SerializedName("product")
    @Expose
    val product: Int? = null,
    @SerializedName("start_date")
    @Expose
    val startDate: String? = null,
    @SerializedName("end_date")
    @Expose
    val endDate: String? = null,
    @SerializedName("target_leads")
    @Expose
    val targetLeads: Int? = null,
    @SerializedName("cost_per_visit")
    @Expose
    val cpv: Float? = null,
    @SerializedName("total_amount")
    @Expose
    val totalAmount: Float? = null,
    @SerializedName("discount_amount")
    @Expose
    val discountAmount: Float? = null,
    @SerializedName("visits_delivered")
    @Expose
    val visitsDelivered: Int? = null,
    @SerializedName("impressions_min")
    @Expose
    val impressionMin: Int? = null,
    @SerializedName("impressions_max")
    @Expose
    val impressionMax: Int? = null,
    @SerializedName("orders_min")
    @Expose
    val orderMin: Int? = null,
    @SerializedName("orders_max")
    @Expose
    val ordersMax: Int? = null,
    @SerializedName("order_revenue_min")
    @Expose
    val orderRevenueMin: Float? = null,
    @SerializedName("order_revenue_max")
    @Expose
    val orderRevenueMax: Float? = null,
    @SerializedName("payment_type_code")
    @Expose
    var paymentTypeCode: Int? = null,
    @SerializedName("should_auto_renew")
    @Expose
    var shouldAutoRenew: Int? = null,
    @SerializedName("original_cpl")
    @Expose
    val originalCpl: Float? = null,
    @SerializedName("duration_marker_id")
    @Expose
    val durationMarkerId: Int? = null,
    @SerializedName("subscription_package_id")
    @Expose
    val subscriptionPackageId: Int? = null,
    @SerializedName("otp")
    @Expose
    var otp: String? = null,
    @SerializedName("txn_id")
    @Expose
    var txnId: String? = null,
    @SerializedName("flow_type")
    @Expose
    var flowType: String? = null,
    @SerializedName("offer_ids")
    @Expose
    val offerIds: MutableList<String>? = null,
) {
    /** The video ads plan that the billing page chose. */
    @SerializedName("plan_id")
    @Expose
    var planId: Int? = null

    /** The request's one-time hash ([txnId], "txn_id") under the name the video ads billing page sets it. */
    var campaignTitle: String?
        get() = txnId
        set(value) {
            txnId = value
        }

    /** The flow the plan is bought in ([flowType], "flow_type") under the name the video ads billing page sets it. */
    var campaignName: String?
        get() = flowType
        set(value) {
            flowType = value
        }

    /** The fewest impressions of the plan under the name the OTP sheet reads. */
    val impressionsMin: Int?
        get() = impressionMin

    /** The most impressions of the plan under the name the OTP sheet reads. */
    val impressionsMax: Int?
        get() = impressionMax

    /** The fewest orders of the plan under the name the OTP sheet reads. */
    val ordersMin: Int?
        get() = orderMin

    /** The plan's tab id, which the OTP send and resend carry as their request ("tab_id"). */
    val requestId: String?
        get() = tabId

    /** The payment code of this plan ([paymentTypeCode]), as the video ads billing page matches it. */
    val paymentModeId: Int?
        get() = paymentTypeCode
}
