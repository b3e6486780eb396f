/*
 * Converts the Gson savings-snippet model into the display model used by the list UI and holds the
 * result. fromNetworkData maps each container field by field, wrapping texts in TextData3 and
 * colors in ColorResolver and reducing the separator to a boolean. The caller supplies the
 * spacing, which getSpacingData then returns. Equality covers the two containers, the border color
 * and the spacing.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type1

import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem

class ZSavingSnippetDataType1(
    val topContainer : ZSavingSnippetTopContainer? = null,
    val bottomContainer : ZSavingSnippetBottomContainer? = null,
    val borderColor : ColorResolver? = null,
    val spacingConfiguration: Spacing? = null
) : BaseSnippetData(), SnippetItem, SpacingWrapper, AnimatableItem {
    /**
     * Returns the spacing passed in at construction, or null when none was given.
     */
    override fun getSpacingData(): Spacing? = spacingConfiguration


    companion object {
        /**
         * A null container or border color in the input stays null in the output, and only the
         * ones present are converted. The subtitle fields are swapped a second time here, so the
         * JSON "subtitle" text ends up in subtitleData and "subtitle2" in subtitle2Data. Each text
         * field passes its own fixed integer to fromTextModel. showBottomSeparator is true only
         * when the separator's type string is "line", and it is false when the separator or its
         * type is missing.
         */
        fun fromNetworkData(networkData: SavingSnippetDataType1, spacingConfiguration: Spacing?): ZSavingSnippetDataType1 {
            // The network "subtitle" fills subtitle2Data and the network "subtitle2" fills subtitleData.
            return ZSavingSnippetDataType1(
                topContainer = networkData.topContainer?.let { top ->
                    ZSavingSnippetTopContainer(
                        titleData = TextData3.factory.fromTextModel(24, top.titleData),
                        subtitle2Data = TextData3.factory.fromTextModel(39, top.subtitleData),
                        subtitleData = TextData3.factory.fromTextModel(13, top.subtitle2Data),
                        bgColor = top.bgColor?.let { ColorResolver.create(it) },
                        showBottomSeparator = top.bottomSeparator?.snippetConfigSeparatorType?.type == "line"
                    )
                },
                bottomContainer = networkData.bottomContainer?.let { bottom ->
                    ZSavingSnippetBottomContainer(
                        titleData = TextData3.factory.fromTextModel(22, bottom.titleData),
                        subtitle2Data = TextData3.factory.fromTextModel(25, bottom.subtitleData),
                        subtitleData = TextData3.factory.fromTextModel(22, bottom.subtitle2Data),
                        bgColor = bottom.bgColor?.let { ColorResolver.create(it) },
                        button = bottom.button
                    )
                },
                borderColor = networkData.borderColor?.let { ColorResolver.create(it) },
                spacingConfiguration = spacingConfiguration
            )
        }
    }

    /**
     * Two snippets are equal only when both containers, the border color and the spacing are all
     * equal; the nested containers compare through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZSavingSnippetDataType1) return false
        if (topContainer != other.topContainer) return false
        if (bottomContainer != other.bottomContainer) return false
        if (borderColor != other.borderColor) return false
        if (spacingConfiguration != other.spacingConfiguration) return false
        return true
    }

    override fun hashCode(): Int {
        var result = topContainer?.hashCode() ?: 0
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZSavingSnippetDataType1(" +
            "topContainer=$topContainer, " +
            "bottomContainer=$bottomContainer, " +
            "borderColor=$borderColor, " +
            "spacingConfiguration=$spacingConfiguration" +
            ")"
    }
}
