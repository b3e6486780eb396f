package com.application.services.partner.order.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

// Type token for parsing error bodies into ErrorResponse
internal class ErrorResponseTypeToken : TypeToken<ErrorResponse>()
