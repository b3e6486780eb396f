/*
 * Back-key handler for three popup kinds, selected by type, that casts the stored fragment to the
 * matching class. Each branch consumes the back key and returns false for any other key, which
 * leaves those keys to the dialog. Type 0 dismisses the popup when the soft-update flag is set and
 * otherwise finishes the host activity. Type 1 finishes the activity only when that flag is set.
 * Any other type dismisses the popup and runs onCancel only when the dismiss-CTA flag is set.
 */
package com.elsavo.app.hpuikit

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.fragment.app.DialogFragment
import com.elsavo.app.hpuikit.organism.popups.HPPincodePopup
import com.elsavo.app.v2.popup.HPDeliveryProductsPopup

class FragmentKeyListener(private val fragment : DialogFragment, private val type : Int) : DialogInterface.OnKeyListener  {
    override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        when(type){
            0 ->{
                // This cast throws ClassCastException when type does not match the fragment's
                // actual class.
                val popup = fragment as HPBottomPopup
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if(popup.arguments?.getBoolean("type_message_is_soft_update") == true){
                        popup.dismiss()
                    }else {
                        popup.activity?.finish()
                    }
                    return true
                }
                return false
            }
            1 ->{
                val popup = fragment as HPPincodePopup
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if(popup.arguments?.getBoolean("type_message_is_soft_update") == true){
                        popup.activity?.finish()
                    }
                    // Back is consumed even when the flag is absent, so the popup stays open.
                    return true
                }
                return false
            }
            else ->{
                val popup = fragment as HPDeliveryProductsPopup
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if(popup.arguments?.getBoolean("type_show_dismiss_cta") == true){
                        popup.dismiss()
                        popup.onCancel?.invoke()
                    }
                    return true
                }
                return false
            }
        }
    }
}
