/*
 * Supplies the ErrorResponse type token for Gson error-body parsing.
 */
package com.application.services.partner.menu.home.repo

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

/**
 * The anonymous-style subclass keeps the type argument available at runtime.
 */
class ErrorResponseType : TypeToken<ErrorResponse>()
