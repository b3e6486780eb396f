/*
 * Gson type token that lets error bodies be deserialized as ErrorResponse.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class ErrorResponseTypeToken : TypeToken<ErrorResponse>() {}
