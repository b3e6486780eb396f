package com.application.services.partner.menu.home.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Reference images sent for moderation, one entry per variant price.
 */
class VariantModerationRequest(
    @Expose
    @SerializedName("variants")
    val variants: List<VariantModerationData>?,
)
