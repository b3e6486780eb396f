/*
 * Supplies the runtime generic type Gson needs to parse ErrorResponse bodies.
 */
package com.application.services.partner.ads.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

internal class ErrorResponseTypeToken : TypeToken<ErrorResponse>()
