/*
 * Holds the terms and conditions entry of the offer preview: a text and an optional click action.
 */
package com.application.services.partner.offer.ui.offerpreviewv2.model

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key label fills title.
 */
data class OfferPreviewV2TnCConfig(
    @Expose
    @SerializedName("label")
    val title: ZMTextConfig?,
    @Expose
    @SerializedName("click_action")
    val clickAction: ClickActionData? = null
)
