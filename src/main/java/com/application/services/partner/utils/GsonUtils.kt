package com.application.services.partner.utils

import com.google.gson.Gson

/**
 * The shared Gson instance of the partner app, with a lenient parse helper.
 *
 * Java-style accessors (getInstance(), getGson()) are kept so that callers written as
 * `GsonUtils.getInstance().parse(...)` and `GsonUtils.getGson()` compile unchanged.
 */
object GsonUtils {

    private val gson: Gson = Gson()

    @JvmStatic
    fun getInstance(): GsonUtils = this

    @JvmStatic
    fun getGson(): Gson = gson

    /**
     * Parses [json] into [clazz]. A null or blank string, or a string Gson cannot read, yields
     * null instead of throwing.
     */
    fun <T> parse(clazz: Class<T>, json: String?): T? {
        if (json.isNullOrBlank()) return null
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            null
        }
    }
}
