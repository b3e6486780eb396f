/*
 * Supplies a Gson TypeToken that captures the nullable ErrorResponse type.
 */
package com.application.services.partner.statistics.repository

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class ErrorResponseTypeToken : TypeToken<ErrorResponse?>()
