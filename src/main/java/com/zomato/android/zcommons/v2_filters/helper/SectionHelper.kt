/*
 * Assembles the list items of a filter section: an optional title, the filter snippets padded out
 * to full rows, and an optional bottom button. createFilterItems makes disabled placeholder
 * filters flagged as dummy, copying the first filter item's image and text. addItemsWithPadding
 * appends these placeholders when the real items do not fill the last row of a multi-column
 * layout. addTitleItem and createButton give the top and bottom items their corner radius, taken
 * from the section config in dp or from a default spacing dimension. createFilterItems also writes
 * a new span layout config into the section config passed to it, so later readers of that field
 * see the new value.
 */
package com.zomato.android.zcommons.v2_filters.helper

import android.view.Gravity
import com.application.services.partner.R
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.v2_filters.data.SectionConfig
import com.zomato.android.zcommons.v2_filters.data.SectionData
import com.zomato.commons.helpers.ListUtils2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.SpanLayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.filters.type3.FilterDataType3
import com.zomato.ui.lib.organisms.snippets.filters.type4.FilterDataType4
import com.zomato.ui.lib.organisms.snippets.filters.type5.FilterDataType5

/**
 * Returns up to count placeholders. When the config is null or its filterType is not
 * filter_type_3, filter_type_4 or filter_type_5, no snippet is built and the returned list is
 * empty.
 */
fun createFilterItems(
    sectionConfig: SectionConfig?,
    sectionData: SectionData?,
    count: Int
): ArrayList<SnippetItem> {
    val items = ArrayList<SnippetItem>()
    for (i in 0 until count) {
        // Every placeholder copies the item at index 0, not index i, so all placeholders from one
        // call show the same content.
        val filterItem: FilterObject.FilterItem? = ListUtils2.getItemAtIndex(0, sectionData?.filterItemList)
        var snippetData: SnippetItem? = null
        if (sectionConfig != null) {
            // The span config is built from the layout type and section count, with 1 used when no
            // count is set. It is stored on the shared config object before the snippet below
            // reads it.
            sectionConfig.spanLayoutConfig = SpanLayoutConfig.fromData(
                SpanLayoutConfigData(
                    layoutType = sectionConfig.layoutType,
                    sectionCount = sectionConfig.sectionCount ?: 1
                )
            )
        }
        when (sectionConfig?.filterType) {
            "filter_type_3" -> {
                // Placeholders are disabled, flagged isDummy and given no section id. Unlike real
                // filters, they always get a background, defaulting to white shade 500, whatever
                // the layout type.
                snippetData = FilterDataType3(
                    itemId = "dummyIdType3",
                    imageData = filterItem?.image,
                    text = filterItem?.title,
                    subText = filterItem?.subtitle,
                    bgColor = sectionData?.bgColor ?: ColorData(
                        type = "white",
                        shade = "500"
                    ),
                    elevation = sectionConfig?.elevation,
                    disabled = true,
                    interactionType = filterItem?.interactionType,
                    spanLayoutConfig = sectionConfig?.spanLayoutConfig,
                    isDummy = true,
                    sectionId = null,
                ).apply {
                    shouldRemoveStateListAnimator = true
                }
            }
            "filter_type_4" -> {
                snippetData = FilterDataType4(
                    itemId = "dummyIdType4",
                    imageData = filterItem?.image,
                    text = filterItem?.title,
                    subText = filterItem?.subtitle,
                    bgColor = sectionData?.bgColor ?: ColorData(
                        type = "white",
                        shade = "500"
                    ),
                    elevation = sectionConfig?.elevation,
                    isDisabled = true,
                    interactionType = filterItem?.interactionType,
                    spanLayoutConfig = sectionConfig?.spanLayoutConfig,
                    isDummy = true,
                    sectionId = null,
                ).apply {
                    shouldRemoveStateListAnimator = true
                }
            }
            "filter_type_5" -> {
                snippetData = FilterDataType5(
                    id = "dummyIdType5",
                    imageData = filterItem?.image,
                    text = filterItem?.title,
                    subText = filterItem?.subtitle,
                    bgColor = sectionData?.bgColor ?: ColorData(
                        type = "white",
                        shade = "500"
                    ),
                    elevation = sectionConfig?.elevation,
                    isDisabled = true,
                    interactionType = filterItem?.interactionType,
                    spanLayoutConfig = sectionConfig?.spanLayoutConfig,
                    isDummy = true,
                    sectionId = null,
                ).apply {
                    shouldRemoveStateListAnimator = true
                }
            }
        }
        snippetData?.let { items.add(it) }
    }
    return items
}

fun createEmptySnippet(numberOfColumns: Int, bgColor: ColorData?, itemHeight: Float): EmptySnippetData {
    val snippetData = EmptySnippetData(heightInPx = numberOfColumns, bgColor = bgColor)
    snippetData.topRadius = 0f
    snippetData.bottomRadius = itemHeight
    return snippetData
}

/**
 * Returns null when there is no bottom button or its text is null or empty. Otherwise it wraps the
 * button in renderer data for the section's last row.
 */
