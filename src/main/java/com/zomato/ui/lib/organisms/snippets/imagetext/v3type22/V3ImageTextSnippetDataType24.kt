/*
 * Holds the parsed JSON for a snippet with title, subtitle, left and right buttons, media, images,
 * a bottom container, a right toggle button, colors and click actions, plus three unannotated
 * fields set in code. Other code reaches the toggle and its state through PrimaryToggleProvider
 * and SelectableIndexHolder: primaryToggle returns rightToggleButton, and selectedIndex reads and
 * writes currentAnimationState. equals, hashCode and toString are written by hand over the same
 * seventeen constructor properties.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type22

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.SubtitleProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.GradientColorHolder
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.rescards.PrimaryToggleProvider
import com.zomato.ui.lib.organisms.snippets.rescards.SelectableIndexHolder

class V3ImageTextSnippetDataType24(
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
    @Expose @SerializedName("left_button") val leftButton: ButtonData? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
    @Expose @SerializedName("media_content") val mediaContent: Media? = null,
    @Expose @SerializedName("top_image") val topImage: ImageData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainerData: BottomContainer? = null,
    @Expose @SerializedName("right_toggle_button") val rightToggleButton: ToggleButtonData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("snippet_gradient") var snippetGradient: GradientColorData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") private val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("border_color") val borderColorData: ColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    var currentAnimationState: Int = 0,
    override var gradientColorData: GradientColorData? = null,
) : BaseSnippetData(), BackgroundColorProvider, SnippetItem, TitleProvider, SubtitleProvider, GradientColorHolder, PrimaryToggleProvider, SelectableIndexHolder, AnimatableItem, SpanConfigAware {

    // V3ImageTextViewRendererType24 matches TogglePayload ids against primaryToggle?.id of the
    // holder's current data, so this getter decides which toggle payloads animate a snippet built
    // from this type.
    override val primaryToggle: ToggleButtonData?
        get() = rightToggleButton

    // The selected index is kept in currentAnimationState (the toggle's animation state).
    override var selectedIndex: Int
        get() = currentAnimationState
        set(value) {
            // currentAnimationState takes part in equals and hashCode, so setting selectedIndex
            // changes both results. Two snippets that differ only in selected index are unequal.
            currentAnimationState = value
        }

    // The "bottom_container" under the name the holder reads it by.
    val bottomContainer: BottomContainer? get() = bottomContainerData

    // Compares every constructor property in declaration order, including the private
    // secondaryClickActions and the code-set currentAnimationState, and returns false at the first
    // difference. Several of these properties are var, so the result for the same pair of objects
    // can change after one of them is reassigned.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null and any object of another type return false here.
        if (other !is V3ImageTextSnippetDataType24) return false

        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (leftButton != other.leftButton) return false
        if (rightButton != other.rightButton) return false
        if (mediaContent != other.mediaContent) return false
        if (topImage != other.topImage) return false
        if (bottomContainerData != other.bottomContainerData) return false
        if (rightToggleButton != other.rightToggleButton) return false
        if (image != other.image) return false
        if (bgColor != other.bgColor) return false
        if (snippetGradient != other.snippetGradient) return false
        if (clickAction != other.clickAction) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (borderColorData != other.borderColorData) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (currentAnimationState != other.currentAnimationState) return false
        if (gradientColorData != other.gradientColorData) return false
        return true
    }

    // Folds the same seventeen properties as equals with the 31-multiplier scheme and counts a
    // null property as 0, so objects that are equal under equals get the same hash. With every
    // property null and currentAnimationState 1, the result stays 0 until the
    // currentAnimationState step gives 31*0+1 = 1, and the last step gives 31*1+0 = 31.
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (leftButton?.hashCode() ?: 0)
        result = 31 * result + (rightButton?.hashCode() ?: 0)
        result = 31 * result + (mediaContent?.hashCode() ?: 0)
        result = 31 * result + (topImage?.hashCode() ?: 0)
        result = 31 * result + (bottomContainerData?.hashCode() ?: 0)
        result = 31 * result + (rightToggleButton?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (snippetGradient?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (borderColorData?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        // The Int is added as it is, with no null check or hashCode call, because it cannot be
        // null.
        result = 31 * result + currentAnimationState
        result = 31 * result + (gradientColorData?.hashCode() ?: 0)
        return result
    }

    // Prints property names, so the bottom container appears as bottomContainerData rather than
    // through the bottomContainer getter, and the private secondaryClickActions is included.
    override fun toString(): String {
        return "V3ImageTextSnippetDataType24(titleData=$titleData, subtitleData=$subtitleData, leftButton=$leftButton, rightButton=$rightButton, mediaContent=$mediaContent, topImage=$topImage, bottomContainerData=$bottomContainerData, rightToggleButton=$rightToggleButton, image=$image, bgColor=$bgColor, snippetGradient=$snippetGradient, clickAction=$clickAction, secondaryClickActions=$secondaryClickActions, borderColorData=$borderColorData, spanLayoutConfig=$spanLayoutConfig, currentAnimationState=$currentAnimationState, gradientColorData=$gradientColorData)"
    }
}
