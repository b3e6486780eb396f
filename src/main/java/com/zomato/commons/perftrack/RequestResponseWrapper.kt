package com.zomato.commons.perftrack

import java.io.Serializable
import okhttp3.Request
import okhttp3.Response

/**
 * A data class to hold request and corresponding response.
 */
data class RequestResponseWrapper(
    val request: Request,
    val response: Response,
    val failedResponseReason: String? = null
) : Serializable
