package com.zomato.ui.atomiclib.snippets

import android.app.Activity
import android.content.Context
import com.zomato.ui.atomiclib.utils.ViewUtils2

object ToastUtils {

    /**
     * Check whether the given dialog is currently showing and attached to an active activity.
     */
    @JvmStatic
    fun isActive(dialog: ToastDialog?, context: Context): Boolean {
        val activity: Activity? = ViewUtils2.findActivity(context)
        // Only true when the dialog is showing and its host activity is still alive.
        return dialog?.isShowing == true &&
            activity != null &&
            !activity.isDestroyed &&
            !activity.isFinishing
    }

    /**
     * Convert ttl string to milliseconds.
     */
    @JvmStatic
    fun durationFor(ttl: String?): Long {
        // Matching is case sensitive. "short" and "Short" map to 1000 ms; null and any unknown
        // value fall back to 2000 ms.
        return when (ttl) {
            "long"   -> 3000L
            "medium" -> 2000L
            "short", "Short" -> 1000L
            else     -> 2000L
        }
    }
}
