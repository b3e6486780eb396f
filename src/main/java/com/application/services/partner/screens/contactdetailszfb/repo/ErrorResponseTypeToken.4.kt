/*
 * Gives Gson the ErrorResponse type for parsing error bodies into it.
 */
package com.application.services.partner.screens.contactdetailszfb.repo

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

internal class ErrorResponseTypeToken : TypeToken<ErrorResponse>()
