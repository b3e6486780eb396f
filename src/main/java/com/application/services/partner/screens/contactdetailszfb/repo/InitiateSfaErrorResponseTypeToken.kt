/*
 * Gson type token that lets the error body be parsed as ErrorResponse.
 */
package com.application.services.partner.screens.contactdetailszfb.repo

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class InitiateSfaErrorResponseTypeToken : TypeToken<ErrorResponse>()
