/*
 * Adapts a no-argument action into a dialog button listener that runs it on every click and
 * ignores the tag.
 */
package com.application.services.partner.ui.fragments

import com.application.services.uikit.customviews.MaterialDialog

class ResultCallbackAdapter(private val action: () -> Unit) : MaterialDialog.OnButtonClickListener {
    override fun onClick(tag: Int) {
        action()
    }
}
