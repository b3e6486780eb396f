/*
 * Declares a Gson type token that captures the ErrorResponse type.
 */
package com.application.services.partner.menu.home.repo

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class ErrorResponseTypeToken : TypeToken<ErrorResponse>()
