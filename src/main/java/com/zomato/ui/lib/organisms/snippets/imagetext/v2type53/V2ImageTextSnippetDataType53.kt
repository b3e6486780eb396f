/*
 * Holds the server-driven data for one image-and-text snippet: title, three subtitles, foreground
 * and background images, a button, a click action, left and right timers, colors, a gradient,
 * border, corner radius and animation settings. Each annotated field is read from the JSON key
 * named in its @SerializedName, and all of those are nullable, so any key may be absent. The class
 * implements the shared snippet interfaces, so generic list and rendering code reaches the title,
 * subtitles, image, click action, border and background through them. id, shouldAnimate and
 * animationConfig are private vars; id and shouldAnimate change after parsing only through setId
 * and setEnabled.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type53

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.AnimationConfig
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BorderHolder
import com.zomato.ui.atomiclib.data.interfaces.IdHolder
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2DataProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.TimerData

/**
 * bgColor, the BackgroundColorProvider value, is the only parameter with neither annotations nor a
 * default, so every Kotlin caller must pass it; the "bg_color" key fills snippetBgColor instead.
 * shouldCenterRightImage defaults to false where the other flags default to null.
 */
data class V2ImageTextSnippetDataType53(
    @Expose @SerializedName("title")
    override val titleData: TextData2? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData2? = null,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData2? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData2? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData2? = null,
    @SerializedName("bg_image")
    @Expose
    val bgImageData: ImageData2? = null,
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("bg_color")
    @Expose
    val snippetBgColor: ColorData? = null,
    @SerializedName("left_timer")
    @Expose
    val leftTimer: TimerData? = null,
    @SerializedName("right_timer")
    @Expose
    val rightTimer: TimerData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Int? = null,
    @SerializedName("gradient")
    @Expose
    val gradientColorData: GradientColorData? = null,
    @SerializedName("bg_animation")
    @Expose
    val bgAnimation: AnimationData? = null,
    @SerializedName("id")
    @Expose
    private var id: String? = null,
    @SerializedName("should_animate")
    @Expose
    private var shouldAnimate: Boolean? = null,
    @SerializedName("should_center_right_image")
    @Expose
    val shouldCenterRightImage: Boolean? = false,
    override var bgColor: ColorData?,
    @SerializedName("subtitle1_gradient_data")
    @Expose
    val subtitle1GradientColorData: GradientColorData? = null,
    @SerializedName("tilted_bg_color")
    @Expose
    val tiltedBgColor: ColorData? = null,
    @SerializedName("animation_config")
    @Expose
    private var animationConfig: AnimationConfig? = null
    ) : BaseSnippetData(), Subtitle2DataProvider, ImageDataProvider, BorderHolder, SnippetItem,
    AnimatableItem, IdHolder, BackgroundColorProvider {

    // Second name for subtitle2Data, the value parsed from "subtitle2"; it reads that field on
    // each access, so the two never differ.
    val subtitle2TextData: TextData2?
        get() = subtitle2Data

    // AnimatableItem entry point: the flag passed in, null included, overwrites shouldAnimate,
    // which starts as the value parsed from "should_animate".
    override fun setEnabled(b: Boolean?) {
        shouldAnimate = b

    }

    // IdHolder writes the "id" field.
    override fun setId(id: String?) {
        // A null argument clears the parsed id.
        this.id = id
    }

}
