/*
 * Turns a parsed multi-line text snippet into a flat list of list items that together draw one
 * bordered, rounded card. buildSnippetItems delegates to buildLayoutItems, which first gets the
 * optional top container rows from buildTextItems and then curates and styles the items list below
 * them. Each row receives stroke colour and width, corner radii and insets, so that only the first
 * background item has rounded top corners and only the last has rounded bottom ones. The container
 * margins and paddings are then applied to the first layout item. The class also round-trips
 * through a Parcel, and the write order must match the read order in the secondary constructor.
 */
package com.application.services.partner.ui.snippet.model

import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.R
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.ConfigurableSnippetItem
import com.application.services.uikit.snippet.HorizontalTextSnippetType1RvData
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.ImpressionData2
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class MultiLineTextSnippetType1Config(
    @Expose
    @SerializedName("top_container")
    private val topContainerData: MultilineTextSnippetTopContainerData? = null,
    @Expose
    @SerializedName("items")
    private val items: List<GenericSnippetData?>? = null,
    @Expose
    @SerializedName("click_action")
    private val clickAction: ClickActionData? = null,
    @Expose
    @SerializedName("config")
    private val snippetItemConfig: SnippetItemConfig? = null
) : BaseSnippetConfig(), Parcelable, SnippetListBuilder {
    /**
     * Reads fields in the exact order writeToParcel writes them. Before each nullable value comes
     * an int flag, where 0 means null and anything else means a payload follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { flag ->
            if (flag == 0) null else MultilineTextSnippetTopContainerData.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let { flag ->
            if (flag == 0) null else {
                // The item count is written only when the list flag is set, so it is read inside
                // this branch. Each element then carries its own null flag.
                val size = parcel.readInt()
                val list = ArrayList<GenericSnippetData?>(size)
                for (i in 0 until size) {
                    list.add(
                        if (parcel.readInt() == 0) null else GenericSnippetData.CREATOR.createFromParcel(parcel)
                    )
                }
                list
            }
        },
        parcel.readInt().let { flag ->
            if (flag == 0) null else ClickActionData.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let { flag ->
            if (flag == 0) null else SnippetItemConfig.CREATOR.createFromParcel(parcel)
        }
    )

    /**
     * Takes the same three collaborators as buildLayoutItems and passes them on in a different
     * argument order.
     */
    override suspend fun buildSnippetItems(
        snippetCuratorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        snippetLayoutConfig: SnippetLayoutConfigData,
        snippetCurator: SnippetCurator
    ) = buildLayoutItems(snippetCurator, snippetCuratorHelper, markdownParser)

    /**
     * buildTextItems must run before the curated items are appended. The "first background or
     * layout item" lookups near the end then find the top container's header when there is one,
     * and fall back to the first curated row otherwise.
     */
    suspend fun buildLayoutItems(
        snippetCurator: SnippetCurator,
        snippetCuratorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
    ): List<ListItem> {
        val mutableListOf = mutableListOf<ListItem>()
        // cornerRadius is in pixels. It resolves the border's corner-radius index to a dimen
        // resource and then reads that resource's size.
        val cornerRadius = AppContextHolder.mContext.resources.getDimension(
            SpacingConfig.getDimenForIndex(
                getBorderConfig()?.cornerRadius
            )
        )
        // lineWidth, the pixel size of sushi_spacing_femto, serves as the minimal radius for
        // corners that should look square.
        val lineWidth =
            AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_femto)
        val itemsCornerRadius = getBorderConfig()?.getCornerDimensions()
        // With no border colour, the stroke colour falls back to 0.
        val lineColor = getBorderConfig()?.borderColor?.resolveColor() ?: 0
        // lineHeightDim is a dimen resource id, not pixels. Below it is passed as strokeWidth and
        // turned into pixels with getDimensionPixelSize for the insets.
        val lineHeightDim = SpacingConfig.getDimenForIndex(getBorderConfig()?.borderWidth)
        mutableListOf.addAll(
            buildTextItems(
                snippetCurator,
                snippetCuratorHelper,
                markdownParser
            )
        )
        // This local shadows the items field. From here on, items.lastIndex refers to the curated
        // list, which can differ in length from the raw list if curation drops entries.
        val items = snippetCurator.curateSnippets(items)
        // lastLineCornerRadii reads indices 4 to 7, the bottom half of the per-corner list. Where
        // the border config gives no value, a corner falls back to cornerRadius.
        val lastLineCornerRadii = itemsCornerRadius
        val snippetItemsList = mutableListOf<ListItem>()
        // Each curated row is mutated in place and then appended to snippetItemsList. The four
        // type checks run in this order, so the ConfigurableSnippetItem step sees the stroke that
        // the BackgroundConfigurable step set.
        items.forEachIndexed { index, listItem ->
            if (listItem is ImpressionData2) {
                // Search data is filled only when the row has none, so a value set by curation is
                // kept.
                if (listItem.searchData == null) {
                    listItem.searchData = getSearchConfig()?.toSearchData()
                }
            }
            if (listItem is LayoutConfigurable) {
                // The layout config is replaced wholesale, but the row's own paddings are kept.
                // The top margin defaults here, and the first-item pass further down may set it
                // again.
                listItem.layoutConfigData = (
                    LayoutConfigData(
                        marginBottom = if (index == items.lastIndex) {
                            SpacingConfig.getDimenForIndex(getMargin()?.bottom)
                        } else {
                            R.dimen.sushi_spacing_femto
                        },
                        marginStart = SpacingConfig.getDimenForIndex(getMargin()?.left),
                        marginEnd = SpacingConfig.getDimenForIndex(getMargin()?.right),
                        paddingTop = listItem.layoutConfigData.paddingTop,
                        paddingBottom = listItem.layoutConfigData.paddingBottom,
                        paddingStart = listItem.layoutConfigData.paddingStart,
                        paddingEnd = listItem.layoutConfigData.paddingEnd
                    )
                )
            }
            if (listItem is BackgroundConfigurable) {
                listItem.bgConfigData = (
                    listItem.bgConfigData.copy(
                        strokeColor = lineColor,
                        strokeWidth = lineHeightDim,
                        cornerRadii = if (index == items.lastIndex) {
                            // Eight radii: the last row uses lineWidth for the first four and the
                            // border radii for the last four. For example, with no per-corner
                            // values and a cornerRadius of 16px, the list is [lw, lw, lw, lw, 16,
                            // 16, 16, 16].
                            listOf(
                                lineWidth,
                                lineWidth,
                                lineWidth,
                                lineWidth,
                                lastLineCornerRadii?.getOrNull(4) ?: cornerRadius,
                                lastLineCornerRadii?.getOrNull(5) ?: cornerRadius,
                                lastLineCornerRadii?.getOrNull(6) ?: cornerRadius,
                                lastLineCornerRadii?.getOrNull(7) ?: cornerRadius
                            )
                        } else {
                            // Non-final rows get null radii, leaving their corner shape to
                            // whatever the background config does with null.
                            null
                        },
                        insets = listOf(
                            0,
                            -AppContextHolder.mContext.resources.getDimensionPixelSize(lineHeightDim),
                            0,
                            if (index == items.lastIndex) 0 else -AppContextHolder.mContext.resources.getDimensionPixelSize(
                                lineHeightDim
                            )
                        )
                    )
                )
            }
            if (index == items.lastIndex) {
                val separatorConfig = snippetItemConfig?.bottomSeparator
                if (separatorConfig != null) {
                    val item = separatorConfig.toLineSeparatorData()
                    // The separator takes the container's side margins so it spans the same width
                    // as the rows.
                    item.layoutConfigData.marginStart = SpacingConfig.getDimenForIndex(getMargin()?.left)
                    item.layoutConfigData.marginEnd = SpacingConfig.getDimenForIndex(getMargin()?.right)
                    snippetItemsList.add(item)
                }
            }
            // These rows keep the full stroked background as their root-container background, and
            // their own background keeps everything except the stroke colour, which becomes 0.
            if (listItem is ConfigurableSnippetItem) {
                listItem.rootContainerBgConfigData = listItem.bgConfigData
                listItem.bgConfigData = listItem.bgConfigData.copy(
                    strokeColor = 0
                )
            }
            snippetItemsList.add(listItem)
        }
        // If this was the only curated row and there is no top container, the pass below
        // overwrites the radii and insets just set for it as the last row. Its bottom corners then
        // end up at lineWidth.
        mutableListOf.addAll(snippetItemsList)
        // The first background item of the whole list carries the top corner radii
        val firstBackgroundItem =
            mutableListOf.firstOrNull { it is BackgroundConfigurable } as? BackgroundConfigurable
        if (firstBackgroundItem != null) {
            // The top corners come from itemsCornerRadius indices 0 to 3 and the bottom corners
            // use lineWidth. The insets are reset to a single negative bottom inset of one stroke
            // width.
            firstBackgroundItem.bgConfigData = (
                firstBackgroundItem.bgConfigData.copy(
                    cornerRadii = listOf(
                        itemsCornerRadius?.getOrNull(0) ?: cornerRadius,
                        itemsCornerRadius?.getOrNull(1) ?: cornerRadius,
                        itemsCornerRadius?.getOrNull(2) ?: cornerRadius,
                        itemsCornerRadius?.getOrNull(3) ?: cornerRadius,
                        lineWidth,
                        lineWidth,
                        lineWidth,
                        lineWidth
                    ),
                    insets = listOf(
                        0,
                        0,
                        0,
                        -AppContextHolder.mContext.resources.getDimensionPixelSize(lineHeightDim)
                    )
                )
            )
        }
        // The first layout item of the whole list takes the container's outer margins and paddings
        val firstLayoutItem =
            mutableListOf.firstOrNull { it is LayoutConfigurable } as? LayoutConfigurable
        if (firstLayoutItem != null) {
            // This copy changes only the top, start and end values. The bottom margin and padding
            // set earlier stay as they are.
            getMargin()?.let { margin ->
                firstLayoutItem.layoutConfigData = (
                    firstLayoutItem.layoutConfigData.copy(
                        marginTop = SpacingConfig.getDimenForIndex(margin.top),
                        marginStart = SpacingConfig.getDimenForIndex(margin.left),
                        marginEnd = SpacingConfig.getDimenForIndex(margin.right)
                    )
                )
            }
            getPadding()?.let { padding ->
                firstLayoutItem.layoutConfigData = (
                    firstLayoutItem.layoutConfigData.copy(
                        paddingTop = SpacingConfig.getDimenForIndex(padding.top),
                        paddingStart = SpacingConfig.getDimenForIndex(padding.left),
                        paddingEnd = SpacingConfig.getDimenForIndex(padding.right)
                    )
                )
            }
        }
        // Returns a read-only snapshot, so callers cannot add rows to the working list.
        return mutableListOf.toList()
    }


    /**
     * Builds the header row from the top container's title and subtitle, then the container's
     * curated rows, then an optional separator. It returns an empty list when there is no top
     * container.
     */
    suspend fun buildTextItems(
        snippetCurator: SnippetCurator?,
        snippetCuratorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
    ): List<ListItem> {
        val mutableListOf = mutableListOf<ListItem>()
        // The early return smart-casts the private val, so topContainerData is used as non-null
        // below.
        topContainerData ?: return mutableListOf.toList()
        val cornerRadius = AppContextHolder.mContext.resources.getDimension(
            SpacingConfig.getDimenForIndex(
                getBorderConfig()?.cornerRadius
            )
        )
        val lineWidth =
            AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_femto)
        val lineColor = getBorderConfig()?.borderColor?.resolveColor() ?: 0
        val lineHeightDim = SpacingConfig.getDimenForIndex(getBorderConfig()?.borderWidth)
        // The header's text positioning follows the title's alignment: "center" maps to a bias of
        // 0.5, "left" to 0 and "right" to 1. Any other value, including null, gives a null bias.
        val twoTextHorizontalSnippetType1Data = TwoTextHorizontalData(
            leftText = topContainerData.title?.toTextData(markdownParser),
            rightText = topContainerData.subtitle?.toTextData(markdownParser)?.copy(
            ),
            leftTextHorizontalBias = when (topContainerData.title?.alignment) {
                "center" -> 0.5f
                "left" -> 0.0f
                "right" -> 1f
                else -> null
            },
            searchData = getSearchConfig()?.toSearchData()
        )
        // The header takes the container's top and side margins and paddings. Bottom values are
        // left at their defaults.
        twoTextHorizontalSnippetType1Data.layoutConfigData =
            LayoutConfigData(
                marginTop = SpacingConfig.getDimenForIndex(getMargin()?.top),
                marginStart = SpacingConfig.getDimenForIndex(getMargin()?.left),
                marginEnd = SpacingConfig.getDimenForIndex(getMargin()?.right),
                paddingTop = SpacingConfig.getDimenForIndex(getPadding()?.top),
                paddingStart = SpacingConfig.getDimenForIndex(getPadding()?.left),
                paddingEnd = SpacingConfig.getDimenForIndex(getPadding()?.right)
            )
        // Starts from the container's own background config and adds the border stroke. The fill
        // falls back to 0 when the container has no background colour.
        val configData = topContainerData.buildBgConfig(null).copy(
            strokeColor = lineColor,
            bckColor = topContainerData.getBgColor()?.resolveColor() ?: 0,
            strokeWidth = lineHeightDim
        )
        twoTextHorizontalSnippetType1Data.bgConfigHolder.bgConfigData = configData
        mutableListOf.add(twoTextHorizontalSnippetType1Data)
        // With a null curator there are no inner rows, and the list holds only the header, plus
        // the separator when outer items exist.
        val topContainerItems = snippetCurator?.curateSnippets(topContainerData.items)
        topContainerItems?.forEachIndexed { index, listItem ->
            when (listItem) {
                is ConfigurableSnippetItem -> {
                    // The helper is told whether outer items follow and whether this row is the
                    // last inner one. From those two flags it can decide which corners to round.
                    val bgConfig = snippetCuratorHelper.getItemBgConfig(
                        items.isNullOrEmpty(),
                        topContainerItems.lastIndex == index,
                        getBorderConfig(),
                        topContainerData.getBgColor()
                    )
                    // When no outer items follow, these rows are the bottom of the card and take
                    // the container's bottom margin. Otherwise their layout stays unchanged.
                    val layoutConfig = if (!items.isNullOrEmpty()) {
                        listItem.layoutConfigData
                    } else {
                        listItem.layoutConfigData.copy(
                            marginBottom = SpacingConfig.getDimenForIndex(getMargin()?.bottom)
                        )
                    }
                    // Unlike the else branch, these row types are replaced by copies rather than
                    // changed in place.
                    mutableListOf.add(listItem.copy(bgConfigData = bgConfig, layoutConfigData = layoutConfig))
                }
                is HorizontalTextSnippetType1RvData -> {
                    // This branch repeats the ConfigurableSnippetItem logic for
                    // HorizontalTextSnippetType1RvData, whose copy has its own type.
                    val bgConfig = snippetCuratorHelper.getItemBgConfig(
                        items.isNullOrEmpty(),
                        topContainerItems.lastIndex == index,
                        getBorderConfig(),
                        topContainerData.getBgColor()
                    )
                    val layoutConfig = if (!items.isNullOrEmpty()) {
                        listItem.layoutConfigData
                    } else {
                        listItem.layoutConfigData.copy(
                            marginBottom = SpacingConfig.getDimenForIndex(getMargin()?.bottom)
                        )
                    }
                    mutableListOf.add(listItem.copy(bgConfigData = bgConfig, layoutConfigData = layoutConfig))
                }
                else -> {
                    // For any other row type: if it is not the very bottom of the card, it gets no
                    // radii and negative top and bottom insets of one stroke width. The bottom
                    // row, meaning the last inner row with no outer items, gets rounded bottom
                    // corners and only a negative bottom inset.
                    if (!items.isNullOrEmpty() || topContainerItems.lastIndex != index) {
                        (listItem as? BackgroundConfigurable)?.let { backgroundItem ->
                            backgroundItem.bgConfigData = (
                                backgroundItem.bgConfigData.copy(
                                    strokeColor = lineColor,
                                    strokeWidth = lineHeightDim,
                                    cornerRadii = null,
                                    insets = listOf(
                                        0,
                                        -AppContextHolder.mContext.resources.getDimensionPixelSize(lineHeightDim),
                                        0,
                                        -AppContextHolder.mContext.resources.getDimensionPixelSize(lineHeightDim)
                                    )
                                )
                            )
                        }
                    } else {
                        (listItem as? BackgroundConfigurable)?.let { backgroundItem ->
                            backgroundItem.bgConfigData = (
                                backgroundItem.bgConfigData.copy(
                                    strokeColor = lineColor,
                                    strokeWidth = lineHeightDim,
                                    cornerRadii = listOf(
                                        lineWidth,
                                        lineWidth,
                                        lineWidth,
                                        lineWidth,
                                        cornerRadius,
                                        cornerRadius,
                                        cornerRadius,
                                        cornerRadius
                                    ),
                                    insets = listOf(
                                        0,
                                        0,
                                        0,
                                        -AppContextHolder.mContext.resources.getDimensionPixelSize(lineHeightDim)
                                    )
                                )
                            )
                        }
                    }
                    // Rows that do not implement BackgroundConfigurable are still added, just
                    // without styling.
                    mutableListOf.add(listItem)
                }
            }
        }
        // The container's separator is added only when outer items follow, so it divides the top
        // container from the rows below.
        if (!items.isNullOrEmpty()) {
            topContainerData.separatorConfig?.let { separatorConfig ->
                mutableListOf.add(separatorConfig.buildSeparatorData())
            }
        }
        return mutableListOf.toList()
    }


    override fun toString(): String {
        return "MultiLineTextSnippetType1Config(" +
                "topContainerData=$topContainerData, " +
                "items=$items, " +
                "clickAction=$clickAction, " +
                "snippetItemConfig=$snippetItemConfig)"
    }

    /**
     * Compares the same four fields that the data-class constructor declares, using reference
     * identity as a fast path.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiLineTextSnippetType1Config) return false
        if (topContainerData != other.topContainerData) return false
        if (items != other.items) return false
        if (clickAction != other.clickAction) return false
        if (snippetItemConfig != other.snippetItemConfig) return false
        return true
    }

    /**
     * Combines the field hashes with multiplier 31 and uses 0 for null. For example, if only items
     * is non-null with hash h, the result is 31·(31·h) = 961·h.
     */
    override fun hashCode(): Int {
        var result = topContainerData?.hashCode() ?: 0
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (snippetItemConfig?.hashCode() ?: 0)
        return result
    }

    /**
     * Returns 0 because none of the written fields is marked as containing file descriptors.
     */
    override fun describeContents() = 0

    /**
     * The order of writes must match the constructor's reads exactly: top container, items, click
     * action, config. Each is preceded by a 1 or 0 presence flag.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            if (topContainerData == null) writeInt(0) else {
                writeInt(1)
                topContainerData.writeToParcel(out, flags)
            }
            if (items == null) writeInt(0) else {
                writeInt(1)
                // The size is written before the elements so the reader can loop that many times.
                // Null elements write only a 0 flag.
                writeInt(items.size)
                val itemsIterator = items.iterator()
                while (itemsIterator.hasNext()) {
                    val item = itemsIterator.next()
                    if (item == null) writeInt(0) else {
                        writeInt(1)
                        item.writeToParcel(out, flags)
                    }
                }
            }
            if (clickAction == null) writeInt(0) else {
                writeInt(1)
                clickAction.writeToParcel(out, flags)
            }
            if (snippetItemConfig == null) writeInt(0) else {
                writeInt(1)
                snippetItemConfig.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MultiLineTextSnippetType1Config> =
            object : Parcelable.Creator<MultiLineTextSnippetType1Config> {
                // Delegates to the Parcel constructor, so all decoding logic lives in one place.
                override fun createFromParcel(parcel: Parcel): MultiLineTextSnippetType1Config {
                    return MultiLineTextSnippetType1Config(parcel)
                }

                // Returns a typed array filled with nulls, as Parcel needs when it reads arrays of
                // this type.
                override fun newArray(size: Int): Array<MultiLineTextSnippetType1Config?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
