/*
 * Handles a menu item tap on an order tab by asking the hosting activity to show its more screen,
 * whichever of the two tab fragments holds it.
 */
package com.application.services.partner.order.ui.fragments

import android.view.MenuItem
import com.application.services.partner.order.ui.fragments.customerissues.CustomerIssuesFragment
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.TabsBaseFragment

// tabPosition 0 belongs to the past orders screen, any other value to the customer issues screen
class MenuClickListener(private val tabFragment: TabsBaseFragment, private val tabPosition: Int) :
    MenuItem.OnMenuItemClickListener {


    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (tabPosition) {
            0 -> {
                ((tabFragment as PastOrdersFragment).activity as? BaseActivity)?.showMoreFragment()
            }
            else -> {
                ((tabFragment as CustomerIssuesFragment).activity as? BaseActivity)?.showMoreFragment()
            }
        }
        // Returning true marks the click as consumed.
        return true
    }
}
