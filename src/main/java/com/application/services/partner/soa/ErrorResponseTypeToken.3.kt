/*
 * Gives Gson a TypeToken subclass that keeps the full ErrorResponse type.
 */
package com.application.services.partner.soa

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class ErrorResponseTypeToken : TypeToken<ErrorResponse>()
