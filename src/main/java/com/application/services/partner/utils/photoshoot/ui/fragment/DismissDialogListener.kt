/*
 * Any button index dismisses the dialog, so every button of that dialog just closes it.
 */
package com.application.services.partner.utils.photoshoot.ui.fragment

import com.application.services.uikit.customviews.MaterialDialog

class DismissDialogListener(
  private val dialog: MaterialDialog,
) : MaterialDialog.OnButtonClickListener {
  override fun onClick(buttonIndex: Int) {
    dialog.dismiss()
  }
}
