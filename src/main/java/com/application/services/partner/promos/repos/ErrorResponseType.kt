/*
 * Wraps the nullable ErrorResponse type in a Gson TypeToken for deserialization.
 */
package com.application.services.partner.promos.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

internal class ErrorResponseType : TypeToken<ErrorResponse?>()
