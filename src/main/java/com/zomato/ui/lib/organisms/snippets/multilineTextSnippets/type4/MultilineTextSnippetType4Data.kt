/*
 * Holds the parsed JSON for one multiline text snippet: colours for background, border, gradient
 * and container, corner data, a separator, an aero border flag and the list of row items. Gson
 * fills the annotated constructor fields and the side_spacing property. The last six constructor
 * values carry no @Expose, so a Gson built to require @Expose leaves them at null.
 * MultilineTextSnippetType4Renderer is typed to this class, and the overrides answer
 * SpacingWrapper and BackgroundStyleData queries from its own fields.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.lib.data.BackgroundStyleData

/**
 * Because this is a data class, equals, hashCode, copy and toString use only the constructor
 * values, so sideSpacing, declared in the body, is left out of all four.
 */
data class MultilineTextSnippetType4Data(
    @SerializedName("bg_color")
    @Expose
    override val bgColor: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    override val borderColor: ColorData? = null,

    @SerializedName("corners")
    @Expose
    private var cornerRadiusModel: CornerRadiusData? = null,

    @SerializedName("separator")
    @Expose
    val separatorData: SnippetConfigSeparator? = null,

    @SerializedName("items")
    @Expose
    val itemsList: List<MultilineTextSnippetType4ItemData>? = null,

    @SerializedName("gradient")
    @Expose
    override val gradientColorData: GradientColorData? = null,

    @SerializedName("should_show_aero_border")
    @Expose
    val shouldShowAeroBorder: Boolean? = null,

    @SerializedName("container_bg_color")
    @Expose
    val containerBgColorData: ColorData? = null,

    val spacingConfiguration: Spacing? = null,
    val shouldShowMargin: Boolean? = null,
    val hasElevation: Boolean? = null,
    val cornerRadius: Int? = null,
    val itemViewPadding: LayoutConfigData? = null,
    val rootViewPadding: LayoutConfigData? = null
) : SnippetItem, SpacingWrapper, BackgroundStyleData {

    /** The side spacing in px around the snippet's card (also its corner radius); null for the page side spacing. */
    @SerializedName("side_spacing") @Expose var sideSpacing: Int? = null

    override fun isBorderVisible(): Boolean? {
        return hasElevation
    }

    /**
     * Each of the four edge spacings is worked out again on every read by passing this object to
     * SpacingWrapper.SpacingHelper. Nothing is stored here.
     */
    override val bottomSpacing: Int
        get() = SpacingWrapper.SpacingHelper.bottomSpacingOrDefault(this)

    override val leftSpacing: Int
        get() = SpacingWrapper.SpacingHelper.leftSpacingOrDefault(this)

    override val rightSpacing: Int
        get() = SpacingWrapper.SpacingHelper.rightSpacingOrDefault(this)

    override val topSpacing: Int
        get() = SpacingWrapper.SpacingHelper.topSpacingOrDefault(this)

    override fun getElevation(): Int? {
        return cornerRadius
    }

    override fun isShadowEnabled(): Boolean? {
        return shouldShowMargin
    }

    /**
     * Returns the spacingConfiguration given at construction, which is null when the caller
     * supplies none.
     */
    override fun getSpacingData(): Spacing? {
        return spacingConfiguration
    }

    /**
     * The "corners" object is held in a private var, so outside code can read it only through this
     * override.
     */
    override fun getCornerRadius(): CornerRadiusData? {
        return cornerRadiusModel
    }
}
