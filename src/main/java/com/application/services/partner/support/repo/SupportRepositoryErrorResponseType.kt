/*
 * Gives Gson the ErrorResponse type so failedResponse can parse error bodies.
 */
package com.application.services.partner.support.repo

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

internal class SupportRepositoryErrorResponseType : TypeToken<ErrorResponse>()
