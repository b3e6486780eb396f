/*
 * Gson type token that captures the ErrorResponse type for deserialization.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class ErrorResponseTypeToken12 : TypeToken<ErrorResponse>()
