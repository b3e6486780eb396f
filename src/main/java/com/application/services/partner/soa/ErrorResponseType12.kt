/*
 * Subclass of Gson's TypeToken that captures the ErrorResponse type at runtime.
 */
package com.application.services.partner.soa

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class ErrorResponseType12 : TypeToken<ErrorResponse>()
