package androidx.activity

import android.content.DialogInterface

/**
 * A posted step of the app's dialogs: kind 26 dismisses the dialog held in [b] (the debug screen
 * closes its input dialog this way once the keyboard is hidden).
 */
class d_2(private val b: Any?, private val a: Int) : Runnable {
    override fun run() {
        when (a) {
            26 -> (b as DialogInterface?)?.dismiss()
        }
    }
}
