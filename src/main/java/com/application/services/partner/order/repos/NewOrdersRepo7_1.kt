/*
 * Captures the nullable ErrorResponse type as a Gson TypeToken subclass.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class NewOrdersRepo7_1 : TypeToken<ErrorResponse?>() {}
