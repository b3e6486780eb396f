/*
 * Gson type token that supplies the ErrorResponse type for parsing error bodies.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class CompensationOptionsTypeToken : TypeToken<ErrorResponse>()
