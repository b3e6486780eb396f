/*
 * Gives Gson the generic type it needs to parse an ErrorResponse body.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class ErrorResponseTypeToken : TypeToken<ErrorResponse>()
