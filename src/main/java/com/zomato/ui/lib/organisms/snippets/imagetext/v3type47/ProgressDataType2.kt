/*
 * Describes a progress bar read from JSON by Gson. It carries the value, fill colors, background,
 * shadow, title, corner radius, left and right images, and whether to animate to completion. Every
 * field is optional.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type47

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

data class ProgressDataType2(
    @SerializedName("progress")
    @Expose
    var progress: Int? = null,

    @SerializedName("progress_colors")
    @Expose
    val progressColors: List<ColorData>? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("shadow_color")
    @Expose
    val shadowColor: ColorData? = null,

    @SerializedName("title")
    @Expose
    val title: TextData2? = null,

    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int? = null,

    @SerializedName("should_animate_to_completion")
    @Expose
    val shouldAnimateToCompletion: Boolean? = null,

    @SerializedName(value = "image", alternate = ["left_image"])
    @Expose
    val leftImage: ImageData2? = null,

    @SerializedName("right_image")
    @Expose
    val rightImage: ImageData2? = null
) : Serializable
