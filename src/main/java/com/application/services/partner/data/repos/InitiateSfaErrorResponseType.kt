/*
 * Subclasses TypeToken so Gson can read the full ErrorResponse type at runtime.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class InitiateSfaErrorResponseType : TypeToken<ErrorResponse>()
