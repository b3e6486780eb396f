/*
 * Declares a named Gson type token for deserializing an ErrorResponse.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class NewOrdersRepo14TypeToken : TypeToken<ErrorResponse>()
