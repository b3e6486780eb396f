/*
 * Gson type token supplying ErrorResponse's reflected type for JSON parsing.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class ErrorResponseTypeToken : TypeToken<ErrorResponse>()
