package com.application.services.partner.screens.contactdetailszfb.repo

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

/**
 * Type token used to parse an error body into an [ErrorResponse].
 */
class ErrorResponseTypeTokenAlt : TypeToken<ErrorResponse>()
