/*
 * Reacts to a dropdown popup closing by calling the parent's controller after a 200 ms delay, and
 * at once giving that controller a new DropdownCallback built from it; type decides how the parent
 * is cast.
 */
package com.zomato.ui.lib.organisms.snippets.dropdown

import android.os.Handler
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout

class DropdownDismissListener (private val parent: FrameLayout, private val type: Int) :
    AutoCompleteTextView.OnDismissListener {

    override fun onDismiss() {
        // Type 0 casts parent to DropdownBottomSheet and any other value to DropdownScreen, so a
        // parent of the other class makes the cast throw.
        when(type) {
            0 -> {
                val bottomSheet = parent as DropdownBottomSheet
                bottomSheet.controller?.let {
                    val handler: Handler? = bottomSheet.dismissHandler
                    // Clearing every pending post first means two dismissals 100 ms apart give one
                    // onPopupDismissed call, 200 ms after the second.
                    handler?.removeCallbacksAndMessages(null)
                    handler?.postDelayed({
                        it.onPopupDismissed()
                    }, 200)
                    it.callback = DropdownCallback(it)
                }
            }

            else -> {
                val screen = parent as DropdownScreen
                screen.controller?.let {
                    val handler: Handler? = screen.dismissHandler
                    handler?.removeCallbacksAndMessages(null)
                    handler?.postDelayed({
                        it.onPopupDismissed()
                    }, 200)
                    it.callback = DropdownCallback(it)
                }
            }
        }
    }
}
