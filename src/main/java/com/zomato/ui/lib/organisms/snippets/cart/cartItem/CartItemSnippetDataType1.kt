package com.zomato.ui.lib.organisms.snippets.cart.cartItem

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

/**
 * Gson model of a cart item row ([CartItemSnippetType1View]): left image, up to four subtitles
 * (the second with an optional truncated text, the fourth with an optional animation), two
 * horizontal thumbnails, a button, a right title and a stepper. Layout config is set in code.
 */
data class CartItemSnippetDataType1(
    @Expose @SerializedName("left_image") val leftImageData: ImageData2? = null,
    @Expose @SerializedName("title") val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData2? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData2? = null,
    @Expose @SerializedName("subtitle2_truncated_text") val subtitle2TruncatedText: String? = null,
    @Expose @SerializedName("subtitle3") val subtitle3Data: TextData2? = null,
    @Expose @SerializedName("subtitle4") val subtitle4Data: TextData2? = null,
    @Expose @SerializedName("horizontal_image_1") val horizontalImageData1: ImageData2? = null,
    @Expose @SerializedName("horizontal_image_2") val horizontalImageData2: ImageData2? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("right_title") val rightTitleData: TextData2? = null,
    @Expose @SerializedName("stepper") val stepperData: StepperData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("bg_gradient") val gradientColorData: GradientColorData? = null,
    val layoutConfigData: LayoutConfigData? = null,
) : BaseSnippetData(), SnippetItem, AnimatableItem
