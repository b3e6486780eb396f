package com.zomato.ui.lib.organisms.snippets.imagetext.v2type79

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData2
import java.io.Serializable

/**
 * The left side of the type 79 snippet: an image, or an icon where no image is given.
 */
data class LeftContainerData(
    @SerializedName("image")
    @Expose
    val image: ImageData2? = null,

    @SerializedName("icon")
    @Expose
    val icon: IconData? = null,
) : Serializable
