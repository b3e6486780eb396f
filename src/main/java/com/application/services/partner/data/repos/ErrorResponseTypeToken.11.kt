/*
 * Declares a Gson type token subclass that captures the generic ErrorResponse type.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

private class ErrorResponseTypeToken : TypeToken<ErrorResponse>()
