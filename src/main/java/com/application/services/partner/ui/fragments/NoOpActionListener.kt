/*
 * A dialog button listener whose clicks do nothing, for any button.
 */
package com.application.services.partner.ui.fragments

import com.application.services.uikit.customviews.MaterialDialog

class NoOpActionListener : MaterialDialog.OnButtonClickListener {
    override fun onClick(which: Int) {
        // no ops
    }
}
