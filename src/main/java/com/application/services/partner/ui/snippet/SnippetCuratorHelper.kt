package com.application.services.partner.ui.snippet

import android.view.Gravity
import com.application.services.partner.R
import com.application.services.partner.ui.snippet.model.BorderConfig
import com.application.services.partner.ui.snippet.model.ColorConfig
import com.application.services.partner.ui.snippet.model.SpacingConfig
import com.application.services.partner.ui.snippet.model.TopContainerData
import com.application.services.partner.ui.snippet.model.MultilineTextSnippetTopContainerData
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.customviews.SpaceView
import com.application.services.uikit.snippet.LeftImageWithTitleAndIconData
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * What the snippet configs share when they turn themselves into list items: the preset layout
 * configs, the header built from a top container, the backgrounds that make a run of rows read as
 * one card, and the separators and spacers between rows. Sizes in layout configs are dimen ids.
 */
class SnippetCuratorHelper {

    /**
     * Base padding at the sides, macro above and the large spacing below: the layout of title rows.
     */
    fun getDefaultLayoutConfig(): LayoutConfigData = LayoutConfigData().apply(DefaultLayoutConfigurer)

    /**
     * The layout of a snippet card; it starts with the same paddings as the default one, but is a
     * preset of its own.
     */
    fun getSnippetLayoutConfig(): LayoutConfigData = LayoutConfigData().apply(SpacingLayoutConfigurer)

    /**
     * Adjusts the side paddings of a grid item for its column: the outer columns keep the base
     * spacing at the screen edge, and the inner edges get the micro spacing. One column keeps both.
     */
    fun updateLayoutConfig(noOfColumns: Int, index: Int, paddingData: LayoutConfigData) {
        if (noOfColumns <= 1) return
        val column = index % noOfColumns
        paddingData.paddingStart = if (column == 0) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_micro
        paddingData.paddingEnd = if (column == noOfColumns - 1) R.dimen.sushi_spacing_base else R.dimen.sushi_spacing_micro
    }

    /**
     * The header row of a snippet, built from its top container. isLtr lays the header out left to
     * right whatever the locale; otherwise it follows the layout direction.
     */
    /** The top row of a multi-line text card: its image, title and subtitle on the container's background. */
    suspend fun getTopContainerData(
        data: MultilineTextSnippetTopContainerData,
        parser: MarkdownParser?
    ): LeftImageWithTitleAndIconData = LeftImageWithTitleAndIconData(
        leftImage = data.leftImage?.toImageData(),
        title = data.title?.toTextData(parser),
        subtitle = data.subtitle?.toTextData(parser),
        bgConfigData = data.buildBgConfig(null),
    )

    suspend fun getTopContainerData(
        topContainer: TopContainerData,
        markdownParser: MarkdownParser?,
        isLtr: Boolean
    ): LeftImageWithTitleAndIconData {
        val layoutConfig = LayoutConfigData().apply(TopContainerLayoutConfigurer(topContainer))
        layoutConfig.gravity = if (isLtr) Gravity.LEFT else Gravity.START
        return LeftImageWithTitleAndIconData(
            leftImage = topContainer.leftImage?.toImageData(),
            title = topContainer.title?.toTextData(markdownParser),
            subtitle = topContainer.subtitle?.toTextData(markdownParser),
            subtitle2 = topContainer.subtitle2?.toTextData(markdownParser),
            rightIcon = topContainer.suffixIcon?.toIconData(),
            rightText = topContainer.rightButton?.toTextData(markdownParser),
            rightActionButton = topContainer.button?.toButtonData(),
            clickAction = topContainer.clickAction,
            layoutConfigData = layoutConfig,
            bgConfigData = topContainer.buildBgConfig(null),
            trackingData = topContainer.toTrackingData()
        )
    }

