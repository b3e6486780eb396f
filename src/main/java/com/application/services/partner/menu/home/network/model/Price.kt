package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The price of a variant for one service type, as sent and received with the variant. A data
 * class, so two variants with the same prices compare equal.
 */
data class Price(
    @Expose
    @field:SerializedName("serviceType")
    var serviceType: String? = null,
    @Expose
    @field:SerializedName("price")
    var price: Double? = null,
    @Expose
    @field:SerializedName("isEnabled")
    var isEnabled: Boolean? = null,
) : Serializable {
    /** The service the price is for ("delivery" ...) and the price as text, as the add-on rows show them. */
    val type: String? get() = serviceType
    val value: String? get() = price?.toString()

    /**
     * The rest of a variant's price as the item's stock screen reads it: its title, the price entry's
     * id, the price as shown, its lowest allowed value and its notes. PLACEHOLDER keys: named as the
     * fields are, no payload seen.
     */
    @Expose
    @field:SerializedName("title")
    var title: String? = null

    @Expose
    @field:SerializedName("variantPriceId")
    var variantPriceId: String? = null

    @Expose
    @field:SerializedName("displayPrice")
    var displayPrice: String? = null

    @Expose
    @field:SerializedName("thresholdPrice")
    var thresholdPrice: Double? = null

    @Expose
    @field:SerializedName("stylisedTexts")
    var stylisedTexts: List<StylisedText>? = null

    /** The service type and the enabled flag under the stock screen's names. */
    val service: String? get() = serviceType
    val isVisible: Boolean? get() = isEnabled
}
