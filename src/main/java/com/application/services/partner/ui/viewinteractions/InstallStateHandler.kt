/*
 * Callback for a fetched AppUpdateInfo. It relaunches an immediate update that Play reports as in
 * progress, using request code 2, or otherwise completes an update that has already downloaded.
 */
package com.application.services.partner.ui.viewinteractions

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

class InstallStateHandler(private val inAppUpdateController: InAppUpdateController, private val activity: Activity) : (AppUpdateInfo) -> Unit {
    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        when {
            // The first matching branch wins: an in-progress immediate update is resumed even when
            // its status is DOWNLOADED. Any other state does nothing.
            inAppUpdateController.updateType == AppUpdateType.IMMEDIATE && appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                // Resumes an immediate update that is already in progress
                inAppUpdateController.appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.IMMEDIATE, activity, 2)
            }

            appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED -> {
                inAppUpdateController.completeUpdate()
            }
        }
    }
}
