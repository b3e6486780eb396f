package com.elsavo.app.v2.widgets.hporderedItem

import com.elsavo.app.hpuikit.molecule.HPAddItemView

class OrderedItemAddStatusListener(
    val config: HPOrderedItemWidgetConfig
) : (HPAddItemView.Status) -> Unit {
    // Reports a copy of the config carrying the new status to the view model
    override fun invoke(status: HPAddItemView.Status) {
        // The copy gets the status, so the shared config object stays unchanged while the view
        // model sees the new status.
        val newConfigCopy = config.copy() as HPOrderedItemWidgetConfig
        newConfigCopy.status = status
        config.viewModel?.onWidgetAction(newConfigCopy, "action_add_item")
    }
}
