/*
 * Declares a private Gson type token whose generic type captures ErrorResponse.
 */
package com.application.services.partner.offer.data

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

private class ErrorResponseTypeToken : TypeToken<ErrorResponse>()
