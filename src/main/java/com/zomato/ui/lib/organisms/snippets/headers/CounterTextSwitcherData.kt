/*
 * Serializable, Gson-mapped content for one state of the counter header. It holds a background
 * gradient and image, a prefix image, prefix and suffix text around a counter, a title, a
 * subtitle, an image scale factor and a click action for the overlay animation. Every field is
 * nullable with a null default. No equals is defined, so instances compare by identity.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class CounterTextSwitcherData(
    @Expose @SerializedName("bg_gradient")
    val bgGradientColorData: GradientColorData? = null,
    @Expose @SerializedName("prefix_image")
    val prefixImage: ImageData? = null,
    @Expose @SerializedName("bg_image")
    val image: ImageData? = null,
    @Expose @SerializedName("prefix_text")
    val prefixText: TextData? = null,
    @Expose @SerializedName("suffix_text")
    val suffixText: TextData? = null,
    @Expose @SerializedName("title_text")
    val titleData: TextData? = null,
    @Expose @SerializedName("counter_data")
    val counterData: TextSwitcherCounterData? = null,
    @Expose @SerializedName("subtitle")
    val subTitleData: TextData? = null,
    @Expose @SerializedName("image_scale_factor")
    val imageScaleFactor: Float? = null,
    @Expose @SerializedName("overlay_animation_click_action")
    val overlayAnimationClickAction: ActionItemData? = null
) : Serializable
