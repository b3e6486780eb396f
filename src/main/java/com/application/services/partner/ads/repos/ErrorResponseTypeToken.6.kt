/*
 * Declares a Gson TypeToken subclass that captures the ErrorResponse type.
 */
package com.application.services.partner.ads.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

private class ErrorResponseTypeToken : TypeToken<ErrorResponse>()
