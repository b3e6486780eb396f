/*
 * Submits each received widget config list to the activity's adapter, or does nothing while it is
 * null.
 */
package com.elsavo.app.v2.parchi

import com.elsavo.app.v2.widgets.HPWidgetConfig

internal class ParchiListUpdater(
    private val activity: HPParchiImageActivity
) : (List<HPWidgetConfig>) -> Unit {
    override fun invoke(list: List<HPWidgetConfig>) {
        activity.widgetAdapter?.submitList(list)
    }
}
