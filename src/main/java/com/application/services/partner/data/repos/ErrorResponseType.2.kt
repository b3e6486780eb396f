/*
 * Declares a Gson type token so JSON can be parsed into ErrorResponse.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

internal class ErrorResponseType : TypeToken<ErrorResponse>()
