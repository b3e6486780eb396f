/*
 * Turns server-described filter sections into the list items that a filter screen's RecyclerView
 * renders. createSnippetsForSections walks every section in order: it may add a title and a tab
 * header, then the section body from createSnippets, then at most one closing item (a spacer or a
 * button). createSnippets picks the body by the section's layoutType ("carousel", "grid" or
 * "flexbox") and then by its filterType, wrapping each filter item in the matching filter data
 * class. The methods share state through the SectionConfig objects they are given: they fill in
 * its id, spanLayoutConfig, shouldPreCurateChildren and totalNumberOfRows, and later steps read
 * those values back. createGridSnippets builds grid bodies from a chosen subset of filter items,
 * and createSnippetsForSections uses it for the tab header case.
 */
package com.zomato.android.zcommons.v2_filters.helper

import android.graphics.Paint
import com.application.services.partner.R
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.v2_filters.data.FilterSection
import com.zomato.android.zcommons.v2_filters.data.SectionConfig
import com.zomato.android.zcommons.v2_filters.data.SectionData
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.SnippetBorderGradientConfigData
import com.zomato.ui.atomiclib.data.filters.FilterItemColorConfig
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpanLayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.CarouselSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.filters.type1.Content
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1RadioItemData
import com.zomato.ui.lib.organisms.snippets.filters.type2.FilterDataType2
import com.zomato.ui.lib.organisms.snippets.filters.type6.FilterDataType6
import com.zomato.ui.lib.organisms.snippets.filters.type6.PillData
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterDataType7
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabMode
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetItemDataType5
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.TabSnippetType5Data
import java.util.ArrayList

/**
 * Holds no state of its own, but every public method writes into the SectionConfig it receives, so
 * running a section through it twice sees the values set the first time.
 */
object FilterSectionMapper {

