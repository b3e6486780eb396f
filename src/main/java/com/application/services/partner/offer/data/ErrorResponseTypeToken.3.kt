/*
 * Declares a reusable Gson TypeToken that captures the ErrorResponse type.
 */
package com.application.services.partner.offer.data

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

private class ErrorResponseTypeToken : TypeToken<ErrorResponse>()
