/*
 * Passes the given list, null entries included, straight to the fragment's adapter through
 * submitList.
 */
package com.application.services.partner.menu.addons

class SubmitAddOnsListAction(private val fragment: MenuAddOnsOOSDetailsFragment) : (List<MenuItemModifiable?>) -> Unit {

    override fun invoke(items: List<MenuItemModifiable?>) {
        val recyclerViewAdapter = fragment.adapter

        recyclerViewAdapter.submitList(items)
    }
}
