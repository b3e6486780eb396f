/*
 * Concrete Gson type token that keeps ErrorResponse's type at runtime despite generic erasure.
 */
package com.application.services.partner.menu.home.repo

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

class ErrorResponseTypeToken : TypeToken<ErrorResponse>()
