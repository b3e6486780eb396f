/*
 * Stores the popup window it receives, which may be null, in the complaint item renderer's
 * popupWindow field.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.widget.PopupWindow

class PopupWindowCallback(val owner: ComplaintItemVR) : (PopupWindow?) -> Unit {
    override fun invoke(window: PopupWindow?) {
        owner.popupWindow = window
    }
}
