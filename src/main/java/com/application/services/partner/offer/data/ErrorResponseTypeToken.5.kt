/*
 * Gives Gson a TypeToken that captures ErrorResponse, for parsing JSON into that type.
 */
package com.application.services.partner.offer.data

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class ErrorResponseTypeToken : TypeToken<ErrorResponse>()
