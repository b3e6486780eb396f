package com.application.services.partner.offer.ui.offerconfig

import com.application.services.partner.offer.model.OfferDetailsResponse
import com.application.services.partner.ui.snippet.SnippetData

/** Whether the offer asks for outlets before it is activated, as the details loader reads it. */
val OfferDetailsResponse.restaurantSelectionEnabled: Boolean? get() = isRestaurantSelectionEnabled

/** The response with its snippets replaced, e.g. by their deserialized models. */
fun OfferDetailsResponse.withSnippets(snippets: List<SnippetData>?): OfferDetailsResponse = copy(snippets = snippets)
