/*
 * Carries the full state of a type-3 timer snippet: Gson-mapped icon, colors, texts, gradient,
 * right container, overlay and id, plus spacing and layout settings passed in code. Equality is
 * handwritten over all ten constructor properties, and hashCode and toString walk the same
 * properties in the same order, so a new constructor property must be added to all three to keep
 * equals and hashCode consistent.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper

/**
 * Not a data class, so the members below supply value equality; the nested RightContainer and
 * OverlayContainerData are data classes, so changing their progress or flags also changes whether
 * two snippets are equal.
 */
@Suppress("unused")
class TimerSnippetDataType3(
    /**
     * Icon shown at the left of the snippet.
     * */
    @SerializedName("icon")
    @Expose
    var leftIconData: IconData? = null,

    /**
     * Receives a background color for the widget.
     * */
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    /**
     * Title text to be displayed
     * */
    @SerializedName("title")
    @Expose
    override var titleData: TextData2? = null,

    /**
     * Subtitle text to be displayed
     * */
    @SerializedName("subtitle1")
    @Expose
    override var subtitleData: TextData2? = null,

    /**
     * Gradient color data for the snippet.
     * */
    @SerializedName("gradient")
    @Expose
    var gradientColorData: GradientColorData? = null,

    /**
     * Right container holding a top and a bottom section.
     * */
    @SerializedName("right_container")
    @Expose
    var rightContainer: RightContainer? = null,

    @SerializedName("overlay_data")
    @Expose
    val overlayContainerData: OverlayContainerData? = null,

    /**
     * Spacing model - [Spacing] - for the snippet.
     * */
    val spacingConfiguration: Spacing? = null,

    /**
     * Additional data which can be used for configuring layout attributes.
     * */
    val layoutConfigData: LayoutConfigData = LayoutConfigData(),

    /**
     * Identifier of the snippet.
     * */
    @SerializedName("id")
    @Expose
    override val id: String? = null
) : BaseSnippetData(), SnippetItem, TitleSubtitleData, SpacingWrapper, BackgroundColorProvider,
    Identifiable {
    /**
     * Returns the spacingConfiguration passed to the constructor, which stays null unless code
     * supplies it, since it has no JSON key.
     */
    override fun getSpacingData(): Spacing? = spacingConfiguration


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimerSnippetDataType3) return false

        // Compares property by property with ==, which calls each value's equals and treats two
        // nulls as equal; the first mismatch returns false.
        if (leftIconData != other.leftIconData) return false
        if (bgColor != other.bgColor) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (gradientColorData != other.gradientColorData) return false
        if (rightContainer != other.rightContainer) return false
        if (overlayContainerData != other.overlayContainerData) return false
        if (spacingConfiguration != other.spacingConfiguration) return false
        if (layoutConfigData != other.layoutConfigData) return false
        if (id != other.id) return false

        return true
    }

    /**
     * Combines property hashes by multiplying by 31, with null counting as 0; e.g. with every
     * nullable property null and layoutConfigData hashing to h, result stays 0 until h is added,
     * and the final id step gives 31 * h.
     */
    override fun hashCode(): Int {
        var result = leftIconData?.hashCode() ?: 0
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (gradientColorData?.hashCode() ?: 0)
        result = 31 * result + (rightContainer?.hashCode() ?: 0)
        result = 31 * result + (overlayContainerData?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        // layoutConfigData is non-null, so its hash is taken directly.
        result = 31 * result + layoutConfigData.hashCode()
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints the ten properties in constructor order; nested data classes add their own generated
     * text.
     */
    override fun toString(): String {
        return "TimerSnippetDataType3(leftIconData=$leftIconData, bgColor=$bgColor, titleData=$titleData, subtitleData=$subtitleData, gradientColorData=$gradientColorData, rightContainer=$rightContainer, overlayContainerData=$overlayContainerData, spacingConfiguration=$spacingConfiguration, layoutConfigData=$layoutConfigData, id=$id)"
    }


}
