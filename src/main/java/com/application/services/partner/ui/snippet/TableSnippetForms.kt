package com.application.services.partner.ui.snippet

import com.application.services.partner.ui.snippet.model.BottomContainerData
import com.application.services.partner.ui.snippet.model.MultiLineTextTableSnippetType1Data
import com.application.services.partner.ui.snippet.model.SpacingConfig
import com.application.services.partner.ui.snippet.model.TopContainerData
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.snippet.HorizontalTextWithWeightData
import com.application.services.uikit.snippet.LeftImageWithTitleAndIconData
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/*
 * The forms that the table snippet's curation (getTableSnippetType1Items, GetTableSnippetType1Lambda)
 * calls, over the kit's list items.
 */

/** The header row of a snippet built from its top container (getTopContainerData). */
suspend fun SnippetCuratorHelper.buildTopContainer(
    topContainer: TopContainerData,
    markdownParser: MarkdownParser?,
    isLtr: Boolean,
): LeftImageWithTitleAndIconData = getTopContainerData(topContainer, markdownParser, isLtr)

/** The rows of a table snippet, on [bgConfig] and with [layoutConfig] (getTableSnippetType1Items). */
suspend fun SnippetCurator.getTableItems(
    snippetData: MultiLineTextTableSnippetType1Data,
    bgConfig: BgConfigData?,
    layoutConfig: LayoutConfigData?,
): List<ListItem> = getTableSnippetType1Items(snippetData, bgConfig, layoutConfig)

/** A snippet's bottom container as a list row (its title row). */
suspend fun BottomContainerData.toListItem(markdownParser: MarkdownParser): ListItem = toTitleData(markdownParser)

/** The corner radius of the table's header, as a dimension resource (from the snippet's corner_radius index). */
val MultiLineTextTableSnippetType1Data.borderRadius: Int
    get() = SpacingConfig.getDimenForIndex(cornerRadius)

/** The text's background colour (backgroundColor). */
val TextData.bgColor: Int
    get() = backgroundColor

/** A copy of the text with another [text], background colour [bgColor] and layout. */
fun TextData.copy(
    text: CharSequence = this.text,
    bgColor: Int = this.backgroundColor,
    layoutConfigData: LayoutConfigData = this.layoutConfigData,
): TextData = copy(text = text, backgroundColor = bgColor, layoutConfigData = layoutConfigData)

/** A copy of the separator with another layout and background ([bgConfig]). */
fun LineSeparatorData.copy(
    layoutConfigData: LayoutConfigData = this.layoutConfigData,
    bgConfig: BgConfigData,
): LineSeparatorData = copy(layoutConfigData = layoutConfigData, bgConfigData = bgConfig)

/**
 * A copy of the background with another corner radius and a bottom inset of [paddingBottom] (a
 * dimension resource), so the card's background ends that much above its bottom edge.
 */
fun BgConfigData.copy(cornerRadius: Int?, paddingBottom: Int): BgConfigData {
    val bottom = AppContextHolder.mContext.resources.getDimensionPixelSize(paddingBottom)
    val current = insets
    val newInsets = listOf(
        current.getOrElse(0) { 0 },
        current.getOrElse(1) { 0 },
        current.getOrElse(2) { 0 },
        bottom,
    )
    return copy(cornerRadius = cornerRadius, insets = newInsets)
}

/** A plain background of colour [bgColor] with [cornerRadius] (a dimension resource). */
fun BgConfigData(bgColor: Int, cornerRadius: Int?): BgConfigData =
    BgConfigData(bckColor = bgColor, cornerRadius = cornerRadius)

/** A row of texts laid out side by side, each taking its share of [ratioList]. */
fun HorizontalTextWithWeightData(
    textData: List<TextData>,
    ratioList: List<Float>,
    layoutConfigData: LayoutConfigData,
    bgConfig: BgConfigData,
): HorizontalTextWithWeightData = HorizontalTextWithWeightData(
    textList = textData,
    textWeights = ratioList.take(textData.size),
    layoutConfigData = layoutConfigData,
    bgConfigData = bgConfig,
)

/**
 * A card holding [items] under a header row reading [title] (on [headerBgConfigData]); the card has
 * [elevation] (px), the background [bgConfigData] and the margins of [margin].
 */
fun CardContainerData(
    title: String?,
    items: List<ListItem>,
    elevation: Int,
    bgConfigData: BgConfigData,
    margin: LayoutConfigData,
    headerBgConfigData: BgConfigData,
): CardContainerData {
    val header = title?.takeIf { it.isNotBlank() }?.let {
        TitleData(title = TextData(it), bgConfigData = headerBgConfigData)
    }
    return CardContainerData(
        childDataList = listOfNotNull(header) + items,
        elevation = elevation,
        containerBgConfigData = bgConfigData,
        layoutConfigData = margin,
    )
}
