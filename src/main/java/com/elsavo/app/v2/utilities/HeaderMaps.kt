package com.elsavo.app.v2.utilities

import okhttp3.Headers

/** The response headers as a map of each name to its first value; names without a value are left out. */
fun Headers.headersToMap(): Map<String, String> {
    val map = LinkedHashMap<String, String>()
    for ((key, value) in toMultimap()) {
        value.getOrNull(0)?.let { map[key] = it }
    }
    return map
}

/** The response headers as a map ([headersToMap]). */
fun Headers.toMap(): Map<String, String> = headersToMap()
