/*
 * Captures ErrorResponse as a Gson TypeToken, giving its reflected type at runtime.
 */
package com.application.services.partner.promos.repos

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class PromosRepository5Type : TypeToken<ErrorResponse>()
