/*
 * Captures ErrorResponse as a generic type token through an empty private subclass.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

private class ErrorResponseTypeToken(

) : TypeToken<ErrorResponse>()
