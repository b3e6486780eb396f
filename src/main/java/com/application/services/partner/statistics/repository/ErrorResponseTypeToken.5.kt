/*
 * Supplies the Gson type for parsing a nullable ErrorResponse from JSON.
 */
package com.application.services.partner.statistics.repository

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

open class ErrorResponseTypeToken : TypeToken<ErrorResponse?>()
