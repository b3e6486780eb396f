/*
 * Gson type token that carries the ErrorResponse type for Gson deserialization calls.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class ErrorResponseTypeToken9 : TypeToken<ErrorResponse>() {
}
