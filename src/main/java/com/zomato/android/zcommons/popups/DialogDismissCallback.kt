package com.zomato.android.zcommons.popups

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.zomato.ui.atomiclib.utils.isActivityDead
import java.lang.ref.WeakReference

/**
 * @property activityRef: the [Activity] whose dialog needs to be dismissed
 * @property dialog: the dialog that needs to be dismissed
 */
class DialogDismissCallback(private val activityRef: WeakReference<Activity>?,
                            private val dialog: AlertDialog?
): ProUnlockedPopupViews.DismissListener {
    /**
     * The activity is held weakly, so it may already be gone here. The dialog is only dismissed
     * while the activity is still alive and the dialog is showing, which avoids dismissing against
     * a finished window.
     */
    override fun onDismiss() {
        val activity = activityRef?.get()
        if (!isActivityDead(activity)) {
            dialog?.let { if (it.isShowing) it.dismiss() }
        }
    }
}
