/*
 * Declares a named Gson TypeToken subclass so the ErrorResponse type can be read at runtime.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class ErrorResponseTypeToken : TypeToken<ErrorResponse>() {}
