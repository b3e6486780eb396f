/*
 * Turns a popup response into a popup action and has PopupActionHandler run it on the cart
 * activity; a null response or a null action does nothing.
 */
package com.elsavo.app.v2.cartv2

import com.elsavo.app.v2.beans.PopupResponse
import com.elsavo.app.v2.notification.utilities.PopupActionHandler

internal class PopupDisplayLambda(val activity: HPCartActivityV3): (PopupResponse?) -> Unit {
    override fun invoke(it: PopupResponse?) {
        it?.apply {
            PopupActionHandler.createPopupAction(this)?.apply {
                PopupActionHandler.handlePopupAction(this,activity, null)
            }

        }
    }

}
