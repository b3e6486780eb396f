package com.application.services.partner.promos.models.network.faq

/** The promos FAQ page: [PromoFAQResponse]. */
typealias PromoFaqResponse = PromoFAQResponse
