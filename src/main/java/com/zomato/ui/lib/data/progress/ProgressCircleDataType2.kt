/*
 * Carries the second progress-circle snippet layout, which is built in code rather than annotated
 * for JSON. It uses ProgressCircleModelV2 for the circle and requires a TextData3 title and
 * subtitle. As a data class, its equals, hashCode and copy come from all nine constructor
 * properties. Spacing is exposed through getSpacingData, and grid span through the mutable
 * spanLayoutConfig.
 */
package com.zomato.ui.lib.data.progress

import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.lib.data.ContainerViewData
import com.zomato.ui.lib.data.RibbonData
import com.zomato.ui.lib.data.TitleBackgroundModel

data class ProgressCircleDataType2(
    val cardData: ContainerViewData?,
    val ribbonData: RibbonData?,
    val titleData: TextData3,
    val subTitleData: TextData3,
    val footerData: TitleBackgroundModel?,
    val progressData: ProgressCircleModelV2?,
    private val spacingConfiguration: Spacing? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val progressCircleSize: Int? = null,
) : BaseSnippetData(),
    SnippetItem,
    AnimatableItem,
    SpacingWrapper,
    SpanConfigAware {

    companion object {}

    override fun getSpacingData(): Spacing? =
        spacingConfiguration

    /**
     * Only the text form is replaced here; equality stays generated.
     */
    override fun toString(): String {
        return "ZProgressCircleDataType1(" +
                "cardDetailData=$cardData, " +
                "ribbonData=$ribbonData, " +
                "titleData=$titleData, " +
                "subTitleData=$subTitleData, " +
                "footerData=$footerData, " +
                "progressData=$progressData, " +
                "spacingConfiguration=$spacingConfiguration, " +
                "spanLayoutConfig=$spanLayoutConfig, " +
                "progressCircleSize=$progressCircleSize" +
                ")"
    }
}
