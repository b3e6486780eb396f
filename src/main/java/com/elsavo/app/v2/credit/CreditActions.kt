package com.elsavo.app.v2.credit

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.elsavo.app.hpuikit.models.CTAAction

/**
 * Runs [onValid] for an action handed back to the credit page when it names an action type and
 * the page is still attached; an action without a type, or a page already gone, is dropped.
 */
fun checkAction(fragment: Fragment, action: CTAAction, onValid: () -> Unit) {
    if (action.actionType.isNullOrBlank() || !fragment.isAdded) return
    onValid()
}

/** Shows [message] in a plain dialog with one button that closes it. */
fun Activity.showInfoDialog(message: String) {
    if (isFinishing) return
    AlertDialog.Builder(this)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
        .show()
}
