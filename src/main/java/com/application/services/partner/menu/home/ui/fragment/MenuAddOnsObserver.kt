/*
 * Observer that takes a pair of selected modifier group and catalogues, fills the fragment's
 * addonsHelper, and then opens the OOS add-ons details screen. Every helper field is written
 * before showFragment is called. If addonsHelper is null, the assignments are skipped, but the
 * screen still opens.
 */
package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.menu.addons.MenuAddOnsOOSDetailsFragment
import com.application.services.partner.menu.home.network.model.Catalogue
import com.application.services.partner.menu.home.network.model.ModifierGroup
import com.application.services.partner.ui.activities.BaseActivity

class MenuAddOnsObserver(private val fragment: RestaurantMenuFragment) : (Pair<ModifierGroup?, List<Catalogue>?>) -> Unit {

    override fun invoke(p1: Pair<ModifierGroup?, List<Catalogue>?>) {
        val selectedAddOn = p1.first
        fragment.addonsHelper?.selectedAddOn = selectedAddOn

        // A null catalogue list is stored as empty.
        fragment.addonsHelper?.catalogues = p1.second ?: emptyList()

        // Uses every modifier group in the loaded menu, or empty if no menu is loaded. The next
        // screen opens only when the host is a BaseActivity, and its flag is true only when
        // restaurantInfo has stock toggling enabled.
        fragment.addonsHelper?.addOns =
            fragment.viewModel?.menuResponse?.menu?.modifierGroup ?: emptyList()

        (fragment.activity as? BaseActivity)?.showFragment(
            MenuAddOnsOOSDetailsFragment.newInstance(
                "menu_screen", fragment.viewModel?.restaurantInfo?.isStockToggleEnabled == true
            )
        )
    }
}
