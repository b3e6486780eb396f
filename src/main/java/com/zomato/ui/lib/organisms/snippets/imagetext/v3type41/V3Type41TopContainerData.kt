/*
 * Gson model for the snippet's top container, reached through getTopContainerData. Every field is
 * nullable. It carries both a solid bg_color and a bg_gradient, and nothing here decides which one
 * applies when both are set.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type41

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2

import java.io.Serializable

data class V3Type41TopContainerData(

    @Expose @SerializedName("image")
    val image: ImageData2? = null,

    @Expose @SerializedName("title")
    val titleData: TextData2? = null,

    @Expose @SerializedName("bg_color")
    val bgColor: ColorData? = null,

    @Expose @SerializedName("bg_gradient")
    val bgGradient: GradientColorData? = null

): Serializable
