/*
 * Back-key handler shared by seven popup kinds. The type picks a branch that casts the stored
 * fragment to its class, and a mismatched type throws ClassCastException. Most branches consume
 * the back key and return false for other keys. Types 2 and 6 return false even for back, which
 * lets the dialog's default key handling run after the activity is finished or the popup is
 * dismissed. Type 5 consumes every key and reacts only to the ACTION_DOWN event, so one press
 * calls onBackPressed once rather than on both down and up.
 */
package com.elsavo.app.hpuikit

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.fragment.app.DialogFragment
import com.elsavo.app.hpuikit.organism.popups.HPDeliveryChargeInfoPopup
import com.elsavo.app.v2.base.BaseHPFullScreenDialogFragment
import com.elsavo.app.v2.orderdetails.reportissues.HPSuccessPopup

class PopupKeyListener(private val fragment : DialogFragment, private val type : Int) : DialogInterface.OnKeyListener {
    override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        when(type){
            0 ->{
                val popup = fragment as HPBasePopup
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Back is always consumed here, and closing is left to onCancelClick, which
                    // may be null.
                    popup.onCancelClick?.invoke()
                    return true
                }
                return false
            }
            1 ->{
                val popup = fragment as HPNotifyPopup
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Without the dismiss-CTA flag, back is swallowed and the popup stays open;
                    // type 4 follows the same rule.
                    if(popup.arguments?.getBoolean("type_show_dismiss_cta") == true){
                        popup.dismiss()
                        popup.onTertiaryCallback?.invoke()
                    }
                    return true
                }
                return false
            }
            2 ->{
                val pinFragment = fragment as HPPinNoDialog
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (pinFragment.activity != null) {
                        pinFragment.activity?.finish()
                    }
                }
                return false
            }
            3 ->{
                val popup = fragment as OrderRatingPopup
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Matches FragmentKeyListener type 0: the soft-update flag dismisses the
                    // popup, and otherwise the host activity finishes.
                    if(popup.arguments?.getBoolean("type_message_is_soft_update") == true){
                        popup.dismiss()
                    }else {
                        popup.activity?.finish()
                    }
                    return true
                }
                return false
            }
            4 ->{
                val popup = fragment as HPDeliveryChargeInfoPopup
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if(popup.arguments?.getBoolean("type_show_dismiss_cta") == true){
                        popup.dismiss()
                        popup.onCloseAction?.invoke()
                    }
                    return true
                }
                return false
            }
            5 ->{
                val popup = fragment as BaseHPFullScreenDialogFragment
                if (event?.action != KeyEvent.ACTION_DOWN) return true
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popup.onBackPressed()
                }
                return true
            }
            else ->{
                val popup = fragment as HPSuccessPopup
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Other keys are ignored, and false is returned in every case.
                    popup.dismissAndNotify()
                }
                return false
            }

        }
    }
}
