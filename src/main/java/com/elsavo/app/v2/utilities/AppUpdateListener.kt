/*
 * Listens to Play Core install progress and, once an update has finished downloading, posts the
 * AppUpdateManager to the view model's appUpdateInfoEvent so observers can act on it.
 */
package com.elsavo.app.v2.utilities

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

class AppUpdateListener(
    private val viewModel: HPAppUpdateVM,
    private val appUpdateManager: AppUpdateManager
) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        // Every other install status is ignored, including pending, installing and failed.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            viewModel.appUpdateInfoEvent.postValue(appUpdateManager)
        }
    }
}
