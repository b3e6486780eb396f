/*
 * Forwards a popup window's dismissal to a callback, always passing null.
 */
package com.application.services.partner.utils

import android.widget.PopupWindow

class PopupDismissListener(
    private val dismissCallback: (Any?) -> Unit
) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        dismissCallback(null)
    }
}
