/*
 * Turns a multi-line text snippet config into a flat list of list items that are drawn as one
 * bordered card: an optional top container with its own curated rows, followed by the curated main
 * items. buildSnippetItems hands off to decorateItems, which first calls layoutTopItems and then
 * appends the main items. Each item gets margins, padding, border colour and width, and corner
 * radii from the border, margin and padding settings. The header gets rounded top corners and
 * whichever row ends the card gets rounded bottom corners, so the rows stack into one outline. The
 * config also round-trips through an Android Parcel in a fixed field order.
 */
package com.application.services.partner.ui.snippet.model

import android.graphics.Color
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
import com.application.services.uikit.snippet.LeftImageWithTitleAndIconData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.application.services.uikit.utils.copyWith

/**
 * Gson fills the three properties from the JSON keys shown, and only these three take part in
 * equality, hashing, toString and parcelling. The border, margin and padding values read in the
 * methods below are not declared here.
 */
data class MultiLineTextSnippetType6Config(

    @Expose
    @SerializedName("top_container")
    private val topContainerData: MultilineTextSnippetTopContainerData? = null,

    @Expose
    @SerializedName("items")
    private val items: List<GenericSnippetData>? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ClickActionData? = null,

    ) : BaseSnippetConfig(), SnippetListBuilder, Parcelable {
    /**
     * parentLayoutData is ignored, so the resulting list depends only on this config and on the
     * curator, helper and parser passed in.
     */
    override suspend fun buildSnippetItems(
        snippetCuratorHelper: SnippetCuratorHelper,
        parser: MarkdownParser,
        parentLayoutData: SnippetLayoutConfigData,
        snippetCurator: SnippetCurator
    ): List<ListItem> {
        return decorateItems(
            snippetCurator = snippetCurator, snippetCuratorHelper = snippetCuratorHelper,
            parser = parser
        )
    }

    /**
     * Builds the header part of the card. It returns an empty list when there is no top container;
     * otherwise it returns the header item, the top container's curated rows, and a separator when
     * main items follow. A null snippetCurator yields only the header, plus possibly the
     * separator.
     */
    suspend fun layoutTopItems(
        snippetCurator: SnippetCurator?, snippetCuratorHelper: SnippetCuratorHelper,
        parser: MarkdownParser
    ): List<ListItem> {
        val items = mutableListOf<ListItem>()
        topContainerData ?: return items
        // getDimenForIndex maps a spacing index to a dimension resource id. Corner radii need
        // pixel floats, so the id is resolved through the app context resources here, while the
        // layout margins below keep the resource id itself.
        val spacingSmall =
            AppContextHolder.mContext.resources.getDimension(
                SpacingConfig
                    .getDimenForIndex(
                        borderConfig?.cornerRadius
                    )
            )
        val spacingSmallest = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_femto)
        // A missing border config or border colour gives a transparent border colour instead.
        val borderColor = borderConfig?.borderColor?.resolveColor() ?: Color.TRANSPARENT
        val borderWidth = SpacingConfig.getDimenForIndex(borderConfig?.borderWidth)
        // The helper must return a LeftImageWithTitleAndIconData for a top container; any other
        // type makes this cast throw ClassCastException.
        val topItem =
            snippetCuratorHelper.getTopContainerData(
                data = topContainerData, parser = parser
            ) as LeftImageWithTitleAndIconData
        // Only the start, end and top margins and the top padding come from the config; the card's
        // bottom margin is applied to the last main item in decorateItems instead.
        val decoratedTopLayoutData = LayoutConfigData(
            marginStart = SpacingConfig.getDimenForIndex(
                margin?.start
            ),
            marginEnd = SpacingConfig.getDimenForIndex(
                margin?.end
            ),
            marginTop = SpacingConfig.getDimenForIndex(
                margin?.top
            ),
            paddingTop = SpacingConfig.getDimenForIndex(
                padding?.top
            )
        )
        // This replaces whatever layout data the helper set on the header.
        topItem.layoutConfigData = decoratedTopLayoutData
        // copyWith layers the border, fill colour and radii over the container's own background
        // config. The border offset list shifts only its fourth entry by the border width in
        // pixels, mirroring the row that closes the card, which shifts only its second entry.
        val bgConfig =
            topContainerData!!.buildBgConfig(null)
        val bgColor = topContainerData!!.bgColor?.resolveColor() ?: Color.TRANSPARENT
        // Top corners take the border radius, bottom corners the smallest spacing
        topItem.bgConfigData = (
            BgConfigData.copyWith(
                bgConfigData = bgConfig,
                borderColor = borderColor,
                bgColor = bgColor,
                borderWidth = borderWidth,
                cornerRadii = listOf(
                    spacingSmall, spacingSmall, spacingSmall, spacingSmall,
                    spacingSmallest, spacingSmallest, spacingSmallest, spacingSmallest
                ),
                shouldFillColor = true,
                borderOffsetRect = listOf(0, 0, 0, -AppContextHolder.mContext.getResources()
                    .getDimensionPixelSize(borderWidth))
            )
        )
        items.add(topItem)
        // Header rows are curated from the top container's own items. With a null curator,
        // topItems and lastIndex are null, so the loop is skipped.
        val topItems = snippetCurator?.curate(topContainerData!!.items)
        val lastIndex = topItems?.lastIndex

        // The first two item types are replaced by copies whose background comes from the helper,
        // which is told whether the row is last and whether the card has no main items. Rows of
        // any other type are changed in place, and only when they close the card.
        topItems?.forEachIndexed { index, any ->
            if (any is ConfigurableSnippetItem) {
                val bgConfigData = snippetCuratorHelper.getItemBgConfig(
                    isLastItem = lastIndex == index,
                    isOnlyItem = this@MultiLineTextSnippetType6Config.items.isNullOrEmpty(),
                    bgColor = topContainerData!!.bgColor,
                    borderConfig = borderConfig,
                )
                items.add(
                    any.copy(
                        bgConfigData = bgConfigData
                    )
                )
            } else if (any is HorizontalTextSnippetType1RvData) {
                val bgConfigData = snippetCuratorHelper.getItemBgConfig(
                    isLastItem = lastIndex == index,
                    isOnlyItem = this@MultiLineTextSnippetType6Config.items.isNullOrEmpty(),
                    bgColor = topContainerData!!.bgColor,
                    borderConfig = borderConfig,
                )
                items.add(
                    any.copy(
                        bgConfigData = bgConfigData
                    )
                )
            } else {
                // Without further items, the last top item closes the card with rounded bottom corners
                if (this@MultiLineTextSnippetType6Config.items.isNullOrEmpty() && lastIndex == index && any is BackgroundConfigurable) {
                    val bgData = any.bgConfigData
                    any.bgConfigData = (
                        BgConfigData.copyWith(
                            bgConfigData = bgData,
                            borderColor = borderColor,
                            borderWidth = borderWidth,
                            cornerRadii = listOf(
                                spacingSmallest, spacingSmallest, spacingSmallest, spacingSmallest,
                                spacingSmall, spacingSmall, spacingSmall, spacingSmall
                            )
                            , borderOffsetRect = listOf(0, -AppContextHolder.mContext.getResources()
                                .getDimensionPixelSize(borderWidth), 0, 0),
                            shouldFillColor = true,
                        ))
                }
                items.add(any)
            }
        }
        // The separator is inserted only when main items follow, so a card made of just the top
        // container ends on its last header row.
        if (!this@MultiLineTextSnippetType6Config.items.isNullOrEmpty()) {
            topContainerData!!.separatorConfig?.let { items.add(it.buildSeparatorData()) }
        }
        return items
    }

    /**
     * Builds the whole card: header items from layoutTopItems first, then each curated main item
     * with the card's margins and borders applied. Main items are mutated in place through
     * LayoutConfigurable and BackgroundConfigurable, so the objects returned by the curator are
     * themselves changed.
     */
    suspend fun decorateItems(
        snippetCurator: SnippetCurator,
        snippetCuratorHelper: SnippetCuratorHelper,
        parser: MarkdownParser
    ): List<ListItem> {
        val items: MutableList<ListItem> = mutableListOf()
        // These repeat the values that layoutTopItems computes, so header and main rows share the
        // same corner radius, border colour and border width.
        val spacingSmall =
            AppContextHolder.mContext.resources.getDimension(
                SpacingConfig
                    .getDimenForIndex(
                        borderConfig?.cornerRadius
                    )
            )
        val spacingSmallest = AppContextHolder.mContext.resources.getDimension(R.dimen.sushi_spacing_femto)
        val borderColor = borderConfig?.borderColor?.resolveColor() ?: Color.TRANSPARENT
        val borderWidth = SpacingConfig.getDimenForIndex(borderConfig?.borderWidth)
        items.addAll(layoutTopItems(snippetCurator, snippetCuratorHelper, parser))
        val curatedItems = snippetCurator.curate(this@MultiLineTextSnippetType6Config.items)
        // For an empty curated list, lastIndex is -1, so no item is treated as last.
        val lastIndex = curatedItems.lastIndex
        curatedItems.forEachIndexed { index, any ->
            if (any is LayoutConfigurable) {
                val layoutConfigData: LayoutConfigData = any.layoutConfigData
                // Config padding replaces the item's own start and end padding only when it is
                // set; top and bottom padding keep the item's values, and no top margin is set.
                // Only the last item gets the config's bottom margin, and every other item gets
                // the femto spacing resource id. Example: with three items, indexes 0 and 1 take
                // femto and index 2 takes margin.bottom.
                val layoutUpdatedConfigData = LayoutConfigData(
                    paddingStart = padding?.start?.let {
                        SpacingConfig
                            .getDimenForIndex(
                                it
                            )
                    } ?: layoutConfigData.paddingStart,
                    paddingTop = layoutConfigData.paddingTop,
                    paddingEnd = padding?.end?.let {
                        SpacingConfig
                            .getDimenForIndex(
                                it
                            )
                    } ?: layoutConfigData.paddingEnd,
                    paddingBottom = layoutConfigData.paddingBottom,
                    marginStart = SpacingConfig.getDimenForIndex(
                        margin?.start
                    ),
                    marginEnd = SpacingConfig.getDimenForIndex(
                        margin?.end
                    ),
                    marginBottom = if (lastIndex == index)
                        SpacingConfig.getDimenForIndex(
                            margin?.bottom
                        )
                    else
                        R.dimen.sushi_spacing_femto,
                )
                any.layoutConfigData = layoutUpdatedConfigData
            }
            if (any is BackgroundConfigurable) {
                // Example with three items: indexes 0 and 1 get null radii and offsets on both the
                // second and fourth entries. Index 2 gets the four femto values followed by four
                // corner-radius values, and only its second entry is offset.
                val bgConfig = any.bgConfigData
                // Only the last item gets rounded bottom corners and keeps its bottom border
                val bgConfigUpdated = BgConfigData.copyWith(
                    bgConfigData = bgConfig,
                    borderColor = borderColor,
                    borderWidth = borderWidth,
                    cornerRadii = if (lastIndex == index) listOf(
                        spacingSmallest,
                        spacingSmallest, spacingSmallest, spacingSmallest,
                        spacingSmall, spacingSmall, spacingSmall, spacingSmall
                    ) else null,
                    borderOffsetRect = if (lastIndex == index) listOf(
                        0,
                        -AppContextHolder.mContext.getResources()
                            .getDimensionPixelSize(borderWidth), 0, 0
                    ) else listOf(
                        0,
                        -AppContextHolder.mContext.getResources()
                            .getDimensionPixelSize(borderWidth), 0, -AppContextHolder.mContext.getResources()
                            .getDimensionPixelSize(borderWidth)
                    ),
                    shouldFillColor = true,
                )
                any.bgConfigData = bgConfigUpdated
            }
            // Items that implement neither interface are added unchanged.
            items.add(any)
        }

        return items
    }

    /**
     * A value of 0 tells Android that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares only the three constructor properties, so two configs that differ only in border,
     * margin or padding count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiLineTextSnippetType6Config) return false

        if (topContainerData != other.topContainerData) return false
        if (items != other.items) return false
        if (clickAction != other.clickAction) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier fold with 0 for null over the same properties that equals
        // compares, so equal configs hash alike.
        var result = topContainerData?.hashCode() ?: 0
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        return result
    }

    /**
     * Each nullable value is preceded by a presence flag, 0 for null and 1 for present. The items
     * list also writes its size, then a flag before each element. Example: two non-null items
     * write 1, 2, 1, the first item, 1, the second item. createFromParcel must read in exactly
     * this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (topContainerData == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            topContainerData.writeToParcel(out, flags)
        }
        // Copying the property into a local lets the compiler treat it as non-null after the
        // check.
        val items = items
        if (items == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(items.size)
            items.forEach {
                if (it == null) {
                    out.writeInt(0)
                } else {
                    out.writeInt(1)
                    it.writeToParcel(out, flags)
                }
            }
        }
        if (clickAction == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            clickAction.writeToParcel(out, flags)
        }
    }

    override fun toString(): String {
        return "MultiLineTextSnippetType6Config(topContainerData=$topContainerData, items=$items, clickAction=$clickAction)"
    }

    companion object CREATOR : Parcelable.Creator<MultiLineTextSnippetType6Config> {

        /**
         * Reads the flags and values in the same order writeToParcel writes them; reading out of
         * order would misread every later field.
         */
        override fun createFromParcel(parcel: Parcel): MultiLineTextSnippetType6Config {
            val topContainerData =
                if (parcel.readInt() == 0) null else MultilineTextSnippetTopContainerData.CREATOR.createFromParcel(
                    parcel
                )
            val i = parcel.readInt()
            val items =
                if (i == 0) null else {
                    val size = parcel.readInt()
                    // Elements written with a 0 flag come back as null entries, so the list is
                    // built with a nullable element type and cast when the config is constructed.
                    ArrayList<GenericSnippetData?>(size)
                        .apply {
                            for (index in 0 until size)
                                add(
                                    if (parcel.readInt() == 0) null else GenericSnippetData.CREATOR.createFromParcel(
                                        parcel
                                    )
                                )
                        }
                }
            val clickAction =
                if (parcel.readInt() == 0) null else ClickActionData.CREATOR.createFromParcel(
                    parcel
                )

            return MultiLineTextSnippetType6Config(
                topContainerData = topContainerData,
                items = items as List<GenericSnippetData>?,
                clickAction = clickAction,
            )
        }

        /**
         * Required by Parcelable.Creator; returns an array of the requested size filled with
         * nulls.
         */
        override fun newArray(size: Int): Array<MultiLineTextSnippetType6Config?> {
            return arrayOfNulls(size)
        }
    }
}
