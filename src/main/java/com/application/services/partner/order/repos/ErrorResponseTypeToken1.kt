package com.application.services.partner.order.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

/** Gson type token for [ErrorResponse]. */
class ErrorResponseTypeToken1 : TypeToken<ErrorResponse>()
