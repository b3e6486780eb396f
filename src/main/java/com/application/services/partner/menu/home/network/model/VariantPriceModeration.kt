/*
 * Gson-mapped wrapper for the list under the variantPriceModeration key, null when that key is
 * missing.
 */
package com.application.services.partner.menu.home.network.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VariantPriceModeration(
    @Expose @SerializedName("variantPriceModeration") val moderatedVariants: List<PriceModerationInfo>?
)
