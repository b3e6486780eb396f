/*
 * Subclasses Gson's TypeToken so that ErrorResponse is captured as a type for deserialization.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

internal class PastOrderCompensationTypeToken : TypeToken<ErrorResponse>()
