/*
 * Gson TypeToken subclass capturing ErrorResponse, declared the same as ErrorResponseTypeToken.
 */
package com.application.services.partner.promos.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

internal class ErrorResponseTypeTokenAlt : TypeToken<ErrorResponse>()
