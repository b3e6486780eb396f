/*
 * Gives Gson the full generic type needed to deserialize ErrorResponse.
 */
package com.application.services.partner.soa

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class ErrorResponseTypeToken : TypeToken<ErrorResponse>()
