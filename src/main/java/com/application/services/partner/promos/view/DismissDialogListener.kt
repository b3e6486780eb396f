/*
 * Closes the given dialog on any button click.
 */
package com.application.services.partner.promos.view

import com.application.services.uikit.customviews.MaterialDialog

class DismissDialogListener(
    private val dialog: MaterialDialog,
) : MaterialDialog.OnButtonClickListener {
    /**
     * The button index in which is ignored, so every button dismisses.
     */
    override fun onClick(which: Int) {
        dialog.dismiss()
    }
}
