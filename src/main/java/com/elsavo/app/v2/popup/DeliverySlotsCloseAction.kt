/*
 * Close action that calls closeSlotsPopup, just as the back action does.
 */
package com.elsavo.app.v2.popup

internal class DeliverySlotsCloseAction(private val activity: HPCheckoutDeliverySlotsPopupActivity) : () -> Unit {
    override fun invoke() {
        activity.closeSlotsPopup()
    }
}
