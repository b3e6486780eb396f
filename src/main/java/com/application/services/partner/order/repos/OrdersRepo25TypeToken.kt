/*
 * Captures the nullable ErrorResponse type as a Gson TypeToken.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

internal class OrdersRepo25TypeToken : TypeToken<ErrorResponse?>()
