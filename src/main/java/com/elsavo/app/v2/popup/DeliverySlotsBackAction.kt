/*
 * Back-press action that delegates to the activity's closeSlotsPopup.
 */
package com.elsavo.app.v2.popup

internal class DeliverySlotsBackAction(private val activity: HPCheckoutDeliverySlotsPopupActivity) : () -> Unit {
    override fun invoke() {
        activity.closeSlotsPopup()
    }
}
