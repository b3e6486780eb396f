/*
 * Holds one image-and-text snippet as Gson reads it from JSON through the @SerializedName keys:
 * content fields for images, title and subtitles, tags, ratings, a toggle and click actions.
 * Through its interfaces, generic list code reads the same object as an image provider, a
 * title-subtitle holder, a background-color and gradient source, a toggle source and a span-aware
 * item. Every field is nullable and defaults to null, so a missing key leaves that field null.
 * withClickAction builds a new instance that differs only in its click action and shares every
 * other object with the source.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.GradientProvider
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.PrimaryToggleProvider
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer

/**
 * spanLayoutConfig, defaultGradientColorData and defaultBackgroundColorData carry no Gson
 * annotations, unlike the other fields, and can be passed through the constructor. Only
 * spanLayoutConfig and bgColor are var, so they are the only fields that can change after
 * construction. shouldShowFullWidth is a nullable Boolean, so null, meaning the key is absent,
 * stays distinct from false.
 */
data class ImageTextSnippetDataType19(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData2? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData2? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData2? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData2? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData2? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("tag")
    @Expose
    val tagData: TagSnippetData? = null,
    @SerializedName("bottom_tag")
    @Expose
    val bottomTagData: TagSnippetData? = null,
    @SerializedName("right_image")
    @Expose
    val rightImageData: ImageData2? = null,
    @SerializedName("left_image")
    @Expose
    val leftImageData: ImageData2? = null,
    @SerializedName("rating_snippets")
    @Expose
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @SerializedName("right_toggle_button")
    @Expose
    val rightToggleButton: ToggleButtonData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("leading_tags")
    @Expose
    val leadingTagsContainer: ImageTagBottomContainer? = null,
    @SerializedName("trailing_tags")
    @Expose
    val trailingTagsContainer: ImageTagBottomContainer? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @SerializedName("should_show_full_width")
    @Expose
    val shouldShowFullWidth: Boolean? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    val defaultGradientColorData: GradientColorData? = null,
    val defaultBackgroundColorData: ColorData? = null
) : InteractiveBaseSnippetData(), ImageDataProvider, TitleSubtitleData, AnimatableItem,
    BackgroundColorProvider, SpanConfigAware, SnippetItem, PrimaryToggleProvider, GradientProvider {

    // The provider members read the snippet's right toggle and default gradient.
    override val primaryToggle: ToggleButtonData? get() = rightToggleButton
    // Of the two default fields, only the gradient is exposed here. The background color provider
    // reads bgColor, and in this class defaultBackgroundColorData is only passed along by
    // withClickAction.
    override fun getGradient(): GradientColorData? = defaultGradientColorData

    /** A copy of this snippet with [action] as its click action (see the companion's withClickAction). */
    fun withClickAction(action: ActionItemData?): ImageTextSnippetDataType19 = withClickAction(this, action)
    // The static routine lets both Java callers and the instance method above share a single copy
    // path.
    companion object {
        // Passes all twenty constructor arguments by position, so their order must match the
        // constructor exactly. A field added to the class must be added here too, or the copy
        // silently gets its default null. @JvmStatic lets Java call it on the class without going
        // through Companion.
        @JvmStatic
        fun withClickAction(data: ImageTextSnippetDataType19, action: ActionItemData?) =
            ImageTextSnippetDataType19(
                data.imageData,
                data.titleData,
                data.subtitleData,
                data.subtitle2Data,
                data.subtitle3Data,
                action,
                data.tagData,
                data.bottomTagData,
                data.rightImageData,
                data.leftImageData,
                data.ratingSnippetItemData,
                data.rightToggleButton,
                data.secondaryClickActions,
                data.leadingTagsContainer,
                data.trailingTagsContainer,
                data.spanLayoutConfig,
                data.shouldShowFullWidth,
                data.bgColor,
                data.defaultGradientColorData,
                data.defaultBackgroundColorData
            )
    }
}
