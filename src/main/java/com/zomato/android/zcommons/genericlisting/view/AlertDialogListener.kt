package com.zomato.android.zcommons.genericlisting.view

import com.zomato.ui.atomiclib.snippets.dialog.CustomAlertDialog
import com.zomato.ui.lib.data.action.AlertActionData

/**
 * Runs the matching click action for the tapped button, then closes the dialog; a null action is
 * passed straight to dispatchClickAction.
 */
class AlertDialogListener(private val fragment: GenericListingFragment, private val alertData: AlertActionData?) : CustomAlertDialog.ActionListener {
    override fun onPositiveClick(dialog: CustomAlertDialog?) {
        fragment.utils?.dispatchClickAction(alertData?.positiveAction?.clickActionItemData)
        dialog?.dismiss()
    }

    override fun onNegativeClick(dialog: CustomAlertDialog?) {
        fragment.utils?.dispatchClickAction(alertData?.negativeAction?.clickActionItemData)
        dialog?.dismiss()
    }
}
