package com.application.services.partner.utils

import android.app.ActivityManager
import android.content.Context
import com.application.services.partner.MerchantApp

/**
 * The screen the user is on, for the events that name where a failure happened (the ads send-OTP
 * call's contract-breach event).
 */
object ScreenTracker {

    /**
     * The short class name of the activity on top of this app's task, or "" when the app has no
     * task (started in the background) or the system does not tell.
     */
    fun getCurrentScreen(): String {
        val context = MerchantApp.getContext()
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return ""
        val topActivity = runCatching {
            activityManager.appTasks.firstOrNull()?.taskInfo?.topActivity
        }.getOrNull() ?: return ""
        return topActivity.shortClassName.substringAfterLast('.')
    }
}
