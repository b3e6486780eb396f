package com.facebook.internal.security

import com.google.gson.Gson
import com.zomato.ui.lib.init.providers.UiInitProvider

/**
 * App-wide holder shared by the UI library and the app: the UI library's host provider (set by the
 * Application at start), the shared Gson, and the times (epoch millis, 0 when reset) of the last
 * syncs and announcements that the app throttles on.
 */
object a_2 {
    @JvmField
    var T: UiInitProvider? = null

    @JvmField
    var S: Gson = Gson()

    @JvmField
    val gson: Gson = S

    @JvmField
    var a: Long = 0L

    @JvmField
    var b: Long = 0L

    @JvmField
    var c: Long = 0L

    @JvmField
    var d: Long = 0L

    @JvmField
    var e: Long = 0L

    @JvmField
    var f: Long = 0L

    @JvmField
    var g: Long = 0L

    @JvmField
    var h: Long = 0L

    @JvmField
    var x: Long = 0L

    @JvmField
    var y: Long = 0L

    @JvmField
    var R: Long = 0L

    /** The time of the last in-app update check (R), under the name the activities use. */
    var lastPermissionCheckMs: Long
        get() = R
        set(value) {
            R = value
        }

    /** The time the notification permission prompt was last shown. */
    @JvmField
    var lastPromptTimeMs: Long = 0L

    /** The time of the last settings sync after onboarding; 0 makes the next sync run at once. */
    @JvmField
    var lastSyncTime: Long = 0L

    /** The UI library's host provider (T), under its descriptive name. */
    var uiInitProvider: UiInitProvider?
        get() = T
        set(value) {
            T = value
        }

    /** The UI library's host provider (T), under the names the snippet click handlers read. */
    val provider: UiInitProvider?
        get() = T

    val atomicLibProvider: UiInitProvider?
        get() = T

    /** The same provider (T), under the name the merged click listeners read. */
    val providers: UiInitProvider?
        get() = T
}
