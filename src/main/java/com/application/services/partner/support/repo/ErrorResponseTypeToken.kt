/*
 * Subclassing TypeToken keeps ErrorResponse's generic type available to Gson at runtime.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class ErrorResponseTypeToken : TypeToken<ErrorResponse>()
