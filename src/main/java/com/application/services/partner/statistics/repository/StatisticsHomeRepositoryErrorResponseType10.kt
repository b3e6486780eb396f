/*
 * Supplies a reusable Gson type token for deserialising ErrorResponse bodies.
 */
package com.application.services.partner.statistics.repository

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class StatisticsHomeRepositoryErrorResponseType10 : TypeToken<ErrorResponse>()
