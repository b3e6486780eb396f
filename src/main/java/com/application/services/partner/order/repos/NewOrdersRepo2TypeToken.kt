/*
 * Gson type token for reading a nullable ErrorResponse from JSON.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class NewOrdersRepo2TypeToken : TypeToken<ErrorResponse?>()
