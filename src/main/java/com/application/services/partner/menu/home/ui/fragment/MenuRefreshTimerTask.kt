/*
 * Timer tick for the menu screen. It cancels its own timer once the hosting activity is gone or
 * finishing. Otherwise it refreshes the menu at once or, under the foreground check, only marks a
 * refresh as pending.
 */
package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.SettingsManager
import java.util.TimerTask

class MenuRefreshTimerTask(private val fragment: RestaurantMenuFragment) : TimerTask() {
    override fun run() {
        val activity = fragment.activity
        if (activity == null || activity.isFinishing) {
            val timer = fragment.refreshTimer
            if (timer != null) {
                timer.cancel()
            }
            fragment.refreshTimer = null
            return
        }
        // While the flag is set the refresh is only marked as pending
        if (SettingsManager.foregroundCheckEnabled) {
            fragment.pendingRefresh = true
        } else {
            fragment.refreshMenu()
        }
    }
}
