/*
 * Gives Gson a runtime type for reading JSON into ErrorResponse.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

/**
 * Subclassing keeps ErrorResponse in the generic superclass, where TypeToken reads it.
 */
internal class ErrorResponseTypeToken : TypeToken<ErrorResponse>()
