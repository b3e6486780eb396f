/*
 * Maps one text switcher container from JSON: a title, a gradient or flat background, a left image
 * and a nested counter, with each field left null when its key is missing.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Only titleData is public, because it overrides TitleProvider; the private fields have no
 * accessors here, so Gson fills them by reflection.
 */
data class TextSwitcherCustomContainerData(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("bg_gradient") private val gradientBGColor: GradientColorData? = null,
    @Expose @SerializedName("bg_color") private val bgColor: ColorData? = null,
    @Expose @SerializedName("left_image") private val leftImage: ImageData? = null,
    @Expose @SerializedName("counter_data") private val counterData: TextSwitcherCustomCounterData? = null
) : Serializable, TitleProvider
