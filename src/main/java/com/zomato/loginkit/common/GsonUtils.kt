package com.zomato.loginkit.common

import com.google.gson.Gson

/**
 * The Gson instance the login kit converts its responses with.
 */
object GsonUtils {
    val gson: Gson = Gson()
}
