/*
 * Comparator that puts selected cuisine rows before unselected ones.
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.uikit.snippet.TextWithCheckBoxData

/**
 * Orders selected cuisines before unselected ones.
 */
class SelectCuisineVMCurateRVDataComparator<T> : java.util.Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        val c1 = (o1 as TextWithCheckBoxData).isSelected
        val c2 = (o2 as TextWithCheckBoxData).isSelected
        // Negating each flag makes true sort first: selected against unselected compares false
        // with true and returns a negative value.
        return compareValuesBy(c1, c2) { !it }
    }
}
