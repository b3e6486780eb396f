package com.zomato.ui.lib.organisms.snippets.imagetext.v2type44

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import java.io.Serializable

/**
 * An image with texts and a tag; the image may carry container animations (wobble, bounce, a
 * one-time colour switch) that play after the view is attached when shouldAnimate is set.
 */
data class V2ImageTextSnippetDataType44(
    @Expose @SerializedName("image") val imageData: ImageData2? = null,
    @Expose @SerializedName("right_image") val rightImageData: ImageData2? = null,
    @Expose @SerializedName("image_alpha") val imageAlpha: Float = 1f,
    @Expose @SerializedName("title") val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData2? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData2? = null,
    @Expose @SerializedName("tag") val tagData: TagSnippetData? = null,
    @Expose @SerializedName("should_animate") val shouldAnimate: Boolean = false,
    @Expose @SerializedName("animation_repeat_count") val animationRepeatCount: Int? = null,
    @Expose @SerializedName("animation_repeat_delay") val animationRepeatDelay: Long? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("content_layout_config") val contentLayoutConfig: LayoutConfigData? = null,
    @Expose @SerializedName("container_layout_config") val containerLayoutConfig: LayoutConfigData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    // Set once the colour switch animation has run, so a rebind does not play it again.
    var isColorSwitchDone: Boolean = false
) : BaseSnippetData(), SnippetItem, Serializable {

    /** The item's index in its list, which the shake animation counts from; null when not set. */
    var index: Int? = null
}
