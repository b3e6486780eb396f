package com.application.services.partner.ui.activities

import androidx.lifecycle.Observer
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.remoteconfig.RemoteConfigHelper
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.CommonLiveEvents
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.isNetworkAvailable
import com.google.android.play.core.splitinstall.l0
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.util.ConcurrentModificationException
import java.util.concurrent.TimeUnit

/**
 * Runs the NPS check, then analytics on a background dispatcher, then starts the socket service;
 * coroutineScope returns only after all of it, and withContext suspends until the analytics step
 * finishes.
 */
suspend fun TabbedMainActivity.initHomeUiCoroutine() {
    coroutineScope {
        launchNpsPromptIfRequired()
        // User properties and the notification check are set off the calling dispatcher; the
        // socket service starts only after this returns.
        withContext(Dispatchers.Default) {
            logNotificationAnalytics()
        }
        SettingsManager.startServiceOrReconnectSocket(this@initHomeUiCoroutine)
    }
}

/**
 * To display a nps prompt on the notification center if some conditions are met
 */
private fun TabbedMainActivity.launchNpsPromptIfRequired() {
    // Shared by both paths so the offline path runs exactly the same steps once a sync event
    // arrives.
    val checkNpsPrompt = {
        updateTabData()
        // makes sure the notification view model is created
        notificationCentreViewModel
        showNpsNotification()
    }

    // With no network the check waits for the next sync event instead of running on possibly stale
    // settings.
    if (isNetworkAvailable()) {
        checkNpsPrompt()
    } else {
        // runs the check once on the next event and stops observing afterwards
        var liveDataObserver: Observer<Any?>? = null
        // Reads the variable lazily, so it removes the observer assigned below rather than the
        // initial null.
        val removeObserver = { liveDataObserver?.let { CommonLiveEvents.removeObserver(it) } }
        liveDataObserver = Observer<Any?> {
            checkNpsPrompt()
            // Removing after the first call keeps later sync events from adding the NPS
            // notification again.
            removeObserver()
        }
        CommonLiveEvents.observeForFirebaseSyncEvent(this, liveDataObserver)
    }
}

private fun TabbedMainActivity.showNpsNotification() {

    fun showNpsPrompt() {
        // The NPS item of the notification centre (NpsAerobarHandler), whose tap opens the NPS screen.
        viewModel.fetchNpsResource().observe(this@showNpsNotification) { NpsAerobarHandler(this@showNpsNotification)(it) }
    }

    // The new flow depends only on the stored flag; every timing and count rule below applies to
    // the old flow only.
    if (RemoteConfigHelper.getRemoteFlag("is_new_nps_flow_enabled")) {
        if (!PartnerSettings.getBoolean("show_nps_notification", false)) {
            return
        }
    } else {
        // Check if we should show nps
        if (!FirebaseRemoteConfig.getInstance().getBoolean("should_show_nps"))
            return
        // We need to separately check this, to confirm that nps is enabled for that particular user
        if (PartnerSettings.getBoolean("is_nps_supported", false)) {
            // A reset clears all stored NPS state before showing, so counting and timing start
            // over.
            var resetState = false
            // Check if this current user has already submitted the nps data
            if (PartnerSettings.getBoolean("is_nps_submitted", false)) {
                // Reset state if current time has exceeded next auto-display time
                //  i.e. last submit time + configured frequency
                if (System.currentTimeMillis() - PartnerSettings.getLong(
                        "nps_submit_ts",
                        0
                    ) > TimeUnit.DAYS.toMillis(
                        FirebaseRemoteConfig.getInstance().getLong("nps_submit_frequency_days")
                    )
                )
                    resetState = true
            } else {
                // check if this user has reached the maximum number of views allowed
                if (PartnerSettings.npsViewCount >= FirebaseRemoteConfig.getInstance().getLong(
                        "nps_max_view_count"
                    )
                ) {
                    // Reset state if current time has exceeded next auto-display time
                    //  i.e. first view time + configured frequency
                    if (System.currentTimeMillis() - PartnerSettings.getLong(
                            "nps_first_view_ts",
                            0
                        ) > TimeUnit.DAYS.toMillis(
                            FirebaseRemoteConfig.getInstance().getLong("nps_submit_frequency_days")
                        )
                    )
                        resetState = true
                } else {
                    // Show without a reset once current time has exceeded next auto-display time
                    //  i.e. last dismiss time + configured frequency
                    if (System.currentTimeMillis() - PartnerSettings.getLong(
                            "nps_dismiss_ts",
                            0
                        ) > TimeUnit.DAYS.toMillis(
                            FirebaseRemoteConfig.getInstance().getLong("nps_view_frequency_days")
                        )
                    )
                        showNpsPrompt()
                    return
                }
            }
            // Without a reset the prompt is not shown on this path.
            if (resetState) {
                PartnerSettings.putBoolean(
                    "is_nps_submitted",
                    false
                )
                PartnerSettings.putInt("nps_view_count", 0)
                PartnerSettings.putLong("nps_dismiss_ts", 0L)
                PartnerSettings.putLong("nps_first_view_ts", 0L)
                PartnerSettings.putLong("nps_submit_ts", 0L)
            } else return
        } else return

    }

    showNpsPrompt()
}

/**
 * Only IllegalStateException and ConcurrentModificationException are caught and logged; any other
 * exception reaches the coroutine.
 */
private fun TabbedMainActivity.logNotificationAnalytics() {
    try {
        FirebaseAnalytics.getInstance(this)
            .apply {
                setUserProperty(
                    "res_id", PartnerSettings.getResId()
                )
                setUserProperty(
                    "permission_group", PartnerSettings.getPermissionGroup()
                )
                // With no restaurant this sends the text "null", because toString is called on a
                // null value.
                setUserProperty(
                    "city_id", PartnerSettings.getRestaurant()?.cityId.toString()
                )
                // Runs before the device_id property is read, so that value comes from
                // initDeviceId.
                TabbedMainActivity.initDeviceId(this@logNotificationAnalytics)
                setUserProperty(
                    "device_id", PartnerSettings.getAppId()
                )
                setUserProperty(
                    "user_id", PartnerSettings.getUserId()
                )
            }
        val enabled = androidx.core.app.NotificationManagerCompat.from(this).areNotificationsEnabled()
        // Sent only when notifications are off; nothing is logged when they are on.
        if (!enabled) {
            AnalyticsEvent("notif_not_enabled", arrayOf(PartnerSettings.getResId()))
                .track()
        }
    } catch (ex: IllegalStateException) {
        l0.J("MerchantLogger", "Error occured", ex)
    } catch (ex: ConcurrentModificationException) {
        l0.J("MerchantLogger", "Error occured", ex)
    }
}
