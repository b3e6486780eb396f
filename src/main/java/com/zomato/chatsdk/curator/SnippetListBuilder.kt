/*
 * Flattens a list of server snippet responses into one ordered list of UI item data for a
 * scrolling list. For each snippet it adds, in order: an optional top separator, the snippet's
 * items, an optional bottom separator, and for grouped items an optional see more/see less button
 * and bottom tag. Grouped items are changed in place: radii, borders, spacing, span layout,
 * background colour and selection are written onto the item objects before they are added.
 * `buildSnippetItemsWithDefaults` is a thin entry point over `buildSnippetItems`, and
 * `allSnippetsSupported` checks each snippet's type against a fixed list.
 */
package com.zomato.chatsdk.curator

import com.application.services.partner.R
import com.zomato.chatsdk.chatcorekit.network.response.ChatSnippetResponseData
import com.zomato.chatsdk.chatuikit.init.ChatUiKitAccessor
import com.zomato.commons.helpers.ListUtils2
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.SelectedHolder
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.TextHolder
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Data
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Snippet
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.SpanLayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanConfigAware
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.interfaces.BackgroundItem
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithTextData
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckboxItemData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

object SnippetListBuilder {

    /**
     * Only `allSnippetsSupported` reads this list; `buildSnippetItems` chooses its handling by the
     * runtime class of `snippetData`, and only the type_45 string changes its spacing.
     */
    val supportedSnippetTypes = listOf(
        "v3_image_text_snippet_type_30",
        "image_text_snippet_type_45",
        "image_text_snippet_type_27",
        "empty_snippet",
        "text_snippet_type_3",
    )

    /**
     * Returns an empty list when `snippets` is null. `leftSpacing` is added to pixel offsets, so
     * it is in pixels.
     */
    fun buildSnippetItems(
        leftSpacing: Int,
        snippets: List<SnippetResponseData>?,
        selectedState: String?,
    ): ArrayList<Any> {
        val snippetList = ArrayList<Any>()
        snippets?.forEachIndexed { index, it ->
            val snippetType = it.layoutData?.snippetType
            // Left spacing is the caller's `leftSpacing` plus the extra spacing dimension.
            val paddingForSelected = leftSpacing + ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_extra)

            // Type_45 items get a right spacing of a quarter of the screen width, less
            // `leftSpacing` and the nano spacing. For example, on a 1080-pixel-wide screen with
            // `leftSpacing` 0, it is 270 minus the nano spacing. A large `leftSpacing` can make it
            // negative.
            val rightSpacing = if (snippetType == "image_text_snippet_type_45") {
                (ViewUtils2.getScreenWidth() * 0.25f).toInt() - leftSpacing - ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_nano)
            } else {
                ChatUiKitAccessor.getPixelOffset(R.dimen.sushi_spacing_extra)
            }

            // This value reaches only grid items of the three image/text classes, the collapsible
            // button (when a button colour is set) and the bottom tag.
            val sideSpacing = SideSpacing(paddingForSelected,rightSpacing)
            // The top separator goes before any of this snippet's content and only when it has a
            // separator type.
            it.snippetConfig?.topSeparator?.takeIf { it.snippetConfigSeparatorType != null }?.let {
                addSeparator(snippetList, it)
            }

