/*
 * Redraws the add-ons adapter row at the given position, skipping null and negative positions.
 */
package com.application.services.partner.menu.addons

class NotifyItemChangedAction(private val fragment: MenuAddOnsOOSDetailsFragment) : (Int?) -> Unit {

    override fun invoke(itemPosition: Int?) {
        itemPosition?.takeIf { it >= 0 }?.let { position ->
            fragment.adapter.notifyItemChanged(position)
        }
    }
}