    /**
     * The background of one part of a snippet: the item's own values first, then the snippet's.
     * A top container heads the card, so only its top corners are rounded.
     */
    fun getBgConfigData(item: BaseSnippetConfig?, config: BaseSnippetConfig?, isTopContainer: Boolean): BgConfigData {
        val bgConfig = item?.buildBgConfig(config) ?: config?.buildBgConfig(null) ?: BgConfigData()
        if (!isTopContainer) return bgConfig
        val radius = radiusPx(bgConfig.cornerRadius)
        return bgConfig.copy(cornerRadii = listOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f))
    }

    /**
     * The background of a row inside a container card, in the container's colour and border. Only
     * the last row of a container that ends the snippet closes the card with rounded bottom corners.
     */
    fun getItemBgConfig(
        isOnlyItem: Boolean,
        isLastItem: Boolean,
        borderConfig: BorderConfig?,
        bgColor: ColorConfig?
    ): BgConfigData {
        val cornerRadius = SpacingConfig.getDimenForIndex(borderConfig?.cornerRadius)
        val bottomRadius = if (isOnlyItem && isLastItem) radiusPx(cornerRadius) else 0f
        return BgConfigData(
            strokeColor = borderConfig?.borderColor?.resolveColor() ?: 0,
            bckColor = bgColor?.resolveColor() ?: 0,
            strokeWidth = SpacingConfig.getDimenForIndex(borderConfig?.borderWidth),
            cornerRadius = cornerRadius,
            cornerRadii = listOf(0f, 0f, 0f, 0f, bottomRadius, bottomRadius, bottomRadius, bottomRadius)
        )
    }

    /**
     * The thin separator under a top container.
     */
    fun getLineSeparatorData(): LineSeparatorData = defaultTopContainerBottomSeparator()

    /**
     * Gives the rows of a snippet the snippet's background, so they read as one card: the first row
     * carries the top corners and the last row the bottom ones.
     */
    fun applySnippetConfig(items: MutableList<ListItem>, config: BaseSnippetConfig) {
        val rows = items.filterIsInstance<BackgroundConfigurable>()
        if (rows.isEmpty()) return
        val bgConfig = config.buildBgConfig(null)
        val radius = radiusPx(bgConfig.cornerRadius)
        rows.forEachIndexed { index, row ->
            val top = if (index == 0) radius else 0f
            val bottom = if (index == rows.lastIndex) radius else 0f
            row.bgConfigData = bgConfig.copy(cornerRadii = listOf(top, top, top, top, bottom, bottom, bottom, bottom))
        }
    }

    /**
     * Gives the rows of a snippet the snippet's margins: the sides to every row, the top margin to
     * the first row and the bottom margin to the last.
     */
    fun applyContainerConfig(items: MutableList<ListItem>, config: BaseSnippetConfig) {
        val rows = items.filterIsInstance<LayoutConfigurable>()
        val margin = config.margin ?: return
        rows.forEachIndexed { index, row ->
            row.layoutConfigData = row.layoutConfigData.copy(
                marginStart = SpacingConfig.getDimenForIndex(margin.left),
                marginEnd = SpacingConfig.getDimenForIndex(margin.right),
                marginTop = if (index == 0) SpacingConfig.getDimenForIndex(margin.top) else row.layoutConfigData.marginTop,
                marginBottom = if (index == rows.lastIndex) SpacingConfig.getDimenForIndex(margin.bottom) else row.layoutConfigData.marginBottom
            )
        }
    }

    /**
     * Closes a snippet's rows with a spacer of the snippet's bottom margin.
     */
    fun addBottomItems(items: MutableList<ListItem>, config: BaseSnippetConfig) {
        val bottom = config.margin?.bottom ?: return
        items.add(SpaceView(height = AppContextHolder.mContext.resources.getDimensionPixelSize(SpacingConfig.getDimenForIndex(bottom))))
    }

    /**
     * Rounds a group of rows into one card, as the menu selection list groups a category: the first
     * row's top corners and the last row's bottom ones get [cornerRadius] (a dimen resource); each
     * row keeps its own background otherwise.
     */
    fun applyToItems(cornerRadius: Int, items: MutableList<ListItem>) {
        val rows = items.filterIsInstance<BackgroundConfigurable>()
        if (rows.isEmpty()) return
        val radius = radiusPx(cornerRadius)
        rows.forEachIndexed { index, row ->
            val top = if (index == 0) radius else 0f
            val bottom = if (index == rows.lastIndex) radius else 0f
            row.bgConfigData = row.bgConfigData.copy(cornerRadii = listOf(top, top, top, top, bottom, bottom, bottom, bottom))
        }
    }

    private fun radiusPx(cornerRadius: Int?): Float =
        cornerRadius?.takeIf { it != 0 }?.let { AppContextHolder.mContext.resources.getDimension(it) } ?: 0f

    companion object {

        /**
         * A spacer of the given height in pixels between every two items.
         */
        fun addSpacing(items: MutableList<ListItem>, spacing: Float) {
            for (index in items.lastIndex downTo 1) {
                items.add(index, SpaceView(height = spacing.toInt()))
            }
        }

        /**
         * A separator in the snippet's background between every two items.
         */
        fun addDividers(items: MutableList<ListItem>, config: BaseSnippetConfig) {
            val bgConfig = config.buildBgConfig(null)
            for (index in items.lastIndex downTo 1) {
                items.add(index, LineSeparatorData().apply { bgConfigData = bgConfig.copy() })
            }
        }

        /**
         * The height in pixels of a grid item of the given aspect ratio (width over height), its
         * width being the screen width less the gaps between and around the columns.
         */
        fun getItemHeight(aspectRatioFactor: Float, noOfColumns: Int, interval: Int): Int {
            val columns = if (noOfColumns > 0) noOfColumns else 1
            val screenWidth = AppContextHolder.mContext.resources.displayMetrics.widthPixels
            val itemWidth = (screenWidth - interval * (columns + 1)) / columns
            return (itemWidth / aspectRatioFactor).toInt()
        }

        /**
         * Centred, with the large spacing above and below and the base spacing at the end.
         */
        fun getLayoutConfigData(): LayoutConfigData = LayoutConfigData().apply(LayoutConfigInitializer)
    }
}
