/*
 * Holds the look of an item's selected state, parsed by Gson from JSON: an icon, a title, an image
 * and three separate colour sources. Every field is nullable and defaults to null, so a missing
 * key leaves it empty. The hand-written toString prints the Kotlin property names, not the JSON
 * keys.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type38

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The JSON key "color" fills background and "bg_color" fills bgColor; they are separate fields,
 * and this class does not choose between them or the gradient.
 */
data class SelectedOverlayData(
    @SerializedName("icon")
    @Expose
    val icon: IconData? = null,
    @SerializedName("color")
    @Expose
    val background: ColorData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,
    @SerializedName("gradient")
    @Expose
    val gradient: GradientColorData? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null
) : Serializable {
    /**
     * Replaces the data-class toString, so a property added to the constructor must also be added
     * here to appear in logs.
     */
    override fun toString(): String {
        return "SelectedOverlayData(icon=$icon, background=$background, title=$title, " +
                "bgColor=$bgColor, gradient=$gradient, image=$image)"
    }
}
