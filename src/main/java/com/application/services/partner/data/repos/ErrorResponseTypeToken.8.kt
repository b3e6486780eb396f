/*
 * Gives Gson the nullable ErrorResponse type for deserializing error bodies.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class ErrorResponseTypeToken : TypeToken<ErrorResponse?>()
