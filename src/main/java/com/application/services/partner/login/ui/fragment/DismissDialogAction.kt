/*
 * A dialog button action that only dismisses the dialog and ignores the Int it is passed.
 */
package com.application.services.partner.login.ui.fragment

import com.application.services.uikit.customviews.MaterialDialog

class DismissDialogAction(private val dialog: MaterialDialog) : Function1<Int, Unit> {
    override fun invoke(value: Int) {
        dialog.dismiss()
    }
}
