package com.zomato.commons.network

import android.content.Context

/**
 * The application context for the network kit's helpers: the one the network kit is started with
 * (NetworkInitializer.appContext, which the app sets as it starts); null until then.
 */
object AppContextHolder {

    @JvmStatic
    var appContext: Context?
        get() = NetworkInitializer.appContext
        set(value) {
            NetworkInitializer.appContext = value
        }

    @JvmStatic
    val context: Context?
        get() = appContext
}
