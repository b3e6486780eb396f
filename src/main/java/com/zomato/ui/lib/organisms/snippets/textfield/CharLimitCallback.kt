/*
 * Handles a char-limit hit on a TextFieldSnippetView: passes one past the maximum to applyStyle so
 * the box turns red, plays a key haptic even when haptics are off globally, and posts a
 * DispatchRunnable after the view's debounce delay.
 */
package com.zomato.ui.lib.organisms.snippets.textfield

import android.view.HapticFeedbackConstants
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.DispatchRunnable

class CharLimitCallback(
    val data: TextFieldData,
    val view: TextFieldSnippetView
) : CharLimitListener {
    override fun onLimitReached() {
        view.run {
            applyStyle(rootView, (this@CharLimitCallback.data.maxTextLength ?: 0) + 1, this@CharLimitCallback.data.maxTextLength)
            rootView?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
            // All pending work on the shared handler is cleared first, so quick repeated hits
            // leave only the newest post waiting.
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(DispatchRunnable(1, this, this@CharLimitCallback.data), debounceMillis)
        }
    }
}
