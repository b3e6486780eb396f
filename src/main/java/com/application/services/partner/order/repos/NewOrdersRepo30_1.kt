/*
 * Declares a reusable Gson TypeToken subclass that captures the ErrorResponse type.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class NewOrdersRepo30_1 : TypeToken<ErrorResponse>()
