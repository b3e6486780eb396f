package com.zomato.android.zcommons.webview.ui

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Keeps a full-screen page's layout above the soft keyboard: a window laid out full screen does not
 * resize for the keyboard, so on every layout pass the layout's height is set to the part of the
 * window still visible. The owner adds [listener] to [view]'s tree observer and clears both when done.
 */
class FullScreenLayoutHelper(private val activity: Activity, layout: View) {

    var view: View? = layout

    private var usableHeightPrevious = 0

    var listener: ViewTreeObserver.OnGlobalLayoutListener? = ViewTreeObserver.OnGlobalLayoutListener {
        val target = view ?: return@OnGlobalLayoutListener
        val visible = Rect()
        (activity.window?.decorView ?: target).getWindowVisibleDisplayFrame(visible)
        val usableHeight = visible.bottom
        if (usableHeight != usableHeightPrevious) {
            target.layoutParams?.let { params ->
                params.height = usableHeight
                target.layoutParams = params
            }
            usableHeightPrevious = usableHeight
        }
    }
}
