package com.elsavo.app.v2.popup.reasons

import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * Ties the list view's visibility to whether the list is non-empty and passes each list to the
 * adapter, which is skipped if the adapter is null.
 */
class ReasonsListObserver(private val sheet: HPReasonsBottomSheet): (List<HPWidgetConfig>) -> Unit {
    override fun invoke(configList: List<HPWidgetConfig>) {
        sheet.binding.recyclerView.visibility = configList.isNotEmpty().toVisibility()
        sheet.adapter?.submitList(configList)
    }
}
