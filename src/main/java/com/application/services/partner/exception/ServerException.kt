/*
 * IOException carrying the server message, an optional error body, and HTTP code (default -1).
 */
package com.application.services.partner.exception

import com.application.services.partner.data.ErrorResponse
import java.io.IOException

class ServerException(override val message: String, val errorResponse: ErrorResponse? = null, val httpResponseCode: Int = -1) : IOException(message)