    /**
     * Returns an empty list when layoutType is null or not one of the three handled values, when
     * sectionData is null, or when filterType does not match a branch of the chosen layout.
     */
    fun createSnippets(section: FilterSection): ArrayList<SnippetItem> {
        val snippets = ArrayList<SnippetItem>()
        val config = section.config
        // Gives the config the section's id when it has none; an id already on the config is kept.
        // Child items fall back to this id as their sectionId.
        config?.id = section.config?.id ?: section.id
        when (section.config?.layoutType) {
            "carousel" -> {
                val sectionConfig = section.config
                // Returning here also skips building spanLayoutConfig, so a section without data
                // leaves its config unchanged apart from the id.
                val sectionData = section.sectionData ?: return snippets

                val snippetList = ArrayList<UniversalRvData>()

                if (sectionConfig != null) {
                    // Built from layoutType and sectionCount (default 1) and stored on the config,
                    // so every item made below can read the same span settings, as filter_type_2
                    // does through spanLayoutConfig.
                    sectionConfig.spanLayoutConfig = SpanLayoutConfig.fromData(
                        SpanLayoutConfigData(
                            sectionConfig.layoutType,
                            sectionConfig.sectionCount ?: 1
                        )
                    )
                }

                // When shouldPreCurateChildren is true, createSnippetsForSections has already
                // built this section's children from the selected tab, so nothing is built here
                // and the carousel is not added.
                if (sectionConfig?.shouldPreCurateChildren != true) {
                    when (sectionConfig?.filterType) {
                        "filter_type_2" -> {
                            // Each filter item becomes its own FilterDataType2 card that copies
                            // the item's colour config field by field, carries the config's
                            // elevation, and takes the item's sectionId or else the config id.
                            sectionData.filterItemList?.forEach { filterItem ->
                                val filterType2 = FilterDataType2(
                                    id = filterItem?.id,
                                    titleData = filterItem?.titleData,
                                    imageData = filterItem?.imageData,
                                    elevation = sectionConfig?.elevation,
                                    clickAction = filterItem?.clickAction,
                                    postKey = filterItem?.key,
                                    isApplied = filterItem?.isSelected,
                                    isDisabled = filterItem?.isDisabled,
                                    colorConfig = FilterItemColorConfig(
                                        bgGradient = filterItem?.colorConfig?.bgGradient,
                                        selectedBgColor = filterItem?.colorConfig?.selectedBgColor,
                                        bdColor = filterItem?.colorConfig?.bdColor,
                                        selectedBdColor = filterItem?.colorConfig?.selectedBdColor
                                    ),
                                    isOptedIn = filterItem?.isOptedIn,
                                    spanLayoutConfig = sectionConfig?.spanLayoutConfig,
                                    sectionId = filterItem?.sectionId ?: sectionConfig?.id
                                ).apply {
                                    shouldRemoveStateListAnimator = true
                                    // Passes the config's visibleCards to each card; it stays null
                                    // when the config does not set it.
                                    visibleCards = sectionConfig?.visibleCards
                                }
                                // Tracking data is attached to the card after it is built, from
                                // the item's tracking list.
                                filterType2.extractAndSaveBaseTrackingData(
                                    BaseTrackingData.Companion.fromTrackingDataList(filterItem?.trackingDataList)
                                )

                                snippetList.add(filterType2)
                            }
                        }

                        "filter_type_3" -> {
                            // The filter_type_3, _4 and _5 carousel branches make one item per
                            // filter item through the shared create helpers, with no grid flags
                            // set.
                            sectionData.                            filterItemList?.forEach { filterItem ->
                                val snippet = createFilterType3(
                                    sectionConfig,
                                    sectionData,
                                    filterItem
                                )
                                snippetList.add(snippet)
                            }
                        }

                        "filter_type_4" -> {
                            sectionData.                            filterItemList?.forEach { filterItem ->
                                val snippet = createFilterType4(
                                    sectionConfig,
                                    sectionData,
                                    filterItem
                                )
                                snippetList.add(snippet)
                            }
                        }

                        "filter_type_5" -> {
                            sectionData.                            filterItemList?.forEach { filterItem ->
                                val snippet = createFilterType5(
                                    sectionConfig,
                                    sectionData,
                                    filterItem
                                )
                                snippetList.add(snippet)
                            }
                        }

                        else -> {
                        }
                    }
                }

                // Adds no carousel when no items were made (pre-curated section, unknown
                // filterType or an empty filter list), so an empty section leaves nothing behind.
                if (!ListUtils.isNullOrEmpty(snippetList)) {

                    snippets.add(CarouselSnippetData(
                        id = sectionConfig?.id,
                        bgColor = sectionData.bgColor ?: ColorData("white", "500"),
                        borderGradient = if (sectionConfig?.shouldShowGradient == true) SnippetBorderGradientConfigData() else null,
                        items = snippetList,
                        bottomRadius = if (!sectionData.bottomButton?.text.isNullOrEmpty()) {
                            ResourceUtils.getDimension(R.dimen.sushi_spacing_femto)
                        } else {
                            sectionConfig?.bottomRadius?.let {
                                ViewUtils.dpToPx(it).toFloat()
                            } ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
                        }
                    ))
                }
            }

            "grid" -> {
                val sectionConfig = section.config
                val sectionData = section.sectionData ?: return snippets

                // Same span setup as the carousel branch; grid items created below read it from
                // the config.
                if (sectionConfig != null) {
                    sectionConfig.spanLayoutConfig = SpanLayoutConfig.fromData(
                        SpanLayoutConfigData(
                            sectionConfig.layoutType,
                            sectionConfig.sectionCount ?: 1
                        )
                    )
                }

                // Pre-curated grids (tab header sections) are skipped here for the same reason as
                // in the carousel branch.
                if (sectionConfig?.shouldPreCurateChildren != true) {
                    when (sectionConfig?.filterType) {
                        "filter_type_1" -> {
                            // filter_type_1 collects every item as a radio row inside one
                            // FilterDataType1 group snippet rather than as separate list items.
                            val filterItems = ArrayList<FilterType1RadioItemData>()
                            sectionData.                            filterItemList?.forEach {
                                val filterItem = FilterType1RadioItemData(
                                    id = it.id,
                                    titleData = it.titleData,
                                    clickAction = it.clickAction,
                                    postKey = it.key,
                                    isApplied = it.isSelected,
                                    isDisabled = it.isDisabled,
                                    bgColor = sectionData.bgColor ?: ColorData(
                                        "white",
                                        "500"
                                    ),
                                    sectionId = it.sectionId ?: sectionConfig?.id
                                )
                                filterItem.extractAndSaveBaseTrackingData(
                                    BaseTrackingData.Companion.fromTrackingDataList(
                                        it.trackingDataList
                                    )
                                )

                                filterItems.add(filterItem)
                            }

                            val snippet = FilterDataType1(
                                id = sectionConfig?.id,
                                titleData = sectionData.title,
                                rightButton = sectionData.rightButton,
                                rightIcon = sectionData.suffixIcon,
                                isExpanded = sectionConfig?.isExpanded ?: false,
                                content = Content(filterItems),
                                bgColor = sectionData.bgColor ?: ColorData("white", "500"),
                                isInSideSheet = sectionConfig?.isInSideSheet,
                                isSystemSheet = false
                            ).apply {
                                // Tracking for the group comes from its right button, and only
                                // when one is present.
                                sectionData.rightButton?.let { extractAndSaveBaseTrackingData(it) }
                            }

                            // Top and bottom corner radii come from the config in dp, converted to
                            // pixels, and fall back to the base spacing dimension when unset.
                            snippet.topRadius = sectionConfig?.topRadius?.let {
                                ViewUtils.dpToPxFloat(it)
                            } ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
                            snippet.bottomRadius = sectionConfig?.bottomRadius?.let {
                                ViewUtils.dpToPxFloat(it)
                            } ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
                            snippets.add(snippet)
                        }

                        "filter_type_3" -> {
                            val items = ArrayList<UniversalRvData>()

                            // For the grid filter types 3, 4 and 5, each item is marked as a grid
                            // item and the first row is found by index against sectionCount. For
                            // example, with sectionCount 3, indices 0, 1 and 2 are first-row items
                            // and index 3 starts the second row; with no sectionCount only index 0
                            // is.
                            sectionData.                            filterItemList?.forEachIndexed { index, filterItem ->
                                val snippet = createFilterType3(
                                    sectionConfig,
                                    sectionData,
                                    filterItem
                                ).apply {
                                    isGridItem = true
                                    isFirstRowItem = index < (sectionConfig?.sectionCount ?: 1)
                                }
                                items.add(snippet)
                            }

                            // The collected items are handed on together with the section so that
                            // addItemsWithPadding adds them to the output list.
                            addItemsWithPadding(
                                sectionConfig,
                                sectionData,
                                items,
                                snippets
                            )
                        }

                        "filter_type_4" -> {
                            val items = ArrayList<UniversalRvData>()

                            sectionData.                            filterItemList?.forEachIndexed { index, filterItem ->
                                val snippet = createFilterType4(
                                    sectionConfig,
                                    sectionData,
                                    filterItem
                                ).apply {
                                    isGridItem = true
                                    isFirstRowItem = index < (sectionConfig?.sectionCount ?: 1)
                                }
                                items.add(snippet)
                            }

                            addItemsWithPadding(
                                sectionConfig,
                                sectionData,
                                items,
                                snippets
                            )
                        }

                        "filter_type_5" -> {
                            val items = ArrayList<UniversalRvData>()

                            sectionData.                            filterItemList?.forEachIndexed { index, filterItem ->
                                val snippet = createFilterType5(
                                    sectionConfig,
                                    sectionData,
                                    filterItem
                                ).apply {
                                    isGridItem = true
                                    isFirstRowItem = index < (sectionConfig?.sectionCount ?: 1)
                                }
                                items.add(snippet)
                            }

                            addItemsWithPadding(
                                sectionConfig,
                                sectionData,
                                items,
                                snippets
                            )
                        }

                        "filter_type_7" -> {
                            // filter_type_7 items are added one by one straight to the output list
                            // with no wrapping snippet. Their title is rebuilt from the item
                            // title's text alone.
                            sectionData.                            filterItemList?.forEach {
                                val filterType7 = FilterDataType7(
                                    id = it?.id,
                                    titleData = TextData(it?.titleData?.text),
                                    clickAction = it?.clickAction,
                                    postKey = it?.key,
                                    isApplied = it?.isSelected,
                                    disabled = it?.isDisabled,
                                    bgColor = sectionData.bgColor ?: ColorData(
                                        "white",
                                        "500"
                                    ),
                                    sectionId = it?.sectionId ?: sectionConfig?.id
                                ).apply {
                                    shouldRemoveStateListAnimator = true
                                }
                                filterType7.extractAndSaveBaseTrackingData(
                                    BaseTrackingData.Companion.fromTrackingDataList(
                                        it?.trackingDataList
                                    )
                                )

                                snippets.add(filterType7)
                            }
                        }

                        else -> {
                        }
                    }
                }
            }

            "flexbox" -> {
                val sectionConfig = section.config
                val sectionData = section.sectionData ?: return snippets

                // Flexbox sections are handled only for filter_type_6; any other filterType gives
                // an empty list.
                if (sectionConfig?.filterType == "filter_type_6") {
                    val filterItems = ArrayList<PillData>()
                    sectionData.                    filterItemList?.forEach {
                        val filterItem = PillData(
                            id = it.id,
                            titleData = it.titleData,
                            imageData = it.imageData,
                            elevation = sectionConfig?.elevation,
                            clickAction = it.clickAction,
                            postKey = it.key,
                            isApplied = it.isSelected,
                            isDisabled = it.isDisabled,
                            colorConfig = FilterItemColorConfig(
                                bgGradient = it.colorConfig?.bgGradient,
                                selectedBgColor = it.colorConfig?.selectedBgColor,
                                bdColor = it.colorConfig?.bdColor,
                                selectedBdColor = it.colorConfig?.selectedBdColor
                            ),
                            isOptedIn = it.isOptedIn,
                            sectionId = it.sectionId ?: sectionConfig?.id
                        )
                        filterItem.extractAndSaveBaseTrackingData(
                            BaseTrackingData.Companion.fromTrackingDataList(
                                it.trackingDataList
                            )
                        )

                        filterItems.add(filterItem)
                    }

                    // All pills go into one FilterDataType6 snippet. When sectionCount is null,
                    // Int.MAX_VALUE is passed so that no row limit applies.
                    val snippet = FilterDataType6(
                        id = sectionConfig?.id,
                        items = filterItems,
                        bgColor = sectionData.bgColor ?: ColorData("white", "500"),
                        elevation = sectionConfig?.elevation,
                            sectionCount = sectionConfig?.sectionCount ?: Int.MAX_VALUE
                    ).apply {
                        shouldRemoveStateListAnimator = true
                    }

                    val spacingPico =
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
                    val spacingMacro =
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
                    val spacingBase =
                        ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base)
                    // Estimated usable row width: the screen width minus two base spacings when
                    // decoration is ignored, or minus four otherwise. For example, with a 1080px
                    // screen and a 24px base spacing, that gives 1032 or 984.
                    val screenWidth =
                        ViewUtils.getScreenWidth() - if (sectionConfig?.shouldIgnoreDecoration == true) (2 * spacingBase) else (4 * spacingBase)

                    var rowWidth = 0
                    var rowsCount = 1

                    // Estimates how the pills wrap into rows; only the items of the last row are kept
                    val lastRowItems = ArrayList<PillData>()

                    // Simulates left-to-right wrapping over the snippet's pills to count rows and
                    // find which pills end up in the last row.
                    snippet.getItems()?.forEach {
                        var itemWidth = 0
                        it.titleData?.text?.let { text ->
                            itemWidth = Paint().apply {
                                textSize = ViewUtils.getTextSizePx(
                                    it.titleData?.font, 12
                                ) * 1f

                                typeface = ViewUtils.getSizedTypeface(it.titleData?.font, 12)
                                style = Paint.Style.FILL
                            }.measureText(text).toInt()
                        }

                        // Adds the pill's horizontal chrome to the text width: two base spacings
                        // plus the pico and macro spacings.
                        itemWidth += (2 * spacingBase) + spacingPico + spacingMacro
                        // Caps a pill at the row width, so an over-wide pill counts as filling
                        // exactly one row. On an empty row this does not force a wrap, because the
                        // check below uses strictly greater than.
                        itemWidth = screenWidth.takeIf { itemWidth > screenWidth } ?: itemWidth
                        // Starts a new row when the pill does not fit. For example, with a row
                        // width of 984 and pills of 400, 400 and 300, the third pill overflows
                        // 800, so rowsCount becomes 2 and only the third pill stays in
                        // lastRowItems.
                        if (rowWidth + itemWidth > screenWidth) {
                            lastRowItems.clear()
                            rowsCount++
                            rowWidth = 0
                        }
                        rowWidth += itemWidth
                        lastRowItems.add(it)
                    }

                    // Flags the pills of the final row; when all pills fit on one row, every pill
                    // gets the flag.
                    lastRowItems.forEach {
                        it.isLastRowItem = true
                    }
                    // Saved for createSnippetsForSections, which compares it with sectionCount to
                    // decide on the closing spacer.
                    sectionConfig?.totalNumberOfRows = rowsCount

                    snippets.add(snippet)
                }
            }
        }

