package com.zomato.commons.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zomato.commons.network.utils.GsonParserType
import com.zomato.commons.network.utils.NetworkScope
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

/**
 * One Gson instance per network tag, built on first use; a null tag gets the default parser.
 * Parsing helpers return null instead of throwing on malformed input.
 */
object BaseGsonParser {

    private const val DEFAULT_TAG = "default"

    private val parsers = ConcurrentHashMap<String, Gson>()

    private fun build(tag: String?): Gson = GsonBuilder().create()

    @JvmStatic
    fun getGson(scope: NetworkScope?, tag: String?): Gson =
        parsers.getOrPut(tag ?: DEFAULT_TAG) { build(tag) }

    @JvmStatic
    fun getGson(type: GsonParserType?, tag: String?): Gson =
        parsers.getOrPut(tag ?: DEFAULT_TAG) { build(tag) }

    @JvmStatic
    fun getGsonParser(scope: NetworkScope?, tag: String?): Gson? = getGson(scope, tag)

    @JvmStatic
    fun toJson(value: Any?, tag: String?): String = getGson(NetworkScope.APP, tag).toJson(value)

    @JvmStatic
    fun toJsonString(value: Any?, tag: String?): String = toJson(value, tag)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type, tag: String?): T? =
        json?.let {
            try {
                getGson(NetworkScope.APP, tag).fromJson<T>(it, type)
            } catch (e: Exception) {
                null
            }
        }

    @JvmStatic
    fun <T> fromJson(json: String?, clazz: Class<T>, tag: String?): T? = fromJson(json, clazz as Type, tag)

    @JvmStatic
    fun <T> parse(json: String?, clazz: Class<T>, tag: String?): T? = fromJson(json, clazz, tag)

    @JvmStatic
    fun <T> parseJson(json: String?, clazz: Class<T>, tag: String?): T? = fromJson(json, clazz, tag)

    @JvmStatic
    fun <T> parseGsonData(json: String?, clazz: Class<*>, tag: String?): T? = fromJson(json, clazz as Type, tag)
}
