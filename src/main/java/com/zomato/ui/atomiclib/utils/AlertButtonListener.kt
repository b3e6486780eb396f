/*
 * Forwards every button click of an alert dialog to one caller-supplied handler, then closes the
 * dialog and logs a dismiss event. The three callbacks share one sequence: stop if the activity
 * behind the context is judged dead, act only while the dialog is showing, invoke the handler with
 * the clicked ButtonData, dismiss, then track "page_dismiss" for alertData.
 */
package com.zomato.ui.atomiclib.utils

import android.app.AlertDialog
import android.content.Context
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.init.providers.UiTracker
import com.zomato.ui.atomiclib.utils.rv.ButtonActionListener

internal class AlertButtonListener(
    private val context: Context,
    private val dialog: AlertDialog?,
    private val buttonClickHandler: (data: ButtonData) -> Unit,
    private val alertData: AlertData,
) : ButtonActionListener {
    override fun onButtonClicked(data: ButtonData) {
        val activity = ViewUtils2.getActivity(context)

        // will return without calling the button handler if activity is destroyed
        if (isActivityDead(activity))
            return

        // A null or no-longer-showing dialog skips the handler, so taps that arrive after
        // dismissal do nothing.
        if (dialog?.isShowing == true) {
            buttonClickHandler.invoke(data)
            dialog.dismiss()
            // Tracking runs only when providers exist and their onDestroy() result is non-null;
            // that result is handed to trackEvent as its first argument.
            AtomicLibUtils.providers?.onDestroy()?.let {
                UiTracker.UiTrackerDefaults.trackEvent(
                    it,
                    alertData,
                    "page_dismiss",
                )
            }
        }
    }

    override fun onNegativeButtonClicked(data: ButtonData) {
        val activity = ViewUtils2.getActivity(context)

        // will return without calling the button handler if activity is destroyed
        if (isActivityDead(activity))
            return

        if (dialog?.isShowing == true) {
            buttonClickHandler.invoke(data)
            dialog.dismiss()
            AtomicLibUtils.providers?.onDestroy()?.let {
                UiTracker.UiTrackerDefaults.trackEvent(
                    it,
                    alertData,
                    "page_dismiss",
                )
            }
        }
    }

    override fun onPositiveButtonClicked(data: ButtonData) {
        // Same guard and sequence as the other two callbacks, in compact form.
        if (isActivityDead(ViewUtils2.getActivity(context))) return
        if (dialog?.isShowing == true) {
            buttonClickHandler.invoke(data)
            dialog.dismiss()
            AtomicLibUtils.providers?.onDestroy()?.let {
                UiTracker.UiTrackerDefaults.trackEvent(
                    it,
                    alertData,
                    "page_dismiss",
                )
            }
        }
    }
}
