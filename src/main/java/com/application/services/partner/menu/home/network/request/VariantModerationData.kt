package com.application.services.partner.menu.home.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The reference images sent for moderation with one variant price.
 */
class VariantModerationData(
    @Expose
    @SerializedName("variantPriceId")
    val variantPriceId: String?,
    @Expose
    @SerializedName("referenceImages")
    val referenceImages: List<ModerationImageData>?,
)
