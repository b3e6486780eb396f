/*
 * Describes the styling of a card's top area for JSON mapping: a title, background color or
 * gradient, image, transparency and border settings. Every field is nullable and defaults to null,
 * so any subset may be present.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TopContainer(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("bg_color") var bgColor: ColorData? = null,
    @Expose @SerializedName(value = "gradient", alternate = ["bg_gradient"]) var bgGradient: GradientColorData? = null,
    @Expose @SerializedName("image") var image: ImageData2? = null,
    @Expose @SerializedName("transparency") val transparency: Float? = null,
    @Expose @SerializedName("border_width") val borderWidth: Float? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
) : Serializable
