/*
 * Declares a Gson TypeToken so error bodies deserialize as ErrorResponse.
 */
package com.application.services.partner.promos.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class ErrorResponseTypeToken : TypeToken<ErrorResponse>()
