/*
 * Top-level promo payload parsed by Gson: a header title and banner, two InputSelector lists from
 * customization_info and layout_info, and a promo type, the only mutable field.
 */
package com.application.services.partner.promos.models.network.createpromos

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("customization_info")
    @Expose
    val customizationInfo: List<InputSelector>? = null,
    @SerializedName("header_title")
    @Expose
    val headerTitle: String? = null,
    @SerializedName("header_banner")
    @Expose
    val headerBanner: Banner? = null,
    @SerializedName("layout_info")
    @Expose
    val inputSelector: List<InputSelector?>? = null,
    @SerializedName("promo_type")
    @Expose
    var promoType: String? = null
)
