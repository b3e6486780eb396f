/*
 * Supplies the Gson TypeToken used to parse error bodies into ErrorResponse.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class ErrorResponseType : TypeToken<ErrorResponse>()
