package com.elsavo.app.v2.carterror

import androidx.lifecycle.Observer
import com.elsavo.app.hpuikit.molecule.HPCartRemoveItemView
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * Cart error screen observer; [kind] 0 shows the error widgets in the list, 1 sets the remove
 * button's status.
 */
class StatusObserver(private val activity: HPCartErrorActivityV2, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                activity.adapter?.submitList(value as List<HPWidgetConfig>?)
            }
            else -> (value as? HPCartRemoveItemView.Status)?.let { activity.binding.removeItemView.setStatus(it) }
        }
    }
}
