/*
 * Gives Gson a reusable type token for deserializing ErrorResponse.
 */
package com.application.services.partner.screens.contactdetailszfb.repo

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class ErrorResponseTypeToken : TypeToken<ErrorResponse>()
