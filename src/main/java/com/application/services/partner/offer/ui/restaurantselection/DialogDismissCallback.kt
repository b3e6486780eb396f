/*
 * Callback for the positive button that ignores both string arguments and always calls the
 * fragment's confirm action.
 */
package com.application.services.partner.offer.ui.restaurantselection

internal class DialogDismissCallback(private val fragment: RestaurantSelectionFragment) : Function2<String?, String?, Unit> {
    override fun invoke(p1: String?, p2: String?) {
        fragment.onConfirmTap()
    }
}
