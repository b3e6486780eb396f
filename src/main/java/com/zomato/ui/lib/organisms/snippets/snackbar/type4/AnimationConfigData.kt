/*
 * Holds the server-driven colors and image for the snackbar title animation, read by Gson and
 * Serializable so it can travel with its parent data. All five fields are private; only the title
 * color can be read, through titleColor.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class AnimationConfigData(
    @SerializedName("overlay_image")
    @Expose
    private val overlayImage: ImageData? = null,
    @SerializedName("title_color")
    @Expose
    private val titleColorData: ColorData? = null,
    @SerializedName("checkout_title_color")
    @Expose
    private val checkoutTitleColor: ColorData? = null,
    @SerializedName("bg_color")
    @Expose
    private val bgColor: ColorData? = null,
    @SerializedName("bg_gradient")
    @Expose
    private val gradientColorData: GradientColorData? = null
) : Serializable {

    /**
     * Start color of the title color animation in SnackbarSnippetType4View.
     */
    val titleColor: ColorData?
        get() = titleColorData
}
