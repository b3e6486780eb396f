/*
 * Shows or hides both of the menu fragment's add buttons together from one flag, using GONE so
 * hidden buttons take no layout space.
 */
package com.application.services.partner.menu.home.ui.fragment

import android.view.View

class MenuFabVisibilityObserver(private val fragment: RestaurantMenuFragment) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        fragment.run {
            binding.fabAddItem.visibility = if (isVisible) View.VISIBLE else View.GONE
            binding.menuFab.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }
}
