/*
 * Gson type token used to deserialize error bodies into ErrorResponse.
 */
package com.application.services.partner.ads.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class ErrorResponseTypeToken: TypeToken<ErrorResponse>() {}
