/*
 * Supplies Gson with the reflected type for a nullable ErrorResponse.
 */
package com.application.services.partner.statistics.repository

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

open class ErrorResponseTypeToken: TypeToken<ErrorResponse?>()
