/*
 * Handles key presses for one of four dialog fragment kinds, chosen by type. Returning true
 * consumes the key so the dialog's own back handling is skipped, and returning false lets that
 * handling run.
 */
package com.application.services.partner.ui.fragments.manageoutlet

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.fragment.app.DialogFragment
import com.elsavo.app.hpuikit.HPNotifyT2Popup
import com.elsavo.app.hpuikit.organism.popups.HPCheckoutDeliverySlotsPopup
import com.elsavo.app.hpuikit.organism.popups.HPDeliverySlotsPopup

class ManageOutletKeyListener<T : DialogFragment>(
    val dialogFragment: T,
    val type: Int
) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // type must match the class of dialogFragment, because each branch casts it and a mismatch
        // throws ClassCastException.
        when (type) {
            0 -> {
                val bookBovaLotCancelPopup = dialogFragment as ResStatusToggleBottomSheetContainer
                // Only a back key-down that the container reports as handled is consumed; key-up
                // and all other keys are passed on to the dialog.
                if (keyCode != KeyEvent.KEYCODE_BACK ||
                    event?.getAction() != KeyEvent.ACTION_DOWN ||
                    !bookBovaLotCancelPopup.handleBackPressed()
                ) {
                    return false
                }
            }
            1 -> {
                val bookBovaLotCancelPopup2 = dialogFragment as HPNotifyT2Popup
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false
                }
                // This branch consumes back without checking the action, so when the flag is off
                // the popup stays open.
                if (bookBovaLotCancelPopup2.getArguments()?.getBoolean(
                        "type_show_dismiss_cta",
                        false
                    ) == true
                ) {
                    bookBovaLotCancelPopup2.dismiss()
                    bookBovaLotCancelPopup2.onPrimaryCallback?.invoke()
                }
            }
            2 -> {
                val bookBovaLotCancelPopup3 = dialogFragment as HPCheckoutDeliverySlotsPopup
                // A null isDismissible counts as not dismissible, so back is passed on to the
                // dialog.
                if (keyCode != KeyEvent.KEYCODE_BACK || bookBovaLotCancelPopup3.isDismissible != true) {
                    return false
                }
                bookBovaLotCancelPopup3.dismiss()
                bookBovaLotCancelPopup3.onBack?.invoke()
            }
            else -> {
                val hpDeliverySlotsPopup = dialogFragment as HPDeliverySlotsPopup
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false
                }
                // A missing flag reads as false; back is still consumed and the activity keeps
                // running.
                if (hpDeliverySlotsPopup.getArguments()?.getBoolean("type_message_is_soft_update") == true) {
                    hpDeliverySlotsPopup.getActivity()?.finish()
                }
            }
        }
        return true
    }
}
