package com.application.services.partner.ui.fragments

import com.application.services.uikit.customviews.MaterialDialog

/**
 * Negative dialog button listener that runs the given action, if any; the dialog dismisses itself
 * after it.
 */
class NegativeClickListener(private val action: (() -> Unit)?) : MaterialDialog.OnButtonClickListener {
    override fun onClick(which: Int) {
        action?.invoke()
    }
}
