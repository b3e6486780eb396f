/*
 * Supplies the reflected generic type Gson needs to parse ErrorResponse.
 */
package com.application.services.partner.soa

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class ErrorResponseTypeToken : TypeToken<ErrorResponse>()
