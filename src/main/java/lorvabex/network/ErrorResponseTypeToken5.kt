/*
 * Subclasses Gson's TypeToken to hold the ErrorResponse type for deserialization.
 */
package lorvabex.network

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

private class ErrorResponseTypeToken5 :
    TypeToken<ErrorResponse>()
