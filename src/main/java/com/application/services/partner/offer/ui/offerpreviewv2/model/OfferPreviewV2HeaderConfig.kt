/*
 * Describes the offer preview header that Gson parses from the response's header key. It holds
 * whether the header collapses, a toolbar image, a title, an expanded title and an optional
 * background gradient.
 */
package com.application.services.partner.offer.ui.offerpreviewv2.model

import com.application.services.partner.ui.snippet.model.ZMGradientConfig
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only bgGradient has a default. The JSON key image maps to collapsingToolbarImage.
 */
data class OfferPreviewV2HeaderConfig(
    @Expose
    @SerializedName("is_collapsible")
    val isCollapsible: Boolean,
    @Expose
    @SerializedName("image")
    val collapsingToolbarImage: ZMImageConfig?,
    @Expose
    @SerializedName("title")
    val title: ZMTextConfig?,
    @Expose
    @SerializedName("expanded_title")
    val expandedTitle: ZMTextConfig?,
    @Expose
    @SerializedName("bg_gradient")
    val bgGradient: ZMGradientConfig? = null
)
