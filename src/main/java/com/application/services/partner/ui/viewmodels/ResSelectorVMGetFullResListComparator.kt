package com.application.services.partner.ui.viewmodels

import com.application.services.partner.data.model.RestaurantCardRVData

/**
 * Sorts descending by the selection state of restaurant cards,
 * so selected cards come before unselected ones.
 */
class ResSelectorVMGetFullResListComparator<T> : java.util.Comparator<Any> {
    override fun compare(o1: Any?, o2: Any?): Int {
        // The arguments are swapped so that true sorts before false, giving descending order;
        // items that aren't restaurant cards compare as null and go last.
        val c1 = (o2 as? RestaurantCardRVData)?.isSelected
        val c2 = (o1 as? RestaurantCardRVData)?.isSelected
        return compareValues(c1, c2)
    }
}
