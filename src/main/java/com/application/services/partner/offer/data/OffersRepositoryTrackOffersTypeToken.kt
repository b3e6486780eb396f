package com.application.services.partner.offer.data

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

/**
 * Gson type token for the error body of the track offers call.
 */
class OffersRepositoryTrackOffersTypeToken : TypeToken<ErrorResponse>()
