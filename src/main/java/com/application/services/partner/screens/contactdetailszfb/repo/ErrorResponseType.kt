/*
 * Gives Gson the full ErrorResponse type for parsing error bodies.
 */
package com.application.services.partner.screens.contactdetailszfb.repo

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

open class ErrorResponseType : TypeToken<ErrorResponse>()
