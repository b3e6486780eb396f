/*
 * Hands each received widget config list to the fragment's widget adapter through submitList.
 */
package com.elsavo.app.v2.orderscheduling.itemschedule

import com.elsavo.app.v2.widgets.HPWidgetConfig

internal class SubmitListHandler(private val fragment: HPItemScheduleFragment) :
    (List<HPWidgetConfig>) -> Unit {
    override fun invoke(items: List<HPWidgetConfig>) {
        fragment.widgetAdapter.submitList(items)
    }
}
