/*
 * Forwards each new widget list to the fragment's widget adapter through submitList.
 */
package com.elsavo.app.v2.quicklinksdetail

import com.elsavo.app.v2.widgets.HPWidgetConfig

class WidgetListHandler(
    private val fragment: HPQLDetailFragment
) : Function1<List<HPWidgetConfig>, Unit> {

    override fun invoke(data: List<HPWidgetConfig>) {
        fragment.widgetAdapter.submitList(data)
    }
}
