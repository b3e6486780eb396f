package com.elsavo.network

import com.google.gson.reflect.TypeToken

/** The value this JSON text holds, read as [T] with the module's shared Gson; null for a null text. */
inline fun <reified T> String?.fromJson(): T? =
    this?.let { GsonHolder.gson.fromJson<T>(it, object : TypeToken<T>() {}.type) }
