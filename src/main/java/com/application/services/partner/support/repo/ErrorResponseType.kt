/*
 * Gives Gson the ErrorResponse type when it parses error bodies.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class ErrorResponseType : TypeToken<ErrorResponse>()
