/*
 * Maps one filter item from a section payload onto a filter snippet model, with one builder each
 * for the type 3, type 4 and type 5 snippets. All three take the same nullable section config,
 * section data and item, and fill the same fields from them. They differ only in the target class
 * and in what it calls the id, applied and disabled parameters. Item fields supply content, state,
 * actions and tracking, while section fields supply elevation, span layout, visible card count and
 * the grid background. A null argument leaves the matching fields null rather than failing.
 */
package com.zomato.android.zcommons.v2_filters.helper

import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.v2_filters.data.SectionConfig
import com.zomato.android.zcommons.v2_filters.data.SectionData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.filters.FilterItemColorConfig
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.filters.type3.FilterDataType3
import com.zomato.ui.lib.organisms.snippets.filters.type4.FilterDataType4
import com.zomato.ui.lib.organisms.snippets.filters.type5.FilterDataType5

/**
 * Builds a type 3 filter. The snippet's section id is the item's parent id, or the section config
 * id when the item has no parent id.
 */
fun createFilterType3(
    sectionConfig: SectionConfig?,
    sectionData: SectionData?,
    filterItem: FilterObject.FilterItem?,
): FilterDataType3 {
    return FilterDataType3(
        itemId = filterItem?.id,
        imageData = filterItem?.image,
        text = filterItem?.title,
        subText = filterItem?.subtitle,
        toggleTag = filterItem?.icon,
        elevation = sectionConfig?.elevation,
        clickAction = filterItem?.clickAction,
        postKey = filterItem?.key,
        applied = filterItem?.isSelected,
        disabled = filterItem?.isDisabled,
        colorConfig = FilterItemColorConfig(
            filterItem?.colorConfig?.bgColor,
            filterItem?.colorConfig?.selectedBgColor,
            filterItem?.colorConfig?.border,
            filterItem?.colorConfig?.selectedBorder
        ),
        bgColor = if (sectionConfig?.layoutType == "grid") {
            // Only grid sections get a background: the section's own color, or white shade 500
            // when the section has none. Any other layout type, and a null config, leaves bgColor
            // null.
            sectionData?.bgColor ?: ColorData(
                type = "white",
                shade = "500"
            )
        } else {
            null
        },
        interactionType = filterItem?.interactionType,
        spanLayoutConfig = sectionConfig?.spanLayoutConfig,
        sectionId = filterItem?.parentId ?: sectionConfig?.id
    ).apply {
        // These are set after construction because they are mutable properties, not constructor
        // parameters. The visible card count is copied from the section config.
        shouldRemoveStateListAnimator = true
        visibleCards = sectionConfig?.visibleCards
        // Tracking comes from the item's tracking data list, so a null item passes null to
        // fromTrackingDataList.
        extractAndSaveBaseTrackingData(BaseTrackingData.fromTrackingDataList(filterItem?.trackingDataList))
    }
}

/**
 * Same mapping as createFilterType3, but the selected and disabled flags go to isApplied and
 * isDisabled.
 */
fun createFilterType4(
    sectionConfig: SectionConfig?,
    sectionData: SectionData?,
    filterItem: FilterObject.FilterItem?,
): FilterDataType4 {
    return FilterDataType4(
        itemId = filterItem?.id,
        imageData = filterItem?.image,
        text = filterItem?.title,
        subText = filterItem?.subtitle,
        toggleTag = filterItem?.icon,
        elevation = sectionConfig?.elevation,
        clickAction = filterItem?.clickAction,
        postKey = filterItem?.key,
        isApplied = filterItem?.isSelected,
        isDisabled = filterItem?.isDisabled,
        colorConfig = FilterItemColorConfig(
            filterItem?.colorConfig?.bgColor,
            filterItem?.colorConfig?.selectedBgColor,
            filterItem?.colorConfig?.border,
            filterItem?.colorConfig?.selectedBorder
        ),
        bgColor = if (sectionConfig?.layoutType == "grid") {
            // Same grid-only background rule as the type 3 builder.
            sectionData?.bgColor ?: ColorData(
                type = "white",
                shade = "500"
            )
        } else {
            null
        },
        interactionType = filterItem?.interactionType,
        spanLayoutConfig = sectionConfig?.spanLayoutConfig,
        sectionId = filterItem?.parentId ?: sectionConfig?.id
    ).apply {
        shouldRemoveStateListAnimator = true
        visibleCards = sectionConfig?.visibleCards
        extractAndSaveBaseTrackingData(BaseTrackingData.fromTrackingDataList(filterItem?.trackingDataList))
    }
}

/**
 * Same mapping again for type 5, where the item id goes to the parameter named id instead of
 * itemId.
 */
fun createFilterType5(
    sectionConfig: SectionConfig?,
    sectionData: SectionData?,
    filterItem: FilterObject.FilterItem?,
): FilterDataType5 {
    return FilterDataType5(
        id = filterItem?.id,
        imageData = filterItem?.image,
        text = filterItem?.title,
        subText = filterItem?.subtitle,
        toggleTag = filterItem?.icon,
        elevation = sectionConfig?.elevation,
        clickAction = filterItem?.clickAction,
        postKey = filterItem?.key,
        isApplied = filterItem?.isSelected,
        isDisabled = filterItem?.isDisabled,
        colorConfig = FilterItemColorConfig(
            filterItem?.colorConfig?.bgColor,
            filterItem?.colorConfig?.selectedBgColor,
            filterItem?.colorConfig?.border,
            filterItem?.colorConfig?.selectedBorder
        ),
        bgColor = if (sectionConfig?.layoutType == "grid") {
            sectionData?.bgColor ?: ColorData(
                type = "white",
                shade = "500"
            )
        } else {
            null
        },
        interactionType = filterItem?.interactionType,
        spanLayoutConfig = sectionConfig?.spanLayoutConfig,
        sectionId = filterItem?.parentId ?: sectionConfig?.id
    ).apply {
        shouldRemoveStateListAnimator = true
        visibleCards = sectionConfig?.visibleCards
        extractAndSaveBaseTrackingData(BaseTrackingData.fromTrackingDataList(filterItem?.trackingDataList))
    }
}
