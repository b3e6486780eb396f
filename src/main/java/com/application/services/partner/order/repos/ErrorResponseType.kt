/*
 * Gives Gson a reflection type token for deserializing ErrorResponse.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class ErrorResponseType : TypeToken<ErrorResponse>()
