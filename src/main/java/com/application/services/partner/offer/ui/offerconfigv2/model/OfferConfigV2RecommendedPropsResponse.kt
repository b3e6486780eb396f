/*
 * Gson model for a recommended-properties snippet that adds an optional alert text to the fields
 * it inherits.
 */
package com.application.services.partner.offer.ui.offerconfigv2.model

import com.application.services.partner.screens.generic.model.GenericSnippetResponse
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * alertText defaults to null when no alert text is given.
 */
data class OfferConfigV2RecommendedPropsResponse(
    @Expose @SerializedName("alert_text") val alertText: ZMTextConfig? = null
) : GenericSnippetResponse()
