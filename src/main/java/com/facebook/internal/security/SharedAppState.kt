package com.facebook.internal.security

import com.google.gson.Gson
import com.zomato.ui.lib.init.providers.UiInitProvider

/**
 * App-wide holder shared by the UI library and the app: the UI library's host provider (set by the
 * Application at start), the shared Gson, and the times (epoch millis, or
 * epoch seconds where the name ends in Sec; 0 when reset) of the last syncs and announcements that
 * the app throttles on.
 */
object SharedAppState {
    @JvmField
    var uiInitProvider: UiInitProvider? = null

    @JvmField
    var sharedGson: Gson = Gson()

    @JvmField
    val gson: Gson = sharedGson

    @JvmField
    var lastSecondaryConfigSyncMs: Long = 0L

    @JvmField
    var lastRestaurantConfigSyncMs: Long = 0L

    @JvmField
    var lastFcmTokenSyncMs: Long = 0L

    @JvmField
    var lastDeviceDetailsSyncMs: Long = 0L

    @JvmField
    var lastUserProfileSyncMs: Long = 0L

    @JvmField
    var lastTroubleshootBarTapMs: Long = 0L

    @JvmField
    var lastDelayedOrderAnnouncementMs: Long = 0L

    @JvmField
    var lastModalAssetsFetchSec: Long = 0L

    @JvmField
    var lastNotificationsFetchSec: Long = 0L

    @JvmField
    var lastDialogShownMs: Long = 0L

    /** The time of the last in-app update check. */
    @JvmField
    var lastUpdateCheckMs: Long = 0L

    /** The time the notification permission prompt was last shown. */
    @JvmField
    var lastPromptTimeMs: Long = 0L

    /** The time of the last settings sync after onboarding; 0 makes the next sync run at once. */
    @JvmField
    var lastSyncTime: Long = 0L

    /** The UI library's host provider (uiInitProvider), under the names the snippet click handlers read. */
    val provider: UiInitProvider?
        get() = uiInitProvider

    val atomicLibProvider: UiInitProvider?
        get() = uiInitProvider

    /** The same provider (uiInitProvider), under the name the merged click listeners read. */
    val providers: UiInitProvider?
        get() = uiInitProvider
}
