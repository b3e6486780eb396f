/*
 * Supplies the Gson target type used to parse error bodies as ErrorResponse.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class DelayDataTypeToken : TypeToken<ErrorResponse>()
