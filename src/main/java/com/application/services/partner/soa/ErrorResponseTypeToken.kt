/*
 * Gson type token that carries the full generic type ErrorResponse for deserializing.
 */
package com.application.services.partner.soa

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class ErrorResponseTypeToken : TypeToken<ErrorResponse>() {

}
