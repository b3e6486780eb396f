/*
 * Routes a view click to a fragment action chosen by an integer code fixed at construction: most
 * codes press back on the host activity, code 4 sends an inventory search analytics event and code
 * 5 defers the menu score calculation.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.menu.home.ui.fragment.inventory.InventoryViewFragment
import com.application.services.partner.menu.menuscore.ui.MenuScoreIntroFragment
import com.application.services.partner.menu.zomatogallery.ZomatoGalleryFragment
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.AppPreferences2

class FragmentClickListener(private val fragment: BaseFragment, private val actionType: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        // Each code casts the fragment to one concrete type, so the code passed in must match the
        // fragment's class or the cast throws; any code outside 0 to 5 goes to the else branch.
        when(actionType) {
            0 -> (fragment as ChooseCategoryFragment).activity?.onBackPressed()
            1 -> (fragment as CreateSubCategoryFragment).activity?.onBackPressed()
            2 -> (fragment as EditCategoryFragment).activity?.onBackPressed()
            3 -> (fragment as EditTimingsFragment).activity?.onBackPressed()
            4 -> {
                val sourceScreen = (fragment as InventoryViewFragment).inventoryViewModel.analyticsSource
                AnalyticsEvent("inventory_search_tap", arrayOf(sourceScreen, AppPreferences2.getResId())).send()
            }
            5 -> (fragment as MenuScoreIntroFragment).onCalculateLaterClicked()
            else -> (fragment as ZomatoGalleryFragment).activity?.onBackPressed()
        }
    }
}
