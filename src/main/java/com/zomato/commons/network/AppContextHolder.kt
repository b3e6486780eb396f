package com.zomato.commons.network

import android.annotation.SuppressLint
import android.content.Context

/**
 * The application context for the network kit's helpers; null until the app sets it.
 */
object AppContextHolder {

    @SuppressLint("StaticFieldLeak")
    @JvmStatic
    var appContext: Context? = null

    @JvmStatic
    val context: Context?
        get() = appContext
}
