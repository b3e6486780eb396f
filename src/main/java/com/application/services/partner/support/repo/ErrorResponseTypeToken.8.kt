/*
 * Declares a private Gson type token that captures ErrorResponse as a full runtime type.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

private class ErrorResponseTypeToken : TypeToken<ErrorResponse>() {
}