            when (val data = it.snippetData) {
                is EmptySnippetData -> snippetList.add(data)

                is SnippetItemListResponse<*> -> {
                    // When the group has a title, the title takes the top radius and border. The
                    // first item is then treated as a middle item in the border loop below.
                    var hasSetTopRadius = false
                    val border = it.snippetConfig?.borderData
                    if (data.titleData != null) {
                        // Radius values in the config are dp and are converted to pixels for
                        // grouped items.
                        data.topRadius = it.snippetConfig?.topRadius?.let { value -> ViewUtils2.dpToPx(value).toFloat() }
                        data.highlightData = it.snippetConfig?.highlightData

                        border?.let { b ->
                            data.border = Border(
                                width = b.width,
                                colors = b.colors,
                                radius = b.radius,
                                config = Border.Config(
                                    top = b.config?.top,
                                    right = b.config?.right,
                                    bottom = b.config?.bottom,
                                    left = false
                                ),
                                type = b.type
                            )
                        }
                        // Every border copy made for the title or the first item forces `left` to
                        // false.
                        hasSetTopRadius = true
                    } else {
                        (data.items?.let { items -> ListUtils2.getItemAt(0, items) } as? BaseSnippetData)?.apply {
                            topRadius = it.snippetConfig?.topRadius?.let { value -> ViewUtils2.dpToPx(value).toFloat() }

                            highlightData = it.snippetConfig?.highlightData

                            border?.let { b ->
                                this.border = Border(
                                    width = b.width,
                                    colors = b.colors,
                                    radius = b.radius,
                                    config = Border.Config(
                                        top = b.config?.top,
                                        right = b.config?.right,
                                        bottom = b.config?.bottom,
                                        left = false
                                    ),
                                    type = b.type
                                )
                            }
                        }
                    }
                    // Gives a border with no left or right side to every item that is neither the
                    // last nor the untitled first. For 3 items without a title, only index 1 gets
                    // it; with a title, indices 0 and 1 do. A one-item list gets none here. Items
                    // that are not `BackgroundItem` are skipped.
                    data.items?.forEachIndexed { index1, item ->

                        // Skip if it's the extreme end.
                        if (index1 != (data.items?.size?.minus(1) ?: -1) && (hasSetTopRadius || index1 != 0)) {
                            if (border != null) {
                                (item as? BackgroundItem)?.border = Border(
                                    width = border.width,
                                    colors = border.colors,
                                    radius = border.radius,
                                    config = Border.Config(
                                        top = border.config?.top,
                                        right = false,
                                        bottom = border.config?.bottom,
                                        left = false,
                                    ),
                                    type = border.type
                                )
                            }
                        }
                    }
                    // Update the last background item.
                    (data.items?.let { items -> ListUtils2.getItemAt((data.items?.size ?: 0) - 1, items) } as? BaseSnippetData)?.apply {
                        // The bottom radius is left off when the group is collapsible, because the
                        // collapsible button added later carries that radius instead.
                        if(it.layoutData?.collapsedCount == null) {
                            bottomRadius = it.snippetConfig?.bottomRadius?.let { value -> ViewUtils2.dpToPx(value).toFloat() }
                        }
                        border?.let {
                            // Sides already set on this item, for example by the first-item block
                            // when the list has one item, win over the config. Left comes only
                            // from the config.
                            this.border = Border(
                                width = it.width,
                                colors = it.colors,
                                radius = it.radius,
                                config = Border.Config(
                                    top = this.border?.config?.top ?: it.config?.top,
                                    right = this.border?.config?.right ?: it.config?.right,
                                    bottom = this.border?.config?.bottom ?: it.config?.bottom,
                                    left = it.config?.left,
                                ),
                                type = it.type
                            )
                        }
                    }

                    // Radio button groups add only the `RadioButton3Data` items, each wrapped by
                    // `RadioButton3Snippet.create`; other items are dropped. This branch adds no
                    // bottom separator, button or tag.
                    if (it.type == "radio_button_snippet_type_3") {
                        data.items?.forEach { item ->
                            item.let { it as? RadioButton3Data }?.let {
                                snippetList.add(RadioButton3Snippet.create(it))
                            }
                        }
                    } else {
                        // Span layout is set on every `SpanConfigAware` item whenever the snippet
                        // has layout data, whatever its layout type.
                        val layoutData = it.layoutData
                        val bgColor = data.bgColor
                        data.items?.forEach { item ->
                            if (layoutData != null) (item as? SpanConfigAware)?.apply {
                                spanLayoutConfig = SpanLayoutConfig.fromData(SpanLayoutConfigData(layoutData.layoutType, layoutData.sectionCount))
                            }
                            if (bgColor != null) {
                                (item as? BackgroundColorProvider)?.bgColor = bgColor
                            }
                        }
                        // When `items` is null, nothing else is added for this snippet, not even
                        // its bottom separator.
                        data.items?.let { list ->
                            if (it.layoutData?.layoutType == "grid") {

                                val separator = data.itemSeparator
                                val expandedItems: Int

                                // Only positive counts smaller than the list size truncate. With 5
                                // items, a count of 3 shows 3 unless expanded, while 0 or 7 shows
                                // all 5.
                                val collapsedCount = it.layoutData?.collapsedCount 

                                // Set count based on collapsed state or add all items
                                expandedItems = when {
                                    it.layoutData?.isExpanded == true -> list.size
                                    collapsedCount != null && collapsedCount < list.size && collapsedCount > 0 -> collapsedCount
                                    else -> list.size
                                }


                                // This runs over every grid item, including ones hidden by the
                                // collapsed count. `TextHolder` text is overwritten with
                                // `selectedState`, even when it is null, and every
                                // `SelectedHolder` is marked selected.
                                list.forEach { item -> if(item is TextHolder) { item.text = selectedState}
                                        if(item is SelectedHolder) {
                                            item.selected = true
                                        }
                                    if(item is ImageTextSnippetDataType27){
                                        item.spacingConfiguration = sideSpacing
                                    }
                                    if(item is ImageTextSnippetData){
                                        item.spacingData = sideSpacing
                                    }
                                    if(item is V3ImageTextSnippetDataType30){
                                        item.spacingConfiguration = sideSpacing
                                    }
                                    // `ImageTextSnippetData` items get both the spacing above and
                                    // this animator flag.
                                    if(item is ImageTextSnippetData){
                                        item.shouldRemoveStateListAnimator = true
                                    }

                                }

                                // Grid items are added only up to expandedItems, with the item
                                // separator placed between them and none after the last. Items in
                                // any other layout type are all added as they are.
                                list.take(expandedItems).forEachIndexed { index1, item ->
                                    snippetList.add(item)
                                    // With `expandedItems` 3, separators follow indexes 0 and 1,
                                    // so five entries are added. A null item separator adds
                                    // nothing.
                                    if (index1 < expandedItems - 1)
                                        addSeparator(snippetList, separator)
                                }
                            } else {
                                // Non-grid lists are neither truncated nor separated by
                                // `itemSeparator`.
                                snippetList.addAll(list)
                            }

                            // The bottom separator sits after the items but before the collapsible
                            // button and tag.
                            it.snippetConfig?.bottomSeparator?.takeIf { it.snippetConfigSeparatorType != null }?.let {
                                addSeparator(snippetList, it)
                            }
                            if (it.layoutData?.collapsedCount != null) {
                                // The action title is the snippet id, or else its position in
                                // `snippets` as text; the third snippet with no id gets "2".
                                val actionItemData = ActionItemData().apply { title = it.id ?: index.toString() }
                                val bgColor= data.bottomButton?.bgColor
                                val borderColor=data.bottomButton?.borderColor
                                val radius = it.snippetConfig?.bottomRadius?.let { value -> ViewUtils2.dpToPx(value).toFloat() }
                                val collapsibleData = ZCollapsibleButtonRendererData( bgColor = bgColor, borderColor = borderColor, clickAction = actionItemData, bottomRadius = radius)

                                // Labels, colours and spacing are set only when the button colour
                                // is present; otherwise the renderer keeps its own defaults, and
                                // null text objects are skipped.
                                data.bottomButton?.color?.let { color ->
                                    collapsibleData.expandedText?.color = color
                                    collapsibleData.expandedText?.text = AtomicLibUtils.getString2(R.string.chat_see_less)
                                    collapsibleData.collapsedText?.color = color
                                    collapsibleData.collapsedText?.text = AtomicLibUtils.getString2(R.string.chat_see_more)
                                    collapsibleData.spacingConfiguration = sideSpacing
                                }
                                snippetList.add(collapsibleData)
                            }
                            data.bottomTag?.let {
                                // The tag uses fixed mini vertical and base horizontal margins,
                                // given as dimension resource ids.
                                val tagLayout = LayoutConfigData(
                                    marginTop = R.dimen.sushi_spacing_mini,
                                    marginBottom = R.dimen.sushi_spacing_mini,
                                    marginStart = R.dimen.sushi_spacing_base,
                                    marginEnd = R.dimen.sushi_spacing_base
                                )
                                // The tag shares the group's background colour and the left/right
                                // spacing computed above.
                                snippetList.add(TagLayoutDataType5(
                                    tagData = it,
                                    bgColor= bgColor,
                                    layoutConfigData = tagLayout,
                                    id = it.id,
                                    sideSpacing = sideSpacing
                                )
                                    .apply { shouldUseDecoration = false })
                            }
                        }
                    }
                }

                else -> {
                    // Only these three classes are added; any other data adds nothing, but its
                    // bottom separator below is still added.
                    when (data) {
                        is CheckboxItemData -> snippetList.add(data)

                        is TextFieldType2Data -> {
                            snippetList.add(data)
                        }

                        is TextSnippetType3Data -> {
                            // The text snippet gets the config's border object as is and uses the
                            // raw config radius values as floats for both top corners and both
                            // bottom corners.
                            data.componentId = it.id
                            data.border = it.snippetConfig?.borderData
                            data.snippetCornerRadiusData = SnippetCornerRadiusData(
                                topLeftRadius = it.snippetConfig?.topRadius?.toFloat(),
                                topRightRadius = it.snippetConfig?.topRadius?.toFloat(),
                                bottomLeftRadius = it.snippetConfig?.bottomRadius?.toFloat(),
                                bottomRightRadius = it.snippetConfig?.bottomRadius?.toFloat(),
                            )
                            // Spacing is set only when the response is a
                            // `ChatSnippetResponseData`; otherwise it becomes null.
                            data.spacingConfigData = (it as? ChatSnippetResponseData)?.spacingConfig
                            snippetList.add(data)
                        }
                    }

                    it.snippetConfig?.bottomSeparator?.takeIf { it.snippetConfigSeparatorType != null }?.let {
                        addSeparator(snippetList, it)
                    }
                }
            }
        }
        return snippetList
    }

    /**
     * Fixes `leftSpacing` at 0. Flags 3 has bit 2 set, so the selected state becomes null; flags 1
     * keeps it.
     */
    fun buildSnippetItemsWithDefaults(
        snippets: List<SnippetResponseData>?,
        selectedState: String?,
        flags: Int,
    ): ArrayList<Any> {
        // The flag value 2 drops the selected state.
        return buildSnippetItems(
            leftSpacing = 0,
            snippets,
            selectedState.takeIf { (flags and 2) == 0 }
        )
    }

    /**
     * Adds nothing when the separator or its type is null. A non-empty title produces a text
     * separator wrapping the whole config.
     */
    fun addSeparator(snippetList: ArrayList<Any>, it: SnippetConfigSeparator?) {
        if (it?.snippetConfigSeparatorType != null) {
            if(it.title?.text.isNullOrEmpty().not()) {
                snippetList.add(ZSeparatorWithTextData(it))
            } else {
                // The type object, non-null by the check above, is itself changed and added, so a
                // config reused across snippets adds the same instance each time.
                snippetList.add(it.snippetConfigSeparatorType!!.apply {
                    colorData = it.colorData
                    bgColor = it.bgColor
                    gradient = it.gradient
                })
            }
        }

    }

    /**
     * Returns true for a null or empty list and false at the first snippet whose type is missing
     * from the list; a snippet without layout data counts as unsupported.
     */
    fun allSnippetsSupported(snippets: List<SnippetResponseData>?): Boolean {
        snippets?.forEach {
            if (supportedSnippetTypes.contains(it.layoutData?.snippetType).not()) return false
        }
        return true
    }
}
