/*
 * A contract for activity status-bar styling: switching the light status bar on and off, and
 * applying a StatusBarConfig2, either as given or as the default. The nested helper sends
 * StatusBarConfig2.DEFAULT to whichever handler it receives.
 */
package com.zomato.ui.atomiclib.data

import android.app.Activity

interface StatusBarHandler {
    fun addLightStatusBar(activity: Activity)
    fun clearLightStatusBar(activity: Activity)

    /**
     * Unlike the light-bar methods, these take a nullable Activity, so implementations must handle
     * null.
     */
    fun configureStatusBar(statusBarConfig: StatusBarConfig2, activity: Activity?)
    fun configureDefaultStatusBar(statusBarConfig: StatusBarConfig2, activity: Activity?)

    class DefaultStatusBarHelper {
        companion object {
            @JvmStatic
            fun applyDefaultStatusBar(statusBarHandler: StatusBarHandler, activity: Activity?) {
                statusBarHandler.configureDefaultStatusBar(StatusBarConfig2.DEFAULT, activity)
            }
        }
    }
}
