package com.application.services.partner.offer.data

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

/** Gson type token for parsing an [ErrorResponse]. */
class OffersRepository2_1 : TypeToken<ErrorResponse>()
