/*
 * Gives a dialog button listener that ignores every click, whichever button id it receives.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.uikit.customviews.MaterialDialog

class NoOpItemSelectionListener : MaterialDialog.OnButtonClickListener {

    override fun onClick(button: Int) {
        // Intentionally does nothing
    }
}
