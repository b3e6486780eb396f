/*
 * Shows the add-ons intro when given true. False does nothing.
 */
package com.application.services.partner.menu.home.ui.fragment.inventory

internal class OnFlagTriggerAction(private val fragment: InventoryViewFragment) : (Boolean) -> Unit {
    override fun invoke(updateInventory: Boolean) {
        if (updateInventory) {
            fragment.showAddOnsIntro()
        }
    }
}
