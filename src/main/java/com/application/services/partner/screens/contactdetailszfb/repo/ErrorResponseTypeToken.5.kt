package com.application.services.partner.screens.contactdetailszfb.repo

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

/**
 * Gson type token for parsing an [ErrorResponse].
 */
class ErrorResponseTypeToken : TypeToken<ErrorResponse>()
