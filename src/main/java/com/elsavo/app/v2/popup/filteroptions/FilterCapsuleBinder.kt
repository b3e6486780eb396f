/*
 * Fills the bottom sheet's search box visibility, search hint and heading from a filter capsule; a
 * null capsule or placeholder leaves the hint empty.
 */
package com.elsavo.app.v2.popup.filteroptions

import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.beans.FilterCapsule

class FilterCapsuleBinder(private val bottomSheet: HPFilterOptionsBottomSheet) :
    (FilterCapsule?) -> Unit {
    override fun invoke(t: FilterCapsule?) {
        bottomSheet.getBinding().searchContainer.visibility =
            t?.searchable.toVisibility()
        bottomSheet.getBinding().searchEditText.hint = t?.searchBarPlaceHolder?.toString() ?: ""
        bottomSheet.getBinding().headingText.text = t?.dropDownHeading
    }
}
