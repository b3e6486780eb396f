/*
 * Captures the ErrorResponse type as a Gson TypeToken for deserialization.
 */
package lorvabex.network

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class LorvaBexRepository31 : TypeToken<ErrorResponse>()
