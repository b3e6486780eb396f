/*
 * Function object that forwards each widget config it receives to the fragment's delivery status
 * bar.
 */
package com.elsavo.app.v2.listing

import com.elsavo.app.v2.widgets.HPWidgetConfig

internal class AddWidgetConfigAction(private val fragment: HPListingFragment) : (HPWidgetConfig) -> Unit {
    override fun invoke(config: HPWidgetConfig) {
        fragment.binding.deliveryStatusBar.updateWidget(config)
    }
}
