/*
 * Groups three optional images read from the keys initial, intermediate and final; a missing key
 * leaves its image null.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class Asset(
    @Expose
    @SerializedName("initial")
    val initial: ImageData? = null,
    @Expose
    @SerializedName("intermediate")
    val intermediate: ImageData? = null,
    @Expose
    @SerializedName("final")
    val `final`: ImageData? = null
) : Serializable
