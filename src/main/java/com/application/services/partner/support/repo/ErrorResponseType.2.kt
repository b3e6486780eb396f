/*
 * Captures the generic ErrorResponse type so Gson can deserialize error bodies into it.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class ErrorResponseType : TypeToken<ErrorResponse>()
