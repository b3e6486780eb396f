package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Border drawn with separate left and right gradients; gradientWidth and marginConfigData stay
 * null when the JSON omits them.
 */
data class SnippetBorderGradientConfigData(
    @Expose @SerializedName("left_gradient")
    val leftGradient: GradientColorData? = null,
    @Expose @SerializedName("right_gradient")
    val rightGradient: GradientColorData? = null,
    @Expose @SerializedName("gradient_width")
    val gradientWidth: Int? = null,
    @Expose @SerializedName("margin_config_data")
    val marginConfigData: MarginConfigData? = null
) : Serializable {

    /** Corner radius of the gradient views, a dimension resource; null keeps the holder's default. */
    @Expose @SerializedName("radius")
    val radius: Int? = null
}
