/*
 * Puts the sheet back into list mode, undoing InvalidStateObserver's layout, then submits the new
 * widgets, which are ignored once the adapter is cleared.
 */
package com.elsavo.app.v2.switchoutletbottomsheet

import androidx.core.view.isVisible

class OutletListObserver(private val sheet: HPSwitchOutletBottomSheet) : (List<*>?) -> Unit {
    override fun invoke(widgetList: List<*>?) {
        sheet.binding.headerLayout.isVisible = true
        sheet.binding.outletsRv.isVisible = true
        sheet.binding.separator.isVisible = false
        sheet.adapter?.submitList(widgetList)
    }
}
