/*
 * Forwards popup actions from the order summary to PopupActionHandler, passing the fragment's host
 * activity.
 */
package com.elsavo.app.v2.orderdetails

import androidx.appcompat.app.AppCompatActivity
import com.elsavo.app.v2.notification.utilities.PopupActionHandler

class CartSummaryObserver(private val fragment: HPOrderDetailsSummaryFragment) : (PopupActionHandler.PopupAction) -> Unit {
    override fun invoke(popupAction: PopupActionHandler.PopupAction) {
        val fragmentActivity = fragment.activity

        // A detached fragment, or a host that is not an AppCompatActivity, makes the action drop
        // silently.
        if (fragmentActivity != null) {
            if (fragmentActivity is AppCompatActivity) {
                PopupActionHandler.handlePopupAction(
                    popupAction,
                    fragmentActivity,
                    null
                )
            }
        }
    }
}
