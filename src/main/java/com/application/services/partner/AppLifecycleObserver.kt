/*
 * Tracks the app moving between foreground and background, keeping session state for the Jumbo
 * library in the "jumbo_prefs" shared preferences. onStop stores the time the app left the
 * foreground and sets the Jumbo session timeout to 0. onStart reads that time and the last session
 * update time, and when both are old enough it writes a fresh session id, stamps the update time
 * and sets the timeout to one hour. Both transitions flip SettingsManager.foregroundCheckEnabled
 * (true in background, false while visible) and send an app_foreground or app_background event
 * tagged with AppPreferences2.resId.
 */
package com.application.services.partner

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.pref.JumboPreferenceManager
import java.util.UUID
import java.util.concurrent.TimeUnit

class AppLifecycleObserver : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {}

    override fun onCreate(owner: LifecycleOwner) {
        SettingsManager.foregroundCheckEnabled = false
        FirebaseCrashlytics.getInstance().log("onAppStarting")
    }

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {
        SettingsManager.foregroundCheckEnabled = false
        // Both stored times default to 0 when missing, so on a first start each difference equals
        // the whole epoch time and a new session is created.
        val lastPauseTime = JumboPreferenceManager.getInstance().getContext()
            .getSharedPreferences("jumbo_prefs", 0)
            .getLong("PREFS_LAST_PAUSE_TIME", 0L)
        val lastSessionUpdateTime = JumboPreferenceManager.getInstance().getContext()
            .getSharedPreferences("jumbo_prefs", 0)
            .getLong("PREFS_LAST_SESSION_UPDATE_TIME", 0L)
        // A new session starts once the app was away and the session untouched for more than 30 minutes
        if (System.currentTimeMillis() - lastPauseTime > 1800000L &&
            System.currentTimeMillis() - lastSessionUpdateTime > 1800000L
        ) {
            // The id is the UUID text with the epoch seconds appended and no separator; for
            // 5_000_123 ms the suffix is 5000.
            val sessionId = UUID.randomUUID().toString() + (System.currentTimeMillis() / 1000L).toString()
            JumboPreferenceManager.getInstance().getContext()
                .getSharedPreferences("jumbo_prefs", 0).edit()
                .putString("session_id", sessionId).apply()
            val currentTimeMillis = System.currentTimeMillis()
            JumboPreferenceManager.getInstance().getContext()
                .getSharedPreferences("jumbo_prefs", 0).edit()
                .putLong("PREFS_LAST_SESSION_UPDATE_TIME", currentTimeMillis).apply()
            // TimeUnit.HOURS.toSeconds(1) gives 3600. When the branch is skipped, this call is
            // skipped too, so the 0 set in onStop is not replaced here.
            Jumbo.updateSessionTimeout(TimeUnit.HOURS.toSeconds(1L).toInt())
        }
        FirebaseCrashlytics.getInstance().log("onMoveToForeground")
        AnalyticsEvent(
            eventName = "app_foreground", tags = arrayOf(AppPreferences2.resId)
        ).send()
    }

    override fun onStop(owner: LifecycleOwner) {
        SettingsManager.foregroundCheckEnabled = true
        val currentTimeMillis = System.currentTimeMillis()
        // This pause time is what the next onStart compares against the 1_800_000 ms limit.
        JumboPreferenceManager.getInstance().getContext()
            .getSharedPreferences("jumbo_prefs", 0).edit()
            .putLong("PREFS_LAST_PAUSE_TIME", currentTimeMillis).apply()
        Jumbo.updateSessionTimeout(0)
        FirebaseCrashlytics.getInstance().log("onMoveToBackground")
        AnalyticsEvent(
            eventName = "app_background", tags = arrayOf(AppPreferences2.resId)
        ).send()
    }

    override fun onDestroy(owner: LifecycleOwner) {}
}
