/*
 * Chooses the outcome of an alert's dismissal: a "dismiss_page" auto-dismiss action finishes the
 * hosting activity; otherwise dismissAlertAction goes to actionHandler, or, when there is none,
 * dismissHandler receives the dialog.
 */
package com.zomato.ui.atomiclib.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

internal class AlertDismissListener(
    private val alertData: AlertData,
    private val context: Context,
    private val actionHandler: (action: ButtonData) -> Unit,
    private val dismissHandler: ((DialogInterface) -> Unit)?,
    private val dialog: AlertDialog?
) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface) {
        val handler = actionHandler
        if (alertData.autoDismissData?.clickAction != null && alertData.autoDismissData?.clickAction?.actionType == "dismiss_page") {
            // Finishing needs a non-null dialog and an activity that is neither destroyed nor
            // finishing; if either is missing, nothing runs, and neither handler is called.
            dialog?.let { ViewUtils2.getActivity(context)?.takeIf { it.isDestroyed.not() and it.isFinishing.not() } }?.let {
                it.finish()
            }
        } else {
            alertData.dismissAlertAction?.let { handler.invoke(it) } ?: dismissHandler?.invoke(di) }
    }
}
