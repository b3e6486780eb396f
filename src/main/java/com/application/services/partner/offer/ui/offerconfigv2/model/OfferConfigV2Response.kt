/*
 * Gson model for the offer configuration response that adds an optional list of action buttons to
 * the inherited snippet fields.
 */
package com.application.services.partner.offer.ui.offerconfigv2.model

import com.application.services.partner.screens.generic.model.GenericSnippetResponse
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * actionButtons defaults to null, not to an empty list.
 */
data class OfferConfigV2Response(
    @Expose @SerializedName("action_buttons") val actionButtons: List<ZMButtonConfig>? = null
) : GenericSnippetResponse()
