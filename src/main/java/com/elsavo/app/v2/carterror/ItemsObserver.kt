package com.elsavo.app.v2.carterror

import androidx.lifecycle.Observer
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * Cart error screen observer; [kind] 0 shows a list of item widgets, 1 shows or hides the loader.
 */
class ItemsObserver(private val activity: HPCartErrorActivityV2, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                activity.adapter?.submitList(value as List<HPWidgetConfig>?)
            }
            else -> if (value == true) activity.showLoader() else activity.hideLoader()
        }
    }
}
