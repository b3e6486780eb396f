/*
 * Model for a game button that Gson fills from JSON: a title, foreground, background and top
 * images, a border, a solid or gradient background, a click action, a disabled flag, a title
 * background color and a title-alignment flag. Every field is private and nullable and is matched
 * to a snake_case key through @SerializedName.
 */
package com.zomato.android.zcommons.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Every parameter defaults to null, so a key missing from the JSON stays null. For isDisabled and
 * bottomAlignTitle, which are Boolean?, that means callers must tell an absent value apart from
 * false. Extending BaseTrackingData and implementing Serializable lets the object carry tracking
 * fields and be passed through Java serialization.
 */
data class GameButtonDataType1(
    @SerializedName("title")
    @Expose
    private val title: TextData2? = null,
    @SerializedName("foreground_image")
    @Expose
    private val fgImage: ImageData2? = null,
    @SerializedName("background_image")
    @Expose
    private val bgImage: ImageData2? = null,
    @SerializedName("top_image")
    @Expose
    private val topImage: ImageData2? = null,
    @SerializedName("border")
    @Expose
    private val border: Border? = null,
    @SerializedName("bg_color")
    @Expose
    private val bgColor: ColorData? = null,
    @SerializedName("bg_gradient")
    @Expose
    private val bgGradientColor: GradientColorData? = null,
    @SerializedName("click_action")
    @Expose
    private val clickAction: ActionItemData? = null,
    @SerializedName("is_disabled")
    @Expose
    private val isDisabled: Boolean? = null,
    @SerializedName("title_bg_color")
    @Expose
    private val titleBgColor: ColorData? = null,
    @SerializedName("should_bottom_align_title")
    @Expose
    private val bottomAlignTitle: Boolean? = null
) : BaseTrackingData(), Serializable
