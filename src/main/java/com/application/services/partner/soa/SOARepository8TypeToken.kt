/*
 * Provides a Gson TypeToken object describing the ErrorResponse type for deserialization.
 */
package com.application.services.partner.soa

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

internal object SOARepository8TypeToken : TypeToken<ErrorResponse>()
