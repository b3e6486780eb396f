/*
 * Decides from fetched update info whether to start a flexible in-app update. That needs an
 * available update, an allowed flexible type and enough staleness days. Otherwise, when a
 * developer-triggered update is running, it hands the update manager to the view model through
 * appUpdateInfoEvent.
 */
package com.elsavo.app.v2.utilities

import android.content.IntentSender
import androidx.fragment.app.FragmentActivity
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager

internal class FlexibleUpdateStarter(private val appUpdateManager: AppUpdateManager,
                                     private val installListener: AppUpdateListener,
                                     private val activity: FragmentActivity,
                                     private val viewModel: HPAppUpdateVM) : Function1<AppUpdateInfo, Unit> {

    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        // availability 2: update available; update type 0: flexible
        val isUpdateAvailable = appUpdateInfo.updateAvailability() == 2
        if (isUpdateAvailable &&
            appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(0))) {

            // Missing staleness becomes -1, so with the default target of 7 no flow starts. For
            // example, 10 stale days against a configured days of 7 does start it.
            val staleDays: Int = appUpdateInfo.clientVersionStalenessDays()?.toInt() ?: -1
            val inAppUpdate = GetConfigTask.getConfig()?.inAppUpdate
            val targetDays = inAppUpdate?.days ?: 7

            if (staleDays >= targetDays) {
                try {
                    // The listener is registered before the flow starts, so install state changes
                    // from the flow reach it.
                    appUpdateManager.registerListener(installListener)
                    appUpdateManager.startUpdateFlowForResult(appUpdateInfo, 0, activity, 100)
                } catch (ex: IntentSender.SendIntentException) {
                    ex.printStackTrace()
                }
                // Returning here skips the check below, which could not match anyway since
                // availability was 2.
                return
            }

        }
        // availability 3: a developer-triggered update is already in progress
        if (appUpdateInfo.updateAvailability() == 3) {
            viewModel.appUpdateInfoEvent.value = appUpdateManager
        }
    }

}
