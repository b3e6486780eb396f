/*
 * Handles the back key for two kinds of dialog, chosen by kind. A kind of 0 treats the owner as a
 * forward flow bottom sheet, and any other value treats it as a modal popup.
 */
package com.application.services.partner.ui.fragments

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.fragment.app.DialogFragment
import com.elsavo.app.hpuikit.HPModalPopup

class DialogBackKeyListener(val dialog: DialogFragment, val kind: Int) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        return when(kind) {
            0 -> {
                val forwardDialog = this.dialog as ForwardFlowBottomSheetFragment
                // Only the back key-down is consumed and forwarded, so the key-up is left
                // unhandled.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    forwardDialog.onBackPressed()
                    return true
                }
                false
            }
            else -> {
                val popup = this.dialog as HPModalPopup
                // Every back event, down or up, is consumed. The popup is dismissed and its cancel
                // listener called only when the type_message_show_dismiss_cta argument is true.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (popup.arguments?.getBoolean("type_message_show_dismiss_cta") == true) {
                        popup.dismiss()
                        popup.cancelClickListener?.onClick(popup.view)
                    }
                    return true
                }
                false
            }
        }
    }
}
