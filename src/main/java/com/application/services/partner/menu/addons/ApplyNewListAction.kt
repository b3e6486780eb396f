/*
 * Hands each new list, null entries included, to the add-ons screen's view model through
 * submitData.
 */
package com.application.services.partner.menu.addons

class ApplyNewListAction(private val fragment: MenuAddOnsOOSDetailsFragment) : (List<MenuItemModifiable?>) -> Unit {

    override fun invoke(newList: List<MenuItemModifiable?>) {
        fragment.viewModel.submitData(newList)
    }
}
