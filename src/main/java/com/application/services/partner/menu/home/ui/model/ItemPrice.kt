/*
 * Serializable price of one item variant for a service: raw and display price, visibility,
 * moderation details, threshold and styled messages; only price is mutable.
 */
package com.application.services.partner.menu.home.ui.model

import com.application.services.partner.menu.home.network.model.PriceModerationInfo
import com.application.services.partner.menu.home.network.model.StylisedText
import java.io.Serializable

data class ItemPrice(
    val service: String?,
    val variantPriceId: String?,
    var price: String?,
    val displayPrice: String?,
    val isVisible: Boolean?,
    val priceModerationInfo: PriceModerationInfo? = null,
    val thresholdPrice: Double?,
    val priceMessage: List<StylisedText>? = null
) : Serializable
