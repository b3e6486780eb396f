/*
 * Wraps a no-argument action as a dialog button listener and ignores which button was pressed.
 */
package com.application.services.partner.order.utils

import com.application.services.uikit.customviews.MaterialDialog

internal class ActionDialogListener(
    private val action: () -> Unit
) : MaterialDialog.OnButtonClickListener {
    override fun onClick(which: Int) {
        action()
    }
}
