/*
 * A Gson TypeToken subclass fixing ErrorResponse as the type to deserialize.
 */
package com.application.services.partner.order.repos

import com.application.services.partner.data.ErrorResponse

class ErrorResponseTypeToken : com.google.gson.reflect.TypeToken<ErrorResponse>()
