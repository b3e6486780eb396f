/*
 * Bridges an alert dialog to the listing fragment: each button dispatches the alert data's
 * matching positive or negative click action through the fragment's utils, then dismisses the
 * dialog.
 */
package com.zomato.android.zcommons.genericlisting.view

import com.zomato.ui.atomiclib.snippets.dialog.ActionDialog
import com.zomato.ui.lib.data.action.AlertActionData

class AlertDialogListener(private val fragment: GenericListingFragment, private val alertData: AlertActionData?) : ActionDialog.ActionListener {
    override fun onPositiveClick(dialog: ActionDialog) {
        fragment.utils?.dispatchClickAction(alertData?.postivedialogActionItem?.clickActionItemData)
        dialog?.dismiss()
    }

    override fun onNegativeClick(dialog: ActionDialog) {
        fragment.utils?.dispatchClickAction(alertData?.negativedialogActionItem?.clickActionItemData)
        dialog?.dismiss()
    }
}
