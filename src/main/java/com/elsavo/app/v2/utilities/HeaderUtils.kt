package com.elsavo.app.v2.utilities

import okhttp3.Headers

/** Helpers for the headers of the module's responses. */
object HeaderUtils {

    /** Each header name with its first value; see [Headers.headersToMap]. */
    @JvmStatic
    fun headersToMap(headers: Headers): Map<String, String> = headers.headersToMap()
}
