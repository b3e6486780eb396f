package com.application.services.partner.statistics.repository

import com.application.services.partner.data.ErrorResponse
import com.google.gson.reflect.TypeToken

/**
 * Represents a TypeToken for the ErrorResponse class.
 *
 * This class extends TypeToken to provide type information at runtime for ErrorResponse objects,
 * allowing for proper deserialization of JSON strings into ErrorResponse instances when using
 * Gson or similar libraries.
 */
class ErrorResponseTypeToken : TypeToken<ErrorResponse>()
