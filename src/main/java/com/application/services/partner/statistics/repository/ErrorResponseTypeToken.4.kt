package com.application.services.partner.statistics.repository

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

// Gson type used to parse error bodies into ErrorResponse.
internal class ErrorResponseTypeToken : TypeToken<ErrorResponse>()
