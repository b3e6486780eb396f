/*
 * Groups the sections of a billing layout, nesting AdExpandableInfo, EntityInfo, PaymentInfo,
 * BillContract, AdsAutoRenewData and SimpleTextInfo objects that Gson builds from one JSON object.
 * Each property has a null default, so a missing section stays null.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.application.services.partner.ads.models.network.ads.EntityInfo
import com.application.services.partner.ads.models.network.ads.PaymentInfo
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The property adCostDetails maps to the key ads_bill_details, while adBillDetailsV2 holds a list
 * under ads_bill_details_v2, and the two are parsed separately.
 */
data class BillingLayoutInfo(
    @SerializedName("basic_info")
    @Expose
    val basicInfo: AdExpandableInfo? = null,
    @SerializedName("ads_bill_details")
    @Expose
    val adCostDetails: AdExpandableInfo? = null,
    @SerializedName("ads_bill_details_v2")
    @Expose
    val adBillDetailsV2: List<AdExpandableInfo>? = null,
    @SerializedName("entity_info")
    @Expose
    val entityInfo: EntityInfo? = null,
    @SerializedName("payment_info")
    @Expose
    val paymentInfo: PaymentInfo? = null,
    @SerializedName("ad_contract")
    @Expose
    val adContract: BillContract? = null,
    @SerializedName("auto_renew")
    @Expose
    val autoRenewData: AdsAutoRenewData?= null,
    @SerializedName("extra_info")
    @Expose
    val extraInfo: SimpleTextInfo? = null
)
