package com.elsavo.network

import android.app.Application
import com.google.gson.Gson

/**
 * The shared Gson of the ordering module, with the application and the network communicator that
 * the host app hands over at start. [gson] and [instance] are the same holder under the names its
 * callers use; setting either replaces the shared Gson.
 */
object GsonHolder {

    @get:JvmName("gsonField")
    @set:JvmName("gsonField")
    var gson: Gson = Gson()

    @get:JvmName("instanceField")
    @set:JvmName("instanceField")
    var instance: Gson
        get() = gson
        set(value) {
            gson = value
        }

    /** Plain Gson for turning objects into maps of their serialized names. */
    val mapGson: Gson by lazy { Gson() }

    var application: Application? = null

    var communicator: HPNetworkConfig.Communicator? = null

    @JvmStatic
    fun getGson(): Gson = gson

    @JvmStatic
    fun setGson(gson: Gson) {
        this.gson = gson
    }

    @JvmStatic
    fun getInstance(): Gson = gson

    @JvmStatic
    fun get(): Gson = gson

    @JvmStatic
    fun getGsonInstance(): Gson = gson

    @JvmStatic
    fun getGsonObject(): Gson = gson
}
