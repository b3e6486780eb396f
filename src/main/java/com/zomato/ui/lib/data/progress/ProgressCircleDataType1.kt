/*
 * Holds a progress-circle snippet read from JSON through Gson keys such as "card", "title" and
 * "progress", with a nested ProgressCircleModel for the circle itself. It plugs into list
 * rendering through the snippet, spacing and title/subtitle interfaces, and getSpacingData hands
 * back spacingConfiguration. The hand-written equals and hashCode use the same seven properties,
 * so equal instances always hash alike.
 */
package com.zomato.ui.lib.data.progress

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.TitleSubtitleData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.lib.data.ContainerViewData
import com.zomato.ui.lib.data.RibbonData
import com.zomato.ui.lib.data.TitleBackgroundModel

class ProgressCircleDataType1(
    @Expose @SerializedName("card") private val cardData: ContainerViewData? = null,

    @Expose @SerializedName("ribbon") private val ribbonData: RibbonData? = null,

    @Expose @SerializedName("title") override val titleData: TextData? = null,

    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,

    @Expose @SerializedName("footer") private val footerData: TitleBackgroundModel? = null,

    @Expose @SerializedName("progress") private val progress: ProgressCircleModel? = null,

    val spacingConfiguration: Spacing? = null

) : BaseSnippetData(),
    SnippetItem,
    AnimatableItem,
    SpacingWrapper,
    TitleSubtitleData {
    override fun getSpacingData(): Spacing? =
        spacingConfiguration

    override fun equals(other: Any?): Boolean {
        // The identity check comes before any field comparison. Any other type, including null, is
        // unequal.
        if (this === other) return true
        if (other !is ProgressCircleDataType1) return false

        if (cardData != other.cardData) return false
        if (ribbonData != other.ribbonData) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (footerData != other.footerData) return false
        if (progress != other.progress) return false
        if (spacingConfiguration != other.spacingConfiguration) return false

        return true
    }

    override fun hashCode(): Int {
        // This is the usual fold with a multiplier of 31, where null counts as 0. If only cardData
        // is set and its hash is 1, the result is 1 × 31^6 = 887503681.
        var result = cardData?.hashCode() ?: 0
        result = 31 * result + (ribbonData?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (footerData?.hashCode() ?: 0)
        result = 31 * result + (progress?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every property under a fixed label, for logging.
     */
    override fun toString(): String {
        return "ProgressCircleDataType1(" +
                "cardDetailData=$cardData, " +
                "ribbonData=$ribbonData, " +
                "titleData=$titleData, " +
                "subtitleData=$subtitleData, " +
                "footerData=$footerData, " +
                "progress=$progress, " +
                "spacingConfiguration=$spacingConfiguration" +
                ")"
    }
}
