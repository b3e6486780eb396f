/*
 * Runs a required callback on every dialog button click, whichever button was pressed.
 */
package com.application.services.partner.ui.fragments

import com.application.services.uikit.customviews.MaterialDialog

class InvokeOnClickListener(val callback: () -> Unit) : MaterialDialog.OnButtonClickListener {
    override fun onClick(which: Int) {
        callback.invoke()
    }
}
