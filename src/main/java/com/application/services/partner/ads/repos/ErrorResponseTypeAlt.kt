/*
 * A second Gson type token, also for parsing ErrorResponse.
 */
package com.application.services.partner.ads.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class ErrorResponseTypeAlt : TypeToken<ErrorResponse>()
