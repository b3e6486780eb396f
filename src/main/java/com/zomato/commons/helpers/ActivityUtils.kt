package com.zomato.commons.helpers

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Activity helpers that tolerate a null or finishing activity.
 */
object ActivityUtils {

    /**
     * Hides the soft keyboard from the focused view, or from the window when nothing has focus.
     */
    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        activity ?: return
        val view: View = activity.currentFocus ?: activity.window?.decorView ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Asks the system bars to lay out again, for example after the theme changed.
     */
    @JvmStatic
    fun refreshSystemUi(activity: Activity?) {
        val decorView = activity?.window?.decorView ?: return
        decorView.systemUiVisibility = decorView.systemUiVisibility
        decorView.requestApplyInsets()
    }
}
