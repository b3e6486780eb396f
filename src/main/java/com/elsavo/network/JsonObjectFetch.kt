package com.elsavo.network

import com.google.gson.JsonObject

/**
 * Reads the member under key as T with the module's shared Gson; a missing or JSON null member
 * reads as null.
 */
inline fun <reified T> JsonObject.fetch(key: String): T? {
    val element = get(key) ?: return null
    if (element.isJsonNull) return null
    return GsonHolder.gson.fromJson(element, T::class.java)
}
