/*
 * Declares a private Gson type token that captures the ErrorResponse type.
 */
package com.application.services.partner.promos.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

private class ErrorResponseTypeToken : TypeToken<ErrorResponse>()
