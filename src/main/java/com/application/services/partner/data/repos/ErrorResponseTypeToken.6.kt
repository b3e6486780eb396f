/*
 * Subclassing TypeToken captures ErrorResponse as a Type that Gson can deserialize into.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

internal class ErrorResponseTypeToken : TypeToken<ErrorResponse>()
