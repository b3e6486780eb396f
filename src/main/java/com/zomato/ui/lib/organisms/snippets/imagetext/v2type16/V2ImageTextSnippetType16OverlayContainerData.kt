package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * The overlay of the v2 type 16 card's image: the colour the main image is tinted with and the
 * image drawn over it.
 */
data class V2ImageTextSnippetType16OverlayContainerData(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null
) : Serializable
