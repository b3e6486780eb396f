/*
 * Dismisses the wrapped dialog on any button click, whatever button id the callback receives.
 */
package com.application.services.partner.ui.fragments

import com.application.services.uikit.customviews.MaterialDialog

class BottomSheetDismissListener(private val dialog: MaterialDialog) : MaterialDialog.OnButtonClickListener {
    override fun onClick(it: Int) = this@BottomSheetDismissListener.dialog.dismiss()
}
