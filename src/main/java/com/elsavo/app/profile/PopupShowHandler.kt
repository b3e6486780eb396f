/*
 * Forwards a popup action to PopupActionHandler with the fragment's host activity; if there is no
 * activity or it is not an AppCompatActivity, nothing happens.
 */
package com.elsavo.app.profile

import androidx.appcompat.app.AppCompatActivity
import com.elsavo.app.v2.notification.utilities.PopupActionHandler

class PopupShowHandler(private val fragment: HPProfileFragment) : (PopupActionHandler.PopupAction) -> Unit {
    override fun invoke(popup: PopupActionHandler.PopupAction) {
        val activity = fragment.activity as? AppCompatActivity
        activity?.let {
            PopupActionHandler.handlePopupAction(popup, it, null)
        }
    }

}
