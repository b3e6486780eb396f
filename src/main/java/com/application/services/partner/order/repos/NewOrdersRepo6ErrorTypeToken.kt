/*
 * Gson type token that captures ErrorResponse for parsing error bodies.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class NewOrdersRepo6ErrorTypeToken : TypeToken<ErrorResponse>()
