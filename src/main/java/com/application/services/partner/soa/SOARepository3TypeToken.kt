package com.application.services.partner.soa

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

/**
 * Gson type token for deserializing ErrorResponse.
 */
class SOARepository3TypeToken : TypeToken<ErrorResponse>()
