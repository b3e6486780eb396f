package com.application.services.partner.base.approval.tracking

import com.application.services.partner.base.approval.data.GrowthApprovalTrackingResponse
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** The tracking rows of [data], one per approval in response order (see getCuratedData). */
suspend fun GrowthApprovalCurator.curateMainList(data: GrowthApprovalTrackingResponse?): List<ListItem> =
    getCuratedData(data)

/**
 * The filter chips of [data]: one per filter item, labelled with its name and count, carrying its
 * value as the action type sent with the next fetch; the item matching the filter's selected value
 * is the primary chip. Null when the response has no filter items.
 */
fun GrowthApprovalCurator.curateFilterList(data: GrowthApprovalTrackingResponse?): List<ListItem>? {
    val filter = data?.filters ?: return null
    return filter.filterItems?.map { item ->
        buildButtonData(
            text = item.name.orEmpty(),
            count = item.count?.toString().orEmpty(),
            actionType = item.value,
            isPrimary = item.value != null && item.value == filter.selectedValue
        )
    }
}
