package com.zomato.android.zcommons.utils

import android.app.Activity
import android.view.View
import android.view.WindowManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.init.AtomicLibUtils

object StatusBarUtils {
    @JvmStatic
    fun clearLightStatusBar(activity: Activity) {
        val decor: View = activity.window.decorView
        var systemUiVisibility: Int = decor.getSystemUiVisibility()
        // Only the light-status-bar bit is cleared, keeping other system UI flags. The status bar
        // icons turn light.
        systemUiVisibility = systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        decor.systemUiVisibility = systemUiVisibility
    }

    @JvmStatic
    fun setStatusBarColor2(activity: Activity, colorResId: Int) {
        // A failure to resolve or apply the colour is logged, not thrown.
        try {
            activity.window.statusBarColor = ResourceUtils.getColor(colorResId)
        } catch (e: Exception) {
            AtomicLibUtils.logException(e)
        }
    }

    /**
     * Lets the content draw under the status bar and paints the bar with [colorResId] (usually
     * transparent).
     */
    @JvmStatic
    fun makeStatusBarTransparent(activity: Activity, colorResId: Int) {
        val window = activity.window
        // The translucent flag must be cleared, otherwise the status bar colour has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        setStatusBarColor2(activity, colorResId)
    }
}
