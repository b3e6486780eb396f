/*
 * Watches global layout passes and decides whether the soft keyboard is showing by comparing the
 * visible window frame with the full screen height. It calls the callback only when that answer
 * changes.
 */
package com.application.services.partner.utils

import android.graphics.Rect
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.FragmentActivity

class KeyboardVisibilityListener(
    private val activity: FragmentActivity,
    private val callback: BooleanCallback
) : ViewTreeObserver.OnGlobalLayoutListener {
    private var keyboardVisible = false

    override fun onGlobalLayout() {
        val rect = Rect()
        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)
        val rootView = contentView.getChildAt(0)
        rootView.getWindowVisibleDisplayFrame(rect)

        val location = IntArray(2)
        activity.findViewById<ViewGroup>(android.R.id.content).getLocationOnScreen(location)

        val screenHeight = rootView.rootView.height
        // For example, a screen of 2000 with a visible frame of 1100 and a content top of 80 gives
        // 820, which is above 300, so the keyboard counts as shown.
        val keypadHeight = screenHeight - rect.height() - location[1]
        // The keyboard counts as shown once it covers more than 15% of the screen
        val isKeyboardVisible = keypadHeight > screenHeight * 0.15

        // The state starts as false, so a first layout pass with the keyboard hidden sends no
        // callback.
        if (isKeyboardVisible != keyboardVisible) {
            keyboardVisible = isKeyboardVisible
            callback.onResult(isKeyboardVisible)
        }
    }
}
