/*
 * Keeps pitch and yaw as nullable floats, so an absent key stays null rather than becoming zero.
 */
package com.zomato.android.zcommons.sneakpeek

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PanoramaConfigData(

    @SerializedName("pitch")
    @Expose
    val pitch: Float? = null,

    @SerializedName("yaw")
    @Expose
    val yaw: Float? = null,

) : Serializable
