/*
 * Pairs the image for the selected state with the image for the unselected state, each read from
 * JSON under its own key.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData2
import java.io.Serializable

data class FeedbackImageItem(
    @SerializedName("selected_image")
    @Expose
    val selectedData: ImageData2? = null,

    @SerializedName("unselected_image")
    @Expose
    val unSelectedData: ImageData2? = null,
) : Serializable
