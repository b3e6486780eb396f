/*
 * Gson-parsed model of a snippet's left area, combining images, background styling, a nested
 * BottomContainerData and corner rounding; every field is nullable and defaults to null, so any
 * key missing from the JSON leaves that part unset.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import java.io.Serializable

data class LeftContainerData(

    @Expose @SerializedName("image") val imageData: ImageData2?  = null,
    @Expose @SerializedName("images") val images: List<ImageData2>?  = null,
    @Expose @SerializedName("bg_image") val bgImageData: ImageData2?  = null,
    @Expose @SerializedName("bg_color") val bgColorData: ColorData?  = null,
    @Expose @SerializedName("top_left_image") val topLeftImageData: ImageData2?  = null,
    @Expose @SerializedName("bottom_container") val bottomContainerData: BottomContainerData?  = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null
) : Serializable
