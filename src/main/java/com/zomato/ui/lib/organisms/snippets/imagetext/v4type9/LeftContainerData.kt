/*
 * Holds the snippet's left-container images, which Gson fills from the "image" and
 * "top_left_image" keys; either one stays null when its key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class LeftContainerData(
        @SerializedName("image")
        @Expose
        val imageData: ImageData? = null,
        @SerializedName("top_left_image")
        @Expose
        val topLeftImageData: ImageData? = null,
) : Serializable
