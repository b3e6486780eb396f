/*
 * Hands a popup action to PopupActionHandler together with the host activity and a null third
 * argument. The call is skipped when the safe cast gives null, which happens when the fragment is
 * detached or its host isn't an AppCompatActivity.
 */
package com.elsavo.app.v2.productdetailsv2

import androidx.appcompat.app.AppCompatActivity
import com.elsavo.app.v2.notification.utilities.PopupActionHandler

class NotificationShowHandler(
    private val fragment: HPProductDetailsV2Fragment
) : Function1<PopupActionHandler.PopupAction, Unit> {

    override fun invoke(popupAction: PopupActionHandler.PopupAction) {

        val activity = fragment.activity as? AppCompatActivity
        activity?.let { appCompatActivity ->

            PopupActionHandler.handlePopupAction(
                popupAction,
                appCompatActivity,
                null
            )
        }
    }
}
