/*
 * Pairs an image and its id with optional panorama settings, each read by Gson from the key in its
 * annotation.
 */
package com.zomato.android.zcommons.sneakpeek

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData

import java.io.Serializable

data class Dining360ImageData(

    @SerializedName("id")
    @Expose
    val id: String? = null,

    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,

    @SerializedName("panorama_config")
    @Expose
    var panoramaConfigData: PanoramaConfigData? = null,

) : Serializable
