/*
 * Gson type token that lets `ErrorResponse` be deserialized by its reflected type.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class  ErrorResponseTypeToken : TypeToken<ErrorResponse>()
