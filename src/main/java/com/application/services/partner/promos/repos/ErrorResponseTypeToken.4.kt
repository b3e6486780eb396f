/*
 * Gson TypeToken subclass whose captured type is ErrorResponse, used for JSON parsing.
 */
package com.application.services.partner.promos.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

internal class ErrorResponseTypeToken : TypeToken<ErrorResponse>()
