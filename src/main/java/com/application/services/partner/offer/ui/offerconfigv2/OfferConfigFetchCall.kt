package com.application.services.partner.offer.ui.offerconfigv2

import com.application.services.partner.offer.data.OffersRepository
import com.application.services.partner.offer.data.fetchOfferConfig
import com.application.services.partner.offer.ui.offerconfigv2.model.OfferConfigV2Response
import java.io.IOException

/**
 * The offer config page for [options], through the data package's fetchOfferConfig call; a
 * success without a config body fails with the repository's error message.
 */
suspend fun OffersRepository.fetchOfferConfig(options: Map<String, Any?>): Result<OfferConfigV2Response> =
    fetchOfferConfig(this, options).mapCatching {
        it as? OfferConfigV2Response ?: throw IOException(errorMessage)
    }
