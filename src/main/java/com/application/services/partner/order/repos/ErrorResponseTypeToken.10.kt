/*
 * Lets Gson capture ErrorResponse as a runtime type for deserialization.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class ErrorResponseTypeToken : TypeToken<ErrorResponse>() {
}
