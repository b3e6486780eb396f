package com.application.services.partner.ads.repos

import com.application.services.partner.data.ErrorResponse as GenericErrorResponse
import com.google.gson.reflect.TypeToken

/**
 * Carries the generic type so Gson can build GenericErrorResponse.
 */
class GenericErrorResponseType : TypeToken<GenericErrorResponse>()
