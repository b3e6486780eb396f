/*
 * Removes a global layout listener from the first child of the activity's content view. Both the
 * activity and the listener are held weakly, so a pending release never keeps either of them
 * alive.
 */
package com.application.services.partner.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import java.lang.ref.WeakReference

internal class LayoutListenerReleaser(
    activity: Activity,
    globalLayoutListener: OnGlobalLayoutListener
) : ActionCallback {
    private val activityRef: WeakReference<Activity> = WeakReference<Activity>(activity)
    private val listenerRef: WeakReference<OnGlobalLayoutListener> =
        WeakReference<OnGlobalLayoutListener>(globalLayoutListener)


    override fun execute() {
        val activity = activityRef.get()
        val listener = listenerRef.get()

        if (activity != null && listener != null) {
            val contentView = activity.findViewById<View>(android.R.id.content) as ViewGroup?
            val rootView = contentView!!.getChildAt(0)

            rootView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }

        // Both references are cleared even when one was already collected, so a second execute
        // does nothing.
        activityRef.clear()
        listenerRef.clear()
    }
}
