/*
 * Model for the transaction detail table, filled by Gson from keys such as items, separator and
 * corner_radius. Fields without annotations come only from the constructor. The overrides expose
 * its spacing, shadow, elevation and corner data to the shared snippet interfaces. equals,
 * hashCode and toString cover all twelve constructor properties; fields inherited from
 * BaseSnippetData take no part in equality.
 */
package com.zomato.ui.lib.organisms.snippets.transactionDetailData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SnippetDisplayConfig
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.lib.data.BackgroundStyleData

/**
 * cornerRadiusModel (key corners) and cornerRadius (key corner_radius) are separate values. The
 * view rounds with cornerRadius, while getCornerRadiusData returns cornerRadiusModel.
 */
class ZTransactionDetailTableViewData(
    @Expose @SerializedName("bg_color") override val bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") override val borderColor: ColorData? = null,
    @Expose @SerializedName("corners") var cornerRadiusModel: CornerRadiusData? = null,
    @Expose @SerializedName("separator") val separatorData: SnippetConfigSeparator? = null,
    @Expose @SerializedName("items") val itemsList: List<ZTransactionDetailTableViewItemData>? = null,
    @Expose @SerializedName("gradient") override val gradientColorData: GradientColorData? = null,
    val layoutConfigData: LayoutConfigData = LayoutConfigData(),
    val spacingConfiguration: SpacingConfiguration? = null,
    override val shouldShowMargin: Boolean? = null,
    val hasElevation: Boolean? = null,
    @Expose @SerializedName("corner_radius") var cornerRadius: Int? = null,
    val shouldIncludeInSnapshot: Boolean? = null
) : BaseSnippetData(), SpacingConfigurationHolder, BackgroundStyleData, SnippetDisplayConfig, SnippetItem {
    /**
     * Returns the constructor-supplied spacing; this property has no Expose or SerializedName
     * annotation.
     */
    override fun getSpacingData(): SpacingConfiguration? {
        return spacingConfiguration
    }

    /**
     * Shadow state comes straight from hasElevation, and null passes through.
     */
    override fun getShadowEnabled(): Boolean? {
        return hasElevation
    }

    /**
     * The elevation value is read from cornerRadius, the same number the view rounds corners with,
     * so corner_radius 8 also reports elevation 8.
     */
    override fun getElevationValue(): Int? {
        return cornerRadius
    }

    override fun getCornerRadiusData(): CornerRadiusData? {
        return cornerRadiusModel
    }

    /**
     * Compares every constructor property. itemsList compares element by element through
     * ZTransactionDetailTableViewItemData.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZTransactionDetailTableViewData) return false

        return bgColor == other.bgColor
                && borderColor == other.borderColor
                && cornerRadiusModel == other.cornerRadiusModel
                && separatorData == other.separatorData
                && itemsList == other.itemsList
                && gradientColorData == other.gradientColorData
                && layoutConfigData == other.layoutConfigData
                && spacingConfiguration == other.spacingConfiguration
                && shouldShowMargin == other.shouldShowMargin
                && hasElevation == other.hasElevation
                && cornerRadius == other.cornerRadius
                && shouldIncludeInSnapshot == other.shouldIncludeInSnapshot

    }

    /**
     * Hashes the same properties in the same order as equals, with multiplier 31 and 0 for each
     * null, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = bgColor?.hashCode() ?: 0
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (cornerRadiusModel?.hashCode() ?: 0)
        result = 31 * result + (separatorData?.hashCode() ?: 0)
        result = 31 * result + (itemsList?.hashCode() ?: 0)
        result = 31 * result + (gradientColorData?.hashCode() ?: 0)
        result = 31 * result + layoutConfigData.hashCode()
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        result = 31 * result + (shouldShowMargin?.hashCode() ?: 0)
        result = 31 * result + (hasElevation?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (shouldIncludeInSnapshot?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZTransactionDetailTableViewData(bgColor=$bgColor, borderColor=$borderColor, cornerRadiusModel=$cornerRadiusModel, separatorData=$separatorData, itemsList=$itemsList, gradientColorData=$gradientColorData, layoutConfigData=$layoutConfigData, spacingConfiguration=$spacingConfiguration, shouldShowMargin=$shouldShowMargin, hasElevation=$hasElevation, cornerRadius=$cornerRadius, shouldIncludeInSnapshot=$shouldIncludeInSnapshot)"
    }
}
