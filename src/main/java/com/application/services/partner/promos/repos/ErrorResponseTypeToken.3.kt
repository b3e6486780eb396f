/*
 * Gson TypeToken that captures ErrorResponse as the type to deserialize.
 */
package com.application.services.partner.promos.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class ErrorResponseTypeToken : TypeToken<ErrorResponse>()
