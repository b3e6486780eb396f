/*
 * Declares a Gson type token that carries the ErrorResponse type.
 */
package com.application.services.partner.menu.home.repo

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

internal class ErrorResponseTypeToken : TypeToken<ErrorResponse>()
