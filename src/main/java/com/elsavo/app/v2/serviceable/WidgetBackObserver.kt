package com.elsavo.app.v2.serviceable

import androidx.lifecycle.Observer
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * Observer used by [HPServiceableFragment].
 * - type 0: a widget config -> add it to the delivery status bar.
 * - other types: go back in the hosting activity.
 */
internal class WidgetBackObserver(
    private val fragment: HPServiceableFragment,
    private val type: Int
) : Observer<Any?> {

    /**
     * Type 0 needs a non-null HPWidgetConfig; any other type ignores the value.
     */
    override fun onChanged(value: Any?) {
        with(fragment) {
            when (type) {
                0 -> {
                    binding.deliveryStatusBar.addWidget(value as HPWidgetConfig)
                }
                else -> activity?.onBackPressed()
            }
        }
    }
}
