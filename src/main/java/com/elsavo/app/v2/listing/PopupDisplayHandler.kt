/*
 * Shows a popup through PopupActionHandler when the fragment's activity is an AppCompatActivity;
 * otherwise, including when the fragment is detached, the popup is dropped.
 */
package com.elsavo.app.v2.listing

import androidx.appcompat.app.AppCompatActivity
import com.elsavo.app.v2.notification.utilities.PopupActionHandler

class PopupDisplayHandler(private val fragment: HPListingFragment) : (PopupActionHandler.PopupAction) -> Unit {

    override fun invoke(popup: PopupActionHandler.PopupAction) {
        (fragment.activity as? AppCompatActivity)?.let { activity ->
            PopupActionHandler.handlePopupAction(popup, activity, null)
        }
    }
}
