/*
 * Declares a Gson TypeToken subclass that keeps ErrorResponse's type at runtime.
 */
package com.application.services.partner.statistics.repository

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

private class ErrorResponseTypeToken : TypeToken<ErrorResponse>()
