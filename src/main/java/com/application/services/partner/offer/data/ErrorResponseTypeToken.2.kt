/*
 * Gives Gson the ErrorResponse type so that error bodies can be parsed into it.
 */
package com.application.services.partner.offer.data

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

internal class ErrorResponseTypeToken : TypeToken<ErrorResponse>()
