package com.application.services.partner.offer.ui.offerconfig

import com.application.services.partner.offer.model.OfferDetailsResponse

/** Whether the offer asks for outlets before it is activated, as the details loader reads it. */
val OfferDetailsResponse.restaurantSelectionEnabled: Boolean? get() = isRestaurantSelectionEnabled
