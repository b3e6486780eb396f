package com.elsavo.network

/** The value this JSON text holds, read as [T] with the module's shared Gson ([fromJson]); null for a null text. */
inline fun <reified T> String?.toParse(): T? = fromJson<T>()