        return snippets
    }

    /**
     * Builds the whole filter list; a null sections list gives an empty result. For each section
     * the order is: header items, then body, then at most one closing item, picked by the first
     * matching rule below.
     */
    fun createSnippetsForSections(
        sections: List<FilterSection>?
    ): ArrayList<SnippetItem> {
        val snippets = ArrayList<SnippetItem>()
        sections?.forEach { section ->
            section.config?.id = section.config?.id ?: section.id

            val sectionConfig = section.config
            val sectionData = section.sectionData
            when (sectionConfig?.headerType) {
                "filter_header_type_1" -> {
                    addTitleItem(sectionConfig, sectionData, snippets)
                }

                "filter_header_type_2" -> {
                    addTitleItem(sectionConfig, sectionData, snippets)

                    // An empty headerItems list is treated like a missing one, so no tabs are
                    // built.
                    val headerItems = sectionConfig?.headerItems?.takeIf { !ListUtils.isNullOrEmpty(it) }
                    if (sectionConfig != null && headerItems != null) {
                        // Set before createSnippets runs for this section so that its carousel or
                        // grid branch skips the children; the grid children come from the selected
                        // tab below instead.
                        sectionConfig.shouldPreCurateChildren = true
                        val items = ArrayList<TabSnippetItemDataType5>().apply {
                            headerItems.forEach {
                                this.add(
                                    TabSnippetItemDataType5(
                                        isSelected = it.isSelected,
                                        titleData = it.title
                                    )
                                )
                            }
                        }
                        // The tab id prefers the section config id over the tab config's own id.
                        // tabMode defaults to SCROLLABLE, and the title colour attributes are
                        // fixed to primary and tertiary text colours whatever the server sends.
                        val tabConfig = TabConfig(
                            id = sectionConfig.id ?: sectionConfig.tabConfig?.id,
                            bgColor = sectionConfig.tabConfig?.bgColor,
                            tabMode = sectionConfig.tabConfig?.tabMode
                                ?: TabMode.SCROLLABLE,
                            tabSpacing = sectionConfig.tabConfig?.tabSpacing,
                            selectedBgColor = sectionConfig.tabConfig?.selectedBgColor,
                            unselectedBgColor = sectionConfig.tabConfig?.unselectedBgColor,
                            selectedTitleColor = sectionConfig.tabConfig?.selectedTitleColor,
                            unselectedTitleColor = sectionConfig.tabConfig?.unselectedTitleColor,
                            selectedBorderColor = sectionConfig.tabConfig?.selectedBorderColor,
                            unselectedBorderColor = sectionConfig.tabConfig?.unselectedBorderColor,
                            selectedSubtitleColor = sectionConfig.tabConfig?.selectedSubtitleColor,
                            unselectedSubtitleColor = sectionConfig.tabConfig?.unselectedSubtitleColor,
                            indicatorHeight = sectionConfig.tabConfig?.indicatorHeight,
                            tabWidth = sectionConfig.tabConfig?.tabWidth ?: -2,
                            shouldPreCurateChildren = sectionConfig.shouldPreCurateChildren,
                            maxItems = sectionConfig.maxItems,
                            sectionCount = sectionConfig.sectionCount,
                            selectedTitleColorAttr = R.attr.color_text_primary,
                            unSelectedTitleColorAttr = R.attr.color_text_tertiary
                        )
                        // Every tab item and the header's sub-tab config share this single
                        // TabConfig instance, so a change to it shows up in all of them.
                        items.forEach {
                            it.tabConfig = tabConfig
                        }
                        val tabSnippetType5Data =
                            TabSnippetType5Data(
                                items = items,
                                tabConfig = tabConfig,
                                subTabConfig = tabConfig,
                                bgColor = sectionData?.bgColor ?: ColorData("white", "500")
                            )
                        // Marks the tab strip as a filter header; the flag is set after
                        // construction rather than passed in.
                        tabSnippetType5Data.isFilterHeader = true
                        snippets.add(tabSnippetType5Data)

                        // Index of the first selected tab, or -1 when no tab is selected. Its
                        // filterIds choose which filter items appear under the tabs.
                        val lastSelectedIndex = items.indexOfFirst {
                            it.isSelected == true
                        }
                        val filterIds = ListUtils.getSafely(lastSelectedIndex, headerItems)?.filterIds
                            ?.takeIf { !ListUtils.isNullOrEmpty(it) }
                        val filterHeadersList = ArrayList<FilterObject.FilterItem?>()
                        // Looks up each filter id in the section's items, in the order of
                        // filterIds. An id with no match adds a null entry, and when an id matches
                        // several items only the first is used.
                        filterIds?.forEach { filterId ->
                            filterHeadersList.add(
                                sectionData?.filterItemList?.firstOrNull { it.id == filterId }
                            )
                        }

                        // Only grid layouts with filter types 3, 4 or 5 give items here; any other
                        // layout gives an empty list from createGridSnippets.
                        addItemsWithPadding(
                            sectionConfig,
                            sectionData,
                            createGridSnippets(
                                sectionConfig.id,
                                sectionConfig,
                                sectionData,
                                filterHeadersList
                            ),
                            snippets
                        )
                    }
                }
            }

            // Adds the section body. Header sections flagged as pre-curated above contribute
            // nothing from their carousel or grid branch.
            snippets.addAll(createSnippets(section))

            val currentSectionConfig = section.config
            val currentSectionData = section.sectionData

            // filter_type_1 sections never get a closing spacer or button, because the group
            // snippet already carries its own bottom radius.
            if (currentSectionConfig?.filterType == "filter_type_1") {
                return@forEach
            }

            if (currentSectionConfig != null && currentSectionConfig.filterType == "filter_type_6" && currentSectionConfig.shouldIgnoreDecoration != true) {
                // Missing totalNumberOfRows or sectionCount count as 0. With 2 rows and
                // sectionCount 3, all rows are visible, so a spacer closes the section and no
                // button is tried. With 4 rows and sectionCount 3, the checks below are tried
                // instead.
                if ((currentSectionConfig.totalNumberOfRows
                        ?: 0) <= (currentSectionConfig.sectionCount ?: 0)
                ) {
                    snippets.add(createEmptySnippet(
                        numberOfColumns = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                        bgColor = currentSectionData?.bgColor ?: ColorData("white", "500"),
                        itemHeight = currentSectionConfig.bottomRadius?.let { ViewUtils.dpToPxFloat(it) }
                            ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
                    )
                    )
                    return@forEach
                }
            }
            // For tab header sections, the selected tab decides: if it does not ask for a bottom
            // button and decoration is on, a spacer closes the section.
            if (currentSectionConfig != null && currentSectionConfig.headerType == "filter_header_type_2") {
                val selectedHeaderItem = currentSectionConfig.headerItems?.firstOrNull {
                    it.isSelected == true
                }
                if (selectedHeaderItem?.showBottomButton != true &&
                    currentSectionConfig.shouldIgnoreDecoration != true
                ) {
                    snippets.add(createEmptySnippet(
                        numberOfColumns = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                        bgColor = currentSectionData?.bgColor ?: ColorData("white", "500"),
                        itemHeight = currentSectionConfig.bottomRadius?.let { ViewUtils.dpToPxFloat(it) }
                            ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
                    )
                    )
                    return@forEach
                }
            }
            // A button from createButton, when there is one, closes the section and stops the
            // checks; the grid spacer below is added only when no button was made.
            if (createButton(
                    sectionConfig = currentSectionConfig,
                    sectionData = currentSectionData
                )?.let {
                    snippets.add(it)
                } != null
            ) {
                return@forEach
            }
            // Default closing item for decorated grid sections, with its height taken from
            // bottomRadius in dp or the base spacing.
            if (currentSectionConfig != null && currentSectionConfig.layoutType == "grid" && currentSectionConfig.shouldIgnoreDecoration != true) {
                snippets.add(createEmptySnippet(
                    numberOfColumns = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                    bgColor = currentSectionData?.bgColor ?: ColorData("white", "500"),
                    itemHeight = currentSectionConfig.bottomRadius?.let { ViewUtils.dpToPxFloat(it) }
                        ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
                )
                )
            }
        }

        return snippets
    }

    /**
     * Builds grid items for a chosen list of filter items instead of the section's full list. It
     * returns an empty list unless the layout is "grid", sectionData is present and filterType is
     * 3, 4 or 5.
     */
    fun createGridSnippets(id: String?,
        sectionConfig: SectionConfig?,
        sectionData: SectionData?,
        filterItems: ArrayList<FilterObject.FilterItem?>?
    ): ArrayList<UniversalRvData> {
        val snippets = ArrayList<UniversalRvData>()
        if (sectionConfig != null) {
            // Keeps an existing config id and only falls back to the id argument;
            // createSnippetsForSections passes the config's own id, so it has no effect there.
            sectionConfig.id = sectionConfig.id ?: id
        }

        if (sectionConfig != null) {
            // Rebuilds the span config from layoutType and sectionCount (default 1) every call,
            // replacing any earlier value on the config.
            sectionConfig.spanLayoutConfig = SpanLayoutConfig.fromData(
                SpanLayoutConfigData(
                    sectionConfig.layoutType,
                    sectionConfig.sectionCount ?: 1
                )
            )
        }
        if (sectionConfig?.layoutType == "grid" && sectionData != null) {
            when (sectionConfig?.filterType) {
                "filter_type_3" -> {
                    // A null or empty filter list gives no items; null entries from the header
                    // lookup are still passed one by one to the create helpers.
                    filterItems
                        ?.takeIf { !ListUtils.isNullOrEmpty(it) }
                        ?.forEach {
                            val snippet = createFilterType3(
                                sectionConfig,
                                sectionData,
                                it
                            )
                            snippets.add(snippet)
                        }
                }

                "filter_type_4" -> {
                    filterItems
                        ?.takeIf { !ListUtils.isNullOrEmpty(it) }
                        ?.forEach {
                            val snippet = createFilterType4(
                                sectionConfig,
                                sectionData,
                                it
                            )
                            snippets.add(snippet)
                        }
                }

                "filter_type_5" -> {
                    filterItems
                        ?.takeIf { !ListUtils.isNullOrEmpty(it) }
                        ?.forEach {
                            val snippet = createFilterType5(
                                sectionConfig,
                                sectionData,
                                it
                            )
                            snippets.add(snippet)
                        }
                }
            }
        }

        return snippets
    }

}
