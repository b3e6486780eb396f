/*
 * Describes one input section of ad creation parsed from JSON: titles, date constraints, input
 * models and offer data.
 */
package com.application.services.partner.ads.models.network.ads.createads

import com.application.services.partner.ads.models.network.ads.OfferInfoData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The offer data uses the same offers_info_data key as AdsBudgetData but is mutable here, and
 * inputs is null, not empty, when its key is missing.
 */
data class AdsInputLayoutInfo (
    @SerializedName("id")
    @Expose
    val id: String? = null,

    @SerializedName("title")
    @Expose
    val title: String? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: String? = null,

    @SerializedName("date_constraints")
    @Expose
    val dateConstraint: DateConstraint? = null,

    @SerializedName("inputs")
    @Expose
    val inputs: List<AdsInputs>? = null,

    @SerializedName("offers_info_data")
    @Expose
    var dateofferInfoData: OfferInfoData?

)
