/*
 * Gson type token giving the ErrorResponse type for parsing error bodies.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

internal class ErrorResponseTypeToken : TypeToken<ErrorResponse>()
