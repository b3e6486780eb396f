package com.elsavo.app.profile

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.utilities.HPLogoutTask

/*
 * What the delete-account screen calls on its adapter, its activity and itself.
 */

/** Shows [list] in the adapter ([WidgetAdapter.updateItems]). */
fun <T : WidgetType<*>> WidgetAdapter<T>.setItems(list: List<T>) = updateItems(list)

/** Ends the local session and opens the login screen, which shows [message]. */
fun Activity.switchToLoginScreen(message: String?) {
    HPLogoutTask(this).apply {
        clearSession()
        showMessage(message)
    }
}

/** A plain dialog with [title] and [body] and one button that closes it. */
fun Fragment.alert(title: String?, body: String?) {
    val context = context ?: return
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(body)
        .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
        .show()
}
