/*
 * Submits each new widget list to the landing activity's adapter, doing nothing while that adapter
 * is null.
 */
package com.elsavo.app.v2.parchi

import com.elsavo.app.v2.widgets.HPWidgetConfig

class LandingListSubmitter(private val activity: HPParchiLandingActivity) : (List<HPWidgetConfig>) -> Unit {
    override fun invoke(listData: List<HPWidgetConfig>) {
        activity.widgetAdapter?.submitList(listData)
    }
}
