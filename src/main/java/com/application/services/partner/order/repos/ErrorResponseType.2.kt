/*
 * Anonymous-style TypeToken subclass whose type tells Gson to build ErrorResponse objects.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

internal class ErrorResponseType : TypeToken<ErrorResponse>()
