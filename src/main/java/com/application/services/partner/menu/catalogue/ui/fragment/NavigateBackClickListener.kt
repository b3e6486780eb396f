/*
 * Click handler that sends the host activity back for one of several screens. viewType picks the
 * fragment class the stored fragment is cast to: 0 for CreateCategoryFragment, and any other value
 * beyond those listed for MenuScoreCalculationFragment. Every branch does the same thing, so the
 * type only acts as a check. A mismatched type throws a ClassCastException, and with no activity
 * attached nothing happens.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View
import com.application.services.partner.menu.home.ui.fragment.ManageVariantsStockFragment
import com.application.services.partner.menu.home.ui.fragment.OOSTimingsFragment
import com.application.services.partner.menu.home.ui.fragment.inventory.InventoryViewFragment
import com.application.services.partner.menu.menuscore.ui.MenuScoreCalculationFragment
import com.application.services.partner.ui.fragments.BaseFragment

class NavigateBackClickListener(
    private val fragment: BaseFragment,
    private val viewType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (viewType) {
            0 -> (fragment as CreateCategoryFragment).activity?.onBackPressed()

            1 -> (fragment as EditSubCategoryFragment).activity?.onBackPressed()

            2 -> (fragment as PickCategoryFragment).activity?.onBackPressed()

            3 -> (fragment as ManageVariantsStockFragment).activity?.onBackPressed()

            4 -> (fragment as OOSTimingsFragment).activity?.onBackPressed()

            5 -> (fragment as InventoryViewFragment).activity?.onBackPressed()

            else -> (fragment as MenuScoreCalculationFragment).activity?.onBackPressed()

        }
    }
}
