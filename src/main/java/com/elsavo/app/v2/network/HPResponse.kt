package com.elsavo.app.v2.network

import com.elsavo.app.v2.utilities.HPError

/**
 * Result of one request of the ordering module: the parsed data on success or the error on
 * failure, with the response headers when there was a response.
 */
data class HPResponse<T>(
    val data: T? = null,
    val error: HPError? = null,
    val headers: Map<String, String>? = null
) {

    /** True when the request came back without an error. */
    val isSuccess: Boolean
        get() = error == null

    /** [isSuccess] under the name the checkout steps read it by. */
    val success: Boolean
        get() = isSuccess

    /** [data] under the name some readers use for the response body. */
    val body: T?
        get() = data

    /** [data] under the name the profile readers use. */
    val result: T?
        get() = data
}
