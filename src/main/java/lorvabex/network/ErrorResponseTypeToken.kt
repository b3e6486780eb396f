/*
 * Subclasses Gson's TypeToken so the ErrorResponse type can be handed to Gson for parsing.
 */
package lorvabex.network

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

internal class ErrorResponseTypeToken : TypeToken<ErrorResponse>()