fun createButton(sectionConfig: SectionConfig?, sectionData: SectionData?): ZButtonItemRendererData? {
    // Add bottom button
    var bottomButton: ButtonData? = sectionData?.bottomButton
    if (bottomButton?.text.isNullOrEmpty()) bottomButton = null
    return bottomButton?.let {
        // RIGHT maps to END and LEFT to START, so the gravity follows layout direction. Any other
        // alignment, including null, centers the button.
        val gravity = when (it.buttonAlignment) {
            ButtonAlignment.RIGHT -> Gravity.END
            ButtonAlignment.LEFT -> Gravity.START
            else -> Gravity.CENTER
        }
        // The accent color is read from the current theme's themeColor500 attribute.
        val accentColorData = ResourceUtils.getColorFromAttr(R.attr.themeColor500)
        // Main and secondary text share the button's color and font, and a missing background
        // falls back to theme shade 500. Sections of filter_type_6 get macro spacing as start
        // padding, while all others use micro spacing on both sides.
        val buttonData = ZButtonItemData(id = sectionConfig?.id,
            width = -1,
            height = -2,
            type = it.type,
            size = it.size,
            text = TextData2(
                text = it.text,
                color = it.color,
                font = it.font,
            ),
            secondaryText = TextData2(
                text = it.subtext,
                color = it.color,
                font = it.font,
            ),
            prefixIcon = it.prefixIcon,
            suffixIcon = it.suffixIcon,
            clickAction = it.clickAction,
            borderColor = it.borderColor,
            buttonGravity = gravity,
            accentColorData = accentColorData,
            isEnabled = true,
            bgColor = it.bgColor ?: ColorData(type = "theme", shade = "500"),
            layoutConfig = if (sectionConfig?.filterType == "filter_type_6") LayoutConfigData(
                paddingStart = R.dimen.sushi_spacing_macro,
                paddingEnd = R.dimen.sushi_spacing_micro
            ) else LayoutConfigData(
                paddingStart = R.dimen.sushi_spacing_micro,
                paddingEnd = R.dimen.sushi_spacing_micro
            )).apply {
            // Tracking data is extracted from the source ButtonData, not from the section.
            extractAndSaveBaseTrackingData(it)
        }

        val buttonRendererData = ZButtonItemRendererData(zButtonItemData = buttonData,
            bgColor = sectionData?.bgColor).apply {
            // The bottom corner radius is the config's bottomRadius converted from dp to px, or
            // the base spacing dimension when it is unset.
            bottomRadius = sectionConfig?.bottomRadius?.let {
                ViewUtils2.dpToPxFloat(it)
            } ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
        }
        // This return exits createButton from inside the let block, so the run branch below runs
        // only when bottomButton is null.
        return buttonRendererData
    } ?: run {
        null
    }
}

fun addItemsWithPadding(
    sectionConfig: SectionConfig?,
    sectionData: SectionData?,
    applicableItems: ArrayList<SnippetItem>,
    items: ArrayList<SnippetItem>
) {
    // add insert padding logic when maxItems want to be shown but there are fewer items
    // Also if number of items is not multiple of column then add dummy filter items
    // Eg max items = 1 and items given is 1 with 2 column layout then add a dummy filter item to occupy 1 column
    val maxItems = sectionConfig?.maxItems
    // sectionCount serves as the column count below. It is the divisor of each modulus there, so a
    // value of zero would throw.
    val columnCount = sectionConfig?.sectionCount
    if (maxItems != null) {
        // When maxItems is set but the column count is null, nothing at all is added to items.
        columnCount?.let { column ->
            if (applicableItems.size > maxItems) {
                // Example: maxItems 5, 2 columns and 7 items. The first 5 are added, 5 % 2 leaves
                // residue 1, and 1 placeholder completes the last row for 6 cells.
                applicableItems.take(maxItems).forEach { items.add(it) }
                val residue = maxItems % column
                if (residue != 0) {
                    items.addAll(createFilterItems(sectionConfig,
                        sectionData,
                        column - residue))
                }
            } else {
                // show all items and add padding to occupy columns
                items.addAll(applicableItems)
                // Example: 4 items in 3 columns gives 4 % 3 = 1, so 2 placeholders are added for 6
                // cells. When the items exactly fill their rows, no placeholders are added.
                if (applicableItems.size % column != 0) {
                    items.addAll(createFilterItems(sectionConfig,
                        sectionData,
                        column - (applicableItems.size % column)))
                }
            }
        }
    } else {
        // maxItems = null ==> no limit, show everything
        items.addAll(applicableItems)
    }
}

/**
 * Adds a title only when the section has one. The title uses the section config id and carries the
 * section background.
 */
fun addTitleItem(sectionConfig: SectionConfig?, sectionData: SectionData?, items: ArrayList<SnippetItem>) {
    if (sectionData?.title != null) {
        val id = sectionConfig?.id
        // add title
        items.add(
            ZTextViewSnippetData(
                textViewItemData = ZTextViewItemData(
                    text = sectionData.title
                ),
                id = id
            ).apply {
                // The top corner radius is the config's topRadius converted from dp to px, or the
                // base spacing dimension when it is unset.
                topRadius = sectionConfig?.topRadius?.let {
                    ViewUtils2.dpToPxFloat(it)
                } ?: ResourceUtils.getDimension(R.dimen.sushi_spacing_base)
                bgColor = sectionData.bgColor
            }
        )
    }
}
