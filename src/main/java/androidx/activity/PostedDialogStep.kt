package androidx.activity

import android.content.DialogInterface

/**
 * A posted step of the app's dialogs: kind 26 dismisses the dialog held in [target] (the debug screen
 * closes its input dialog this way once the keyboard is hidden).
 */
class PostedDialogStep(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            26 -> (target as DialogInterface?)?.dismiss()
        }
    }
}
