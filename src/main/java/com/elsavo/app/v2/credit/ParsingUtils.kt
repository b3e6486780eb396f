package com.elsavo.app.v2.credit

import com.google.gson.Gson

/**
 * Parses the JSON text that a credit screen passes back in its result bundle; null or blank text gives null.
 */
object ParsingUtils {

    @Suppress("UNCHECKED_CAST")
    fun <T> fromJson(json: String?, clazz: Class<*>): T? {
        if (json.isNullOrBlank()) return null
        return Gson().fromJson(json, clazz) as T?
    }
}
