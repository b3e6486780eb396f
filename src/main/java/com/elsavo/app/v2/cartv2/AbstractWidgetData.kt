package com.elsavo.app.v2.cartv2

import com.elsavo.network.GsonHolder
import com.google.gson.Gson

/** Data of a server-driven widget or popup; its JSON is read with [getGsonInstance]. */
abstract class AbstractWidgetData {
    companion object {
        /** The app's shared Gson. */
        fun getGsonInstance(): Gson = GsonHolder.gson
    }
}
