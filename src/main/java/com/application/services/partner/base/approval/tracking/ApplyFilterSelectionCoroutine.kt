/*
 * Rebuilds every filter button so that only a button whose id equals config.id is primary, and
 * returns a copy of the state. Each text and count come from the Pair that buildButtonData stores
 * in extraData.
 */
package com.application.services.partner.base.approval.tracking

import com.application.services.uikit.utils.ButtonData

fun GrowthApprovalTrackingState.applyFilterSelection(
    useCases: GrowthApprovalTrackingUseCases,
    config: ButtonData
): GrowthApprovalTrackingState {
    // Items that are not ButtonData, or that have no Pair in extraData, stay as they are. A null
    // filterList stays null.
    val updatedFilterList = filterList?.toMutableList()?.apply filters@{
        forEachIndexed { responseIndex, uiListItem ->
            (uiListItem as? ButtonData)?.apply {
                (extraData as? Pair<*, *>)?.apply {
                    this@filters[responseIndex] = useCases.curator.buildButtonData(
                        text = first as String,
                        count = second as String,
                        actionType = actionType,
                        isPrimary = id == config.id
                    )
                }
            }
        }
    }
    return this.copy(filterList = updatedFilterList)
}
