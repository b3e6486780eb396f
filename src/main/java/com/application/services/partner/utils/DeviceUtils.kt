package com.application.services.partner.utils

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity

/**
 * Device and install checks of the troubleshoot and support screens, gathered from AppUtils and
 * AppUtils2 under the names those screens use.
 */
object DeviceUtils {

    fun isIgnoringBatteryOptimizations(): Boolean = AppUtils.isBatteryOptimizationIgnored()

    fun canDrawOverlays(context: Context): Boolean = AppUtils.canDrawOverlays(context)

    /** An install that did not come from the Play Store. */
    fun isSideLoadedApk(context: Context): Boolean = !AppUtils.isInstalledFromPlayStore(context)

    /** An app running as a clone (another user's path or a foreign package name). */
    fun isClonedApp(activity: Activity): Boolean = AppUtils.isSuspiciousInstall(activity)

    fun copyToClipboard(context: Context, text: String) = com.application.services.partner.utils.copyToClipboard(context, text)

    /** Opens this app's system settings screen; nothing happens outside an activity. */
    fun openAppSettings(context: Context) = AppUtils2.openAppSettings(context as? FragmentActivity)
}
