/*
 * Runs an optional callback on any dialog button click. A null callback means the click does
 * nothing.
 */
package com.application.services.partner.ui.fragments

import com.application.services.uikit.customviews.MaterialDialog

class InvokeOnCancelListener(val callback: (() -> Unit)?) : MaterialDialog.OnButtonClickListener {
    override fun onClick(which: Int) {
        callback?.invoke()
    }
}
