/*
 * Gives Gson the full ErrorResponse type at runtime, so error bodies can be parsed into it.
 */
package com.application.services.partner.screens.generic.data

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class ErrorResponseTypeToken : TypeToken<ErrorResponse>()
