/*
 * Models a snippet read from JSON by Gson, where each @SerializedName key fills one nullable
 * property. Any key that is absent is left at its default of null. The top-level class holds the
 * title, subtitles, tag, button, background and click actions, plus two nested containers for the
 * middle and bottom areas. Through its interfaces it exposes the background colour, gradient and
 * actions to shared snippet code.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagSnippetData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitlesHolder
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.GradientColorHolder
import java.io.Serializable

/**
 * The bgColor and gradientColorData overrides are var, so code holding the parsed object can
 * replace them later, while the other properties stay fixed. Each nested type also implements
 * Serializable, because a Serializable outer object must have serializable fields.
 */
data class V3ImageTextSnippetType6Data(
    @Expose @SerializedName("title")
    val titleData: TextData2? = null,
    @Expose @SerializedName("subtitle1")
    val subtitle1Data: TextData2? = null,
    @Expose @SerializedName("subtitle2")
    val subtitle2Data: TextData2? = null,
    @Expose @SerializedName("tag1")
    val tag1Data: TagSnippetData? = null,
    @Expose @SerializedName("button")
    val buttonData: ButtonData? = null,
    @Expose @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("bg_gradient")
    override var gradientColorData: GradientColorData? = null,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: BottomContainer? = null,
    @Expose
    @SerializedName("middle_container")
    val middleContainer: MiddleContainerData? = null
): InteractiveBaseSnippetData(), Serializable, SnippetItem, AnimatableItem,BackgroundColorProvider, GradientColorHolder {

    /**
     * shouldShowShimmer is a nullable var, so it can be switched after parsing, and null must be
     * handled apart from false. This class has its own bg_gradient, separate from the outer
     * gradientColorData.
     */
    data class BottomContainer(
        @Expose @SerializedName("title")
        val titleData: TextData2?=null,
        @Expose
        @SerializedName("show_shimmer")
        var shouldShowShimmer: Boolean? = null,
        @Expose
        @SerializedName("top_separator_gradient")
        val topSeparatorGradient: GradientColorData? = null,
        @Expose
        @SerializedName("bg_gradient")
        val bgGradient: GradientColorData? = null,
    ) : Serializable

    /**
     * The JSON key subtitle1 fills subtitleData here, which is the name TitleSubtitlesHolder
     * requires, even though the outer class calls the same key subtitle1Data.
     */
    data class MiddleContainerData(
        @Expose @SerializedName("title")
        override val titleData: TextData2? = null,
        @Expose @SerializedName("subtitle1")
        override val subtitleData: TextData2? = null,
        @Expose @SerializedName("subtitle2")
        override val subtitle2Data: TextData2? = null,
        @Expose @SerializedName("left_image")
        val leftImage: ImageData2? = null,
    ) : Serializable, TitleSubtitlesHolder
}
