package com.elsavo.app.hpuikit.utilities

import android.os.Bundle
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.network.GsonHolder

/*
 * The JSON helpers of [JsonUtils] as extensions, over the module's shared Gson.
 */

fun Any?.toJsonString(): String? = JsonUtils.toJsonString(this)

fun Any?.toJson(): String? = JsonUtils.toJson(this)

/** A bundle's entries as one JSON object (as the redirection's action data, read back by RedirectionController.parseToBundle). */
@Suppress("DEPRECATION")
fun Bundle.toJson(): String? = JsonUtils.toJson(keySet().associateWith { get(it) })

/** The value the JSON text holds, read as [T]; null for a null text. */
inline fun <reified T> String?.toObject(): T? =
    this?.let { GsonHolder.gson.fromJson<T>(it, object : TypeToken<T>() {}.type) }

/** The value under [key], read as [T]; null when the key is missing. */
inline fun <reified T> JsonObject.getValue(key: String): T? =
    get(key)?.let { GsonHolder.gson.fromJson<T>(it, object : TypeToken<T>() {}.type) }

/** The value's JSON text, as the redirection requests and trackers take it; null for a null value. */
fun Any?.toText(): String? = JsonUtils.toJsonString(this)
