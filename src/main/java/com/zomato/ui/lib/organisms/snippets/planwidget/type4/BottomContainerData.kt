/*
 * Gson-mapped, serializable model for the bottom area of the type 4 plan widget: a title, a right
 * button, a gradient, a left image and a tooltip. Every field defaults to null, so a key missing
 * from the JSON leaves it null.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import java.io.Serializable

/**
 * The fields are private, so Kotlin code outside this class cannot read them through properties;
 * Gson still fills them by reflection.
 */
data class BottomContainerData(
    @Expose
    @SerializedName("title")
    private val title: TextData? = null,

    @Expose
    @SerializedName("right_button")
    private val rightButton: ButtonData? = null,

    @Expose
    @SerializedName("gradient")
    private val gradient: GradientColorData? = null,

    @Expose
    @SerializedName("left_image")
    private val leftImage: ImageData? = null,

    @Expose
    @SerializedName("tooltip")
    private val toolTipDataContainer: ZTooltipDataContainer? = null
): Serializable
