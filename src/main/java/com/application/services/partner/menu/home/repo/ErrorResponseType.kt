/*
 * Gives Gson the full generic type ErrorResponse, so error bodies can be parsed into it.
 */
package com.application.services.partner.menu.home.repo

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class ErrorResponseType : TypeToken<ErrorResponse>()
