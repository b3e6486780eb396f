package com.application.services.partner.ads.models.network.ads.faq

/** The FAQ response under the name the FAQ call and its curator use. */
typealias AdsFaqResponse = AdsFAQResponse
