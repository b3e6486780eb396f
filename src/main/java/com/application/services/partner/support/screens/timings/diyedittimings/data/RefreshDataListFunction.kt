/*
 * Copies one service type's weekly timings onto another's within the curator's cached rows, then
 * returns the cached list for key. weekRange holds the source type first and the target type
 * second. The target's existing day rows are updated in place, matched by position, so its other
 * rows stay as they are. Nothing is copied unless both types are cached with exactly seven day
 * rows each.
 */
package com.application.services.partner.support.screens.timings.diyedittimings.data

import com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers.DIYDaySlotRVData
import com.application.services.partner.support.screens.timings.diyedittimings.viewrenderers.DIYTimeSlotRVData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class RefreshDataListFunction(
    private val curator: DIYRestaurantTimingsCuratorImpl,
    private val weekRange: Pair<String?, String?>,
    private val key: String,){
    fun invoke() : List<ListItem> {
        val startDay = weekRange.first
        val endDay = weekRange.second
        curator.apply {
            if(startDay.isNullOrBlank() || endDay.isNullOrBlank()){
                // This exits only the apply block, so the list for key is still returned.
                return@apply
            }
            val sourceList = slotsByDay[startDay]?.filterIsInstance<DIYDaySlotRVData>()
            val destList = slotsByDay[endDay]?.filterIsInstance<DIYDaySlotRVData>()
            if(sourceList !=null && sourceList.size==7 && destList!=null && destList.size==7) {
                destList.forEachIndexed() { index, diyDaySlotRVData ->
                    val toRemove =  sourceList[index]
                    diyDaySlotRVData.timingText = toRemove.timingText
                    diyDaySlotRVData.lastVisibleIndex = toRemove.lastVisibleIndex
                    diyDaySlotRVData.isActive = toRemove.isActive
                    // New slot objects, tagged with the target type, so the target holds its own
                    // instances instead of the source's.
                    val toAdd = mutableListOf<DIYTimeSlotRVData>()
                    toRemove.timingsBodyRVData?.forEach {
                        toAdd.add(
                            DIYTimeSlotRVData(
                                it.startTime,
                                it.endTime,
                                it.isDeleteSelected,
                                endDay, it.timeDiff
                            )
                        )
                    }
                    // The old slots are replaced, not appended to.
                    diyDaySlotRVData.timeSlots?.clear()
                    diyDaySlotRVData.timeSlots?.addAll(toAdd)
                }
            }
        }
        return curator.slotsByDay[key] ?: mutableListOf()
    }
}
