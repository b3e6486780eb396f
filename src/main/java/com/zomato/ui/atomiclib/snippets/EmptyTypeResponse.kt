package com.zomato.ui.atomiclib.snippets

import com.google.gson.reflect.TypeToken

/**
 * A Gson type token of [T], for reading a payload whose class is only known by its type name.
 */
inline fun <reified T> emptyTypeResponse(): TypeToken<T> = object : TypeToken<T>() {}
