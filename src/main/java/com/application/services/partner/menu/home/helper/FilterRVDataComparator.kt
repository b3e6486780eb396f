/*
 * Orders filter chips with selected ones first, then by ascending openPriority within each group.
 */
package com.application.services.partner.menu.home.helper

import com.application.services.uikit.snippet.FilterRVData

class FilterRVDataComparator: Comparator<FilterRVData> {

    override fun compare(o1: FilterRVData, o2: FilterRVData): Int {
        return when {
            // Two selected or two unselected chips fall through to openPriority.
            o1.selected && !o2.selected -> -1
            !o1.selected && o2.selected -> 1
            else -> o1.openPriority.compareTo(o2.openPriority)
        }
    }

}
