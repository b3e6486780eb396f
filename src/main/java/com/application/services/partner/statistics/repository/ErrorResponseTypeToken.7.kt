/*
 * Subclassed TypeToken capturing the nullable ErrorResponse type for Gson error-body parsing.
 */
package com.application.services.partner.statistics.repository

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

internal open class ErrorResponseTypeToken : TypeToken<ErrorResponse?>()
