/*
 * Named Gson type token for reading an error body as a nullable ErrorResponse.
 */
package com.application.services.partner.ads.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class ErrorResponseTypeToken : TypeToken<ErrorResponse?>()
