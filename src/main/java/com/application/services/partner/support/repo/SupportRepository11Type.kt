/*
 * Gson type token that captures ErrorResponse for reflective deserialization.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class SupportRepository11Type: TypeToken<ErrorResponse>()
