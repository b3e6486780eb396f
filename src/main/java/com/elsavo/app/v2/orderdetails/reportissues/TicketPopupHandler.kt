/*
 * Turns a popup action into a call to PopupActionHandler, as a plain function value that can be
 * passed wherever a callback is expected.
 */
package com.elsavo.app.v2.orderdetails.reportissues

import androidx.appcompat.app.AppCompatActivity
import com.elsavo.app.v2.notification.utilities.PopupActionHandler

class TicketPopupHandler(
    private val fragment: HPIssueTicketDetailsFragment
) : Function1<PopupActionHandler.PopupAction, Unit> {
    override operator fun invoke(popup: PopupActionHandler.PopupAction) {
        // The action is dropped when the fragment has no activity or its activity is not an
        // AppCompatActivity.
        val activity = fragment.activity as? AppCompatActivity
        if (activity != null) {
            PopupActionHandler.handlePopupAction(popup, activity, null)
        }
    }
}
