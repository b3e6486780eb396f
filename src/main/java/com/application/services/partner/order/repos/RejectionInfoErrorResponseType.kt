/*
 * Gives Gson the generic type needed to parse error bodies as ErrorResponse.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

internal class RejectionInfoErrorResponseType : TypeToken<ErrorResponse>() {
}
