/*
 * Routes a toolbar navigation click to one of three fragments, selected by a numeric code.
 */
package com.application.services.partner.support.screens.timings.diyedittimings

import android.view.View
import com.application.services.partner.support.ui.fragments.KitchenAuditReportUpdateFragment
import com.application.services.partner.support.ui.fragments.UpdateGSTINFragment
import com.application.services.partner.ui.fragments.BaseFragment

// Toolbar navigation click shared by several fragments, chosen by [action]
class ToolbarNavigationListener(
    private val fragment: BaseFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The fragment must be the type that matches its code, because each branch casts it
        // directly. Code 0 sends the timings edit result, 1 triggers the kitchen audit fragment's
        // activity back press, and every other value assumes UpdateGSTINFragment.
        when (action) {
            0 -> {
                (fragment as DIYRestaurantTimingsFragment).sendIsEditedResult()
                return
            }

            1 -> {
                (fragment as KitchenAuditReportUpdateFragment).activity?.onBackPressed()
                return
            }

            else -> {
                (fragment as UpdateGSTINFragment).activity?.onBackPressed()
                return
            }
        }
    }
}
