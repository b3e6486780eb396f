/*
 * Dismisses the given dialog when any of its buttons is clicked, whatever the button index.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import com.application.services.uikit.customviews.MaterialDialog

class DialogDismissListener(val dialog: MaterialDialog):
  MaterialDialog.OnButtonClickListener {
  override fun onClick(buttonIndex: Int) {
    dialog.dismiss()
  }
}
