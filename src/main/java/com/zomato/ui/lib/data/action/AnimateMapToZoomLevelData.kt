/*
 * Serializable Gson payload with one optional zoom_level float, left null when the JSON omits it.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AnimateMapToZoomLevelData(

    @SerializedName("zoom_level")
    @Expose
    private val zoomLevel: Float? = null

) : Serializable
