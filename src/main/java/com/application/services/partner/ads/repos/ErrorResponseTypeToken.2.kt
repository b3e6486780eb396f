/*
 * Gson type token used to read a nullable ErrorResponse from JSON.
 */
package com.application.services.partner.ads.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

internal class ErrorResponseTypeToken : TypeToken<ErrorResponse?>()
