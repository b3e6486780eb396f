/*
 * Captures ErrorResponse as a Gson TypeToken so its generic type survives runtime erasure.
 */
package com.application.services.partner.data.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class BaseRepositorySafeApiResultType : TypeToken<ErrorResponse>()
