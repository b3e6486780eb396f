package com.elsavo.app.v2.serviceable

import androidx.lifecycle.Observer
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.utilities.HPAppUpdateVM
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * Observer used by [HPServiceableFragment].
 * - type 0: status bar widgets -> set them on the delivery status bar.
 * - other types: app update info -> show/hide the app-update widget and bind its config.
 */
internal class AppUpdateObserver(
    private val fragment: HPServiceableFragment,
    private val type: Int
) : Observer<Any?> {

    /**
     * The value is cast according to type, so each instance must observe only its matching stream.
     */
    override fun onChanged(value: Any?) {
        with(fragment) {
            when (type) {
                0 -> {
                    @Suppress("UNCHECKED_CAST")
                    binding.deliveryStatusBar.set(value as List<HPWidgetConfig?>?)
                }
                else -> {
                    // A null value or another type throws here.
                    val appUpdateUIInfo = value as HPAppUpdateVM.AppUpdateUIInfo
                    binding.appUpdateWidget.visibility = toVisibility(appUpdateUIInfo.showUpdates)
                    // With no config the widget keeps its previous binding but still follows
                    // showUpdates.
                    appUpdateUIInfo.config?.let { binding.appUpdateWidget.bind(it) }
                }
            }
        }
    }
}
