/*
 * Selects the clicked tab only when the fragment finds a position for the title stored in the
 * tab's tag, where -1 means no match.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.view.View
import com.google.android.material.tabs.TabLayout

class TabClickHandler(private val fragment: ComplaintsTipsFragment, private val tab: TabLayout.Tab) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        val title = tab.tag as String
        val location = fragment.findTitlePosition(title)
        if (location != -1) {
            tab.select()
        }
    }
}
