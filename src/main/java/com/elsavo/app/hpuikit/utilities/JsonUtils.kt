package com.elsavo.app.hpuikit.utilities

import com.google.gson.JsonElement
import com.elsavo.network.GsonHolder

/**
 * JSON helpers over the module's shared Gson. A null value stays null instead of becoming the
 * text "null".
 */
object JsonUtils {

    @JvmStatic
    fun toJsonString(value: Any?): String? = value?.let { GsonHolder.gson.toJson(it) }

    @JvmStatic
    fun toJson(value: Any?): String? = toJsonString(value)

    /** [toJsonString] under the name the check handlers call it by. */
    @JvmStatic
    fun asString(value: Any?): String? = toJsonString(value)

    /** Tracking params as the JSON text that the trackers send on. */
    @JvmStatic
    fun parseTrackingParams(params: JsonElement?): String? = toJsonString(params)

    /** Strings are immutable, so the copy of a config can share them. */
    @JvmStatic
    fun copyString(value: String?): String? = value

    /** For the immutable values the configs pass (strings, numbers), the copy is the value itself. */
    @JvmStatic
    fun <T> deepCopy(value: T): T = value

    /** The names and values as a map, for Gson to write as one JSON object. */
    @JvmStatic
    fun toJsonMap(vararg pairs: Pair<String, Any?>): HashMap<String, Any?> = hashMapOf(*pairs)

    @JvmStatic
    fun pairsToJson(pairs: Array<Pair<String, Any?>>): HashMap<String, Any?> = toJsonMap(*pairs)

    /* The same conversions under the other names the screens call them by. */

    /** A JSON value (action data, tracking params) as its JSON text. */
    @JvmStatic
    fun jsonToString(value: Any?): String? = toJsonString(value)

    @JvmStatic
    fun fromJsonElement(value: Any?): String? = toJsonString(value)

    @JvmStatic
    fun parseJsonElement(value: Any?): String? = toJsonString(value)

    /** JSON text read and written back in its plain form; null stays null. */
    @JvmStatic
    fun parseJson(value: String?): String? =
        value?.let { com.google.gson.JsonParser.parseString(it).toString() }

    @JvmStatic
    fun toMap(vararg pairs: Pair<String, Any?>): HashMap<String, Any?> = toJsonMap(*pairs)

    @JvmStatic
    fun toHashMap(vararg pairs: Pair<String, Any?>): HashMap<String, Any?> = toJsonMap(*pairs)

    @JvmStatic
    fun getMapFromPairs(vararg pairs: Pair<String, Any?>): HashMap<String, Any?> = toJsonMap(*pairs)

    /** The names and values as a map (the cart error screen's params). */
    fun buildParams(vararg pairs: Pair<String, Any?>): HashMap<String, Any?> = toJsonMap(*pairs)

    /** The names and values as one JSON object. */
    @JvmStatic
    fun createJsonObject(vararg pairs: Pair<String, Any?>): com.google.gson.JsonObject = jsonObjectOf(*pairs)

    /** The names and values as one JSON object ([createJsonObject]), as the rail add-to-cart step builds its args. */
    @JvmStatic
    fun buildJson(vararg pairs: Pair<String, Any?>): com.google.gson.JsonObject = createJsonObject(*pairs)

    /** The names and values as an [HPMap], the form screens hand to the next screen. */
    fun toHPMap(vararg pairs: Pair<String, Any?>): HPMap =
        HPMap().apply { pairs.forEach { (key, value) -> set(key, value) } }

    /** [toHPMap] for pairs already in an array. */
    fun hpMapOf(pairs: Array<Pair<String, Any?>>): HPMap = toHPMap(*pairs)

    /** [seconds] as a "mm:ss" countdown text, e.g. 75 gives "01:15". */
    fun formatSeconds(seconds: Int): String = String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
}
