/*
 * Top-level Gson model of the offer preview screen, grouping the header, snippet results, terms,
 * action buttons, footer and a postback string under their JSON keys.
 */
package com.application.services.partner.offer.ui.offerpreviewv2.model

import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key absent from the JSON leaves that
 * section null and callers must check each one.
 */
data class OfferPreviewV2Response(
    @Expose
    @SerializedName("header")
    val header: OfferPreviewV2HeaderConfig? = null,
    @Expose
    @SerializedName("results")
    val results: List<GenericSnippetData>? = null,
    @Expose
    @SerializedName("tnc")
    val tncConfig: OfferPreviewV2TnCConfig? = null,
    @Expose
    @SerializedName("action_buttons")
    val actionButtons: List<ZMButtonConfig>? = null,
    @Expose
    @SerializedName("footer")
    val footer: OfferPreviewV2FooterConfig? = null,
    @Expose
    @SerializedName("postback_params")
    val postbackParams: String? = null
)
