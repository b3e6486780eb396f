/*
 * Turns an accordion configuration into flat list items: a header, the items that are always
 * shown, and a region whose content depends on the expanded or collapsed state. buildSnippetItems
 * picks one of two builders by layout type. Both builders split the items with splitItems and
 * place the current state's items between two ExpandCollapseMarkerData entries tagged with the
 * tracking id. They also attach replace_list click actions that carry the other state's items. The
 * class writes and reads itself through a Parcel by hand, so writeToParcel and CREATOR must keep
 * the same field order.
 */
package com.application.services.partner.ui.snippet.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.application.services.partner.R
import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.ui.snippet.BaseSnippetConfig
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.snippet.SnippetListBuilder
import com.application.services.partner.ui.snippet.model.clickaction.ReplaceListAction
import com.application.services.partner.ui.viewrenderers.TextSnippetType1RvData
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.ui.snippet.model.TextConfig as TextSizeUtils
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.SearchDataHolder
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.expandcollapse.ExpandCollapseMarkerData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

data class AccordionSnippetType1Config(
    @Expose @SerializedName("top_container") private val topContainerData: TopContainerData? = null,
    @Expose @SerializedName("items") private val items: List<GenericSnippetData?>? = null,
    @Expose @SerializedName("collapsed_state_count") private val collapsedStateCount: Int,
    @Expose @SerializedName("expanded_state_button") private val expandedStateButton: ZMButtonConfig? = null,
    @Expose @SerializedName("collapsed_state_button") private val collapsedStateButton: ZMButtonConfig? = null,
    @Expose @SerializedName("bottom_container") private val bottomContainerData: BottomContainerData?,
    @Expose @SerializedName("expanded_icon") val expandedIcon: IconConfig?,
    @Expose @SerializedName("collapsed_icon") val collapsedIcon: IconConfig?
) : BaseSnippetConfig(), Parcelable, SnippetListBuilder {

    /**
     * Curates both halves through snippetCurator and returns them as (always shown, only shown
     * when expanded).
     */
    suspend fun splitItems(
        snippetCurator: SnippetCurator,
        items: List<GenericSnippetData?>?
    ): Pair<List<ListItem>, List<ListItem>> {
        val itemCount = items.orEmpty().size
        val collapsedCount = collapsedStateCount
        // Example with 5 items: a count of 2 gives items 1–2 on top and 3–5 below, and a count of
        // 5 leaves the bottom empty. When items is null, itemCount is 0, so only a count of 0
        // takes this branch, and null is passed to the curator for both halves.
        return if (collapsedCount in 0..itemCount) {
            val topItems = items?.take(collapsedCount)
            val topDataList = snippetCurator(topItems)

            // takeLast(size - count) returns exactly the items after the first count, so no item
            // appears in both halves.
            val bottomItems = items?.takeLast(items.size - collapsedStateCount)
            val bottomDataList = snippetCurator(bottomItems)

            topDataList to bottomDataList
        } else {
            // A negative count, or one above the item count (for example 7 with 5 items), puts
            // every item in the collapsible part, so nothing stays visible when collapsed.
            emptyList<ListItem>() to snippetCurator(items)
        }
    }

    override suspend fun buildSnippetItems(
        snippetCuratorHelper: SnippetCuratorHelper,
        markdownParser: MarkdownParser,
        config: SnippetLayoutConfigData,
        snippetCurator: SnippetCurator
    ): List<ListItem> {
        // Builds on Dispatchers.Default, so the markdown parsing and list assembly run off the
        // calling thread.
        return withContext(Dispatchers.Default) {
            when (config?.layoutType) {
                "mx_accordion_snippet_type_3" -> {
                    buildType3Items(
                        snippetCurator,
                        snippetCuratorHelper,
                        this@AccordionSnippetType1Config,
                        config,
                        markdownParser
                    )
                }

                "mx_accordion_snippet_type_1" -> {
                    buildType1Items(
                        snippetCurator,
                        snippetCuratorHelper,
                        this@AccordionSnippetType1Config,
                        config,
                        markdownParser
                    )
                }

                else -> {
                    // Any layout type other than the two accordion types yields an empty list, so
                    // the snippet renders nothing.
                    emptyList<ListItem>()
                }
            }
        }
    }

    /**
     * Each nullable Parcelable is written as a 1/0 presence int followed by its contents, and
     * createFromParcel reads the same flag before each field. Reordering either side shifts every
     * later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // Local extension: the receiver is the value being written, and this@with is the target
        // parcel.
        fun <T : Parcelable> T?.writeNullable() {
            writeInt(if (this != null) 1 else 0)
            this?.writeToParcel(this@with, flags)
        }

        topContainerData.writeNullable()
        // The list is written between topContainerData and collapsedStateCount, matching the read
        // order in createFromParcel.
        writeNullableList(items, flags)
        writeInt(collapsedStateCount)
        expandedStateButton.writeNullable()
        collapsedStateButton.writeNullable()
        bottomContainerData.writeNullable()
        expandedIcon.writeNullable()
        collapsedIcon.writeNullable()
    }

    /**
     * Layout: a presence int, then the size, then for each element a presence int and, if 1, the
     * element's own parcel data.
     */
    private fun <T> Parcel.writeNullableList(list: List<T?>?, flags: Int) {
        if (list == null) {
            writeInt(0)
            return
        }
        writeInt(1)
        writeInt(list.size)
        list.forEach {
            if (it == null) {
                writeInt(0)
                return@forEach
            }
            // A non-null element that is not Parcelable still gets flag 1 but no data, while the
            // reader always calls GenericSnippetData.CREATOR for flag 1.
            writeInt(1)
            (it as? Parcelable)?.writeToParcel(this, flags)
        }
    }

    /**
     * 0 means no file descriptors are flattened into the parcel.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AccordionSnippetType1Config> {
            // Kotlin evaluates these named arguments in the order written, so the reads run top to
            // bottom in the same order writeToParcel wrote them.
            override fun createFromParcel(p: Parcel) = AccordionSnippetType1Config(
                topContainerData = if (p.readInt() != 0) TopContainerData.CREATOR.createFromParcel(p) else null,
                items = if (p.readInt() != 0) ArrayList<GenericSnippetData?>().apply {
                    // Reads the size and then one presence flag per element, turning 0 flags back
                    // into null entries so positions are kept.
                    val count = p.readInt()
                    for (i in 0 until count) {
                        add(if (p.readInt() != 0) GenericSnippetData.CREATOR.createFromParcel(p) else null)
                    }
                } else null,
                collapsedStateCount = p.readInt(),
                expandedStateButton = if (p.readInt() != 0) parcelableCreator<ZMButtonConfig>().createFromParcel(p) else null,
                collapsedStateButton = if (p.readInt() != 0) parcelableCreator<ZMButtonConfig>().createFromParcel(p) else null,
                bottomContainerData = if (p.readInt() != 0) BottomContainerData.CREATOR.createFromParcel(p) else null,
                expandedIcon = if (p.readInt() != 0) parcelableCreator<IconConfig>().createFromParcel(p) else null,
                collapsedIcon = if (p.readInt() != 0) parcelableCreator<IconConfig>().createFromParcel(p) else null
            )

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int) = arrayOfNulls<AccordionSnippetType1Config>(size)
        }

        /**
         * Builds the type-3 accordion, where the header row itself toggles the state. Its icon
         * reflects the current state, and its click action swaps in the other state's items.
         */
        @JvmStatic
        private suspend fun buildType3Items(
            snippetCurator: SnippetCurator,
            snippetCuratorHelper: SnippetCuratorHelper,
            config: AccordionSnippetType1Config,
            layoutConfigData: SnippetLayoutConfigData?,
            markdownParser: MarkdownParser
        ): List<ListItem> = buildList<ListItem> {
            // A blank or missing snippetId falls back to the header title text, so both builders
            // give the markers and actions the same id for the same config.
            val snippetTrackingId = layoutConfigData?.snippetId?.takeIf { !it.isBlank() }
                ?: StringUtils.safeString(config.topContainerData?.title?.value)
            var topRvData: TextSnippetType1RvData? = null
            val rvData = config.topContainerData
            if (rvData != null) {
                val topTagData = rvData.title?.toTextData(markdownParser)
                val subtitleData = rvData.subtitle?.toTextData(markdownParser)
                val tagData = rvData.topTag?.toTagData(markdownParser)
                // Shows expandedIcon only when the layout config exists and is expanded.
                // Otherwise, including when layoutConfigData is null, collapsedIcon is shown.
                val closedStateIcon =
                    if (layoutConfigData != null && layoutConfigData.isExpanded) config.expandedIcon?.toIconData()
                    else config.collapsedIcon?.toIconData()
                val insetData = ZMInsetConfig.combineLayoutConfigs(rvData.getMargin(), rvData.getPadding())
                val bgConfig = snippetCuratorHelper.getBgConfigData(rvData, config, true)
                val splittedData = TextSnippetType1RvData(
                    id = snippetTrackingId,
                    titleData = topTagData,
                    subtitleData = subtitleData,
                    tagData = tagData,
                    iconData = closedStateIcon,
                    layoutConfigData = insetData,
                    bgConfig = bgConfig,
                    isSelected = false,
                    trackingData = config.getTrackingData(),
                    snippetConfig = config,
                    searchData = config.getSearchConfig()?.toSearchData()
                )
                add(splittedData)
                topRvData = splittedData
                val bottomSeparator = rvData.bottomSeparator
                if (bottomSeparator != null) {
                    val lineSeparatorData = bottomSeparator.toLineSeparatorData(
                        animatePressInteraction = true,
                        searchConfig = config.getSearchConfig()?.toSearchData()
                    )
                    // Maps the config's start margin index to a dimension resource, then converts
                    // it to pixels for both sides, so the separator lines up with the snippet's
                    // start inset.
                    val spacing = SpacingConfig.getDimenForIndex(config.getMargin()?.start)
                    val dpToPx = AppContextHolder.mContext.resources.getDimensionPixelSize(spacing)
                    lineSeparatorData.layoutConfigData.marginStart = dpToPx
                    lineSeparatorData.layoutConfigData.marginEnd = dpToPx
                    add(lineSeparatorData)
                }
            }

            val (topList, bottomList) = config.splitItems(snippetCurator, config.items)
            // Each state's region ends with an ExpandCollapseMarkerData carrying an empty id. In
            // collapsed state that marker is the region's only content.
            val expandedItems = bottomList + ExpandCollapseMarkerData("")
            val collapsedItems = mutableListOf<ListItem>() + ExpandCollapseMarkerData("")
            val textSnippetData = topRvData
            // True only for a layout config that exists and is not expanded. The header's action
            // then swaps in expandedItems, and extraDataList gets collapsedItems, and the reverse
            // when expanded.
            val isCollapsed = layoutConfigData != null && !layoutConfigData.isExpanded
            if (textSnippetData != null) {
                val clickAction = ClickActionData("replace_list")
                // Each list passed is a fresh copy made by toMutableList, but the item objects
                // inside are shared with the lists built below.
                clickAction.actionData = ReplaceListAction(
                    snippetTrackingId,
                    if (isCollapsed) expandedItems.toMutableList() else collapsedItems.toMutableList(),
                    isCollapsed,
                    if (isCollapsed) collapsedItems.toMutableList() else expandedItems.toMutableList()
                )
                textSnippetData.clickAction = clickAction
            }
            // Final order: header, optional separator, top items, marker(id), current state items,
            // marker(id), optional bottom title.
            addAll(topList)
            // The markers enclose the part of the list that is swapped on expand and collapse
            add(ExpandCollapseMarkerData(snippetTrackingId))
            if (layoutConfigData != null && layoutConfigData.isExpanded) {
                addAll(expandedItems.toMutableList())
            } else {
                addAll(collapsedItems.toMutableList())
            }
            add(ExpandCollapseMarkerData(snippetTrackingId))
            // Kept outside the builder so the same bottom title can be appended to the temporary
            // state lists below.
            val bottomItems = ArrayList<ListItem>()
            val bottomContainerData = config.bottomContainerData
            if (bottomContainerData != null) {
                bottomItems.add(bottomContainerData.toTitleData(markdownParser))
                addAll(bottomItems)
            }

            // The combined list is dropped after these calls. Its items are the same objects held
            // by the click action's lists, so the state not shown yet goes through the same helper
            // calls as the visible one.
            val expandedStateItems = ((this + expandedItems) + bottomItems).toMutableList()
            snippetCuratorHelper.applySnippetConfig(expandedStateItems, config)
            snippetCuratorHelper.applyContainerConfig(expandedStateItems, config)
            expandedStateItems.forEach {
                (it as? SearchDataHolder)?.setSearchData(config.getSearchConfig()?.toSearchData())
            }
            val collapsedStateItems = ((this + collapsedItems) + bottomItems).toMutableList()
            snippetCuratorHelper.applySnippetConfig(collapsedStateItems, config)
            snippetCuratorHelper.applyContainerConfig(collapsedStateItems, config)
            collapsedStateItems.forEach {
                (it as? SearchDataHolder)?.setSearchData(config.getSearchConfig()?.toSearchData())
            }
            // Runs the helper calls on the returned list itself as well, covering the markers and
            // the visible state in their final positions.
            snippetCuratorHelper.applySnippetConfig(this, config)
            snippetCuratorHelper.applyContainerConfig(this, config)
            this.forEach {
                (it as? SearchDataHolder)?.setSearchData(config.getSearchConfig()?.toSearchData())
            }
        }

        /**
         * Builds the type-1 accordion, where the toggle is a separate button row at the end of the
         * region. Each button's click action holds the other state's items, and the header carries
         * no click action.
         */
        @JvmStatic
        private suspend fun buildType1Items(
            snippetCurator: SnippetCurator,
            snippetCuratorHelper: SnippetCuratorHelper,
            config: AccordionSnippetType1Config,
            layoutConfigData: SnippetLayoutConfigData?,
            markdownParser: MarkdownParser
        ): List<ListItem> = buildList<ListItem> {
            val snippetTrackingId = layoutConfigData?.snippetId?.takeIf { !it.isBlank() }
                ?: StringUtils.safeString(config.topContainerData?.title?.value)
            val rvData = config.topContainerData
            if (rvData != null) {
                val titleData = rvData.title?.toTextData(markdownParser)
                val subtitleData = rvData.subtitle?.toTextData(markdownParser)
                // This header takes its icon from the container's suffixIcon, unlike type 3, which
                // picks a state icon.
                val iconData = rvData.suffixIcon?.toIconData()
                val insetData = ZMInsetConfig.combineLayoutConfigs(rvData.getMargin(), rvData.getPadding())
                val bgConfig = snippetCuratorHelper.getBgConfigData(rvData, config, true)
                val splittedData = TextSnippetType1RvData(
                    id = snippetTrackingId,
                    titleData = titleData,
                    subtitleData = subtitleData,
                    iconData = iconData,
                    layoutConfigData = insetData,
                    bgConfig = bgConfig,
                    isSelected = false,
                    trackingData = config.getTrackingData(),
                    searchData = config.getSearchConfig()?.toSearchData()
                )
                add(splittedData)
                val bottomSeparator = rvData.bottomSeparator
                if (bottomSeparator != null) {
                    // Unlike type 3, the separator is built without animatePressInteraction.
                    val lineSeparatorData = bottomSeparator.toLineSeparatorData(
                        searchConfig = config.getSearchConfig()?.toSearchData()
                    )
                    val spacing = SpacingConfig.getDimenForIndex(config.getMargin()?.start)
                    val dpToPx = AppContextHolder.mContext.resources.getDimensionPixelSize(spacing)
                    lineSeparatorData.layoutConfigData.marginStart = dpToPx
                    lineSeparatorData.layoutConfigData.marginEnd = dpToPx
                    add(lineSeparatorData)
                }
            }

            val (topList, bottomList) = config.splitItems(snippetCurator, config.items)
            // Both button titles get the tracking id as their id, through buildTitle's label.
            val expandedButtonTitle = buildTitle(snippetTrackingId, config.expandedStateButton)
            val collapsedButtonTitle = buildTitle(snippetTrackingId, config.collapsedStateButton)
            // Expanded state is the remaining items followed by the expanded-state button.
            // Collapsed state is only the collapsed-state button.
            val expandedItems = bottomList + listOf(expandedButtonTitle)
            val collapsedItems = listOf(collapsedButtonTitle)
            // The expanded-state button is shown last in expanded state, and clicking it swaps the
            // region back to collapsedItems.
            attachReplaceAction(snippetTrackingId, expandedButtonTitle, collapsedItems)
            // The collapsed-state button swaps in the bottom items plus the expanded-state button.
            // Example: 5 items with a count of 2 shows items 1–2 and the button; clicking it shows
            // items 3–5 and the other button.
            attachReplaceAction(snippetTrackingId, collapsedButtonTitle, expandedItems)
            addAll(topList)

            // At this point the builder holds only the header, separator and top items. The helper
            // calls reach them and each state's items through these temporary lists, which are
            // then dropped.
            val expandedStateItems = (this + expandedItems).toMutableList()
            snippetCuratorHelper.applySnippetConfig(expandedStateItems, config)
            snippetCuratorHelper.applyContainerConfig(expandedStateItems, config)
            expandedStateItems.forEach {
                (it as? SearchDataHolder)?.setSearchData(config.getSearchConfig()?.toSearchData())
            }
            val collapsedStateItems = (this + collapsedItems).toMutableList()
            snippetCuratorHelper.applySnippetConfig(collapsedStateItems, config)
            snippetCuratorHelper.applyContainerConfig(collapsedStateItems, config)
            collapsedStateItems.forEach {
                (it as? SearchDataHolder)?.setSearchData(config.getSearchConfig()?.toSearchData())
            }

            // The markers enclose the part of the list that is swapped on expand and collapse
            add(ExpandCollapseMarkerData(snippetTrackingId))
            // With no layout config, the collapsed state is shown.
            if (layoutConfigData != null && layoutConfigData.isExpanded) {
                addAll(expandedItems.toMutableList())
            } else {
                addAll(collapsedItems.toMutableList())
            }
            add(ExpandCollapseMarkerData(snippetTrackingId))
            // A third marker with the prefixed id follows the closing marker, so a type-1 list
            // ends with marker(id), marker(id) around the region and then this one.
            add(ExpandCollapseMarkerData("snippet_id_end_$snippetTrackingId"))
            // Sets search data on every item in the returned list, including the items added after
            // the temporary lists were made.
            this.forEach {
                (it as? SearchDataHolder)?.setSearchData(config.getSearchConfig()?.toSearchData())
            }
        }

        /**
         * Builds one state-toggle button row from a button config. Every missing part falls back:
         * empty text through safeString, default size and weight from TextSizeUtils, and a theme
         * color.
         */
        private fun buildTitle(label: String, entity: ZMButtonConfig?): TitleData {
            val string = StringUtils.safeString(entity?.text)
            val textSize = TextSizeUtils.textSizeDimen(entity?.font?.size?.toInt())
            val fontStyle = TextSizeUtils.fontWeight(entity?.font?.weight)
            // With no text color, or one that does not resolve, it uses the sushi_blue_500 color
            // resource, read with the app context's theme.
            val textColor = entity?.textColor?.resolveColor()
                ?: AppContextHolder.mContext.resources.getColor(
                    R.color.sushi_blue_500,
                    AppContextHolder.mContext.theme
                )
            // Margin and padding merge into one inset config, whose gravity comes from the button
            // alignment. The same gravity is also set on the text and the title container.
            val layoutConfigData = ZMInsetConfig.combineLayoutConfigs(entity?.getMargin(), entity?.getPadding()).apply {
                gravity = io.perfmark.NavigationHelpers.gravityOf(entity?.alignment)
            }
            val iconData = entity?.prefixIcon?.toIconData()
            // The micro spacing resource is used as the gap between the prefix icon and the text,
            // in pixels.
            val iconPadding = AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
            val textData = TextData(
                text = string,
                textSize = textSize,
                textColor = textColor,
                fontWeight = fontStyle,
                startIconData = iconData,
                drawablePadding = iconPadding,
                layoutConfigData = layoutConfigData,
                gravity = io.perfmark.NavigationHelpers.gravityOf(entity?.alignment),
            )
            // The id is the accordion's tracking id, so both buttons of one accordion share it.
            return TitleData(
                id = label,
                title = textData,
                titleContainerGravity = io.perfmark.NavigationHelpers.gravityOf(entity?.alignment)
            )
        }

        /**
         * Gives titleData a replace_list click action that, when clicked, swaps the region for
         * listAfter.
         */
        private fun attachReplaceAction(
            label: String,
            titleData: TitleData,
            listAfter: List<ListItem>
        ) {
            val action1 = ClickActionData("replace_list")
            // newList and extraDataList each get their own copy of listAfter, but both copies hold
            // the same item objects.
            action1.actionData = ReplaceListAction(
                id = label,
                newList = listAfter.toMutableList(),
                extraDataList = listAfter.toMutableList(),
            )
            titleData.clickAction = action1
        }
    }
}
