package com.elsavo.app.hpuikit.utilities

import com.google.gson.JsonObject
import com.elsavo.network.GsonHolder

/*
 * The JSON helpers in call form.
 */

fun toJsonString(value: Any?): String? = JsonUtils.toJsonString(value)

/** A JSON object of the given names and values, each value in its JSON form. */
fun jsonObjectOf(vararg pairs: Pair<String, Any?>): JsonObject {
    val json = JsonObject()
    pairs.forEach { (key, value) -> json.add(key, GsonHolder.gson.toJsonTree(value)) }
    return json
}

fun pairsToJson(vararg pairs: Pair<String, Any?>): JsonObject = jsonObjectOf(*pairs)
