package com.zomato.ui.atomiclib.init.providers

import com.google.gson.Gson

/**
 * Gives the app's shared Gson; null before the app has made it.
 */
interface GsonProvider {
    fun getGson(): Gson?
}
