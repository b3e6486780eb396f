/*
 * Turns each app update result into view-model state. Each call cancels any earlier handling job
 * still running and relaunches on the view model's scope and dispatcher. There it records the
 * result in retrievingInfo, picks a widget update status and publishes uiInfo through uiInfoEvent.
 * An available update may also post a forced download event and send analytics, while a downloaded
 * update is either shown in the widget or passed on to installEvent.
 */
package com.elsavo.app.v2.utilities

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.ktx.AppUpdateResult
import com.elsavo.app.v2.widgets.hpappupdate.HPAppUpdateWidgetConfig
import kotlinx.coroutines.launch

internal class AppUpdateResultObserver(private val viewModel: HPAppUpdateVM) : Function1<AppUpdateResult, Unit> {

    override fun invoke(appUpdateResult: AppUpdateResult) {
        // Cancelling first means only the newest result is applied, so a stale job cannot
        // overwrite what a later one writes.
        viewModel.updateJob?.cancel()
        viewModel.updateJob = viewModel.viewModelScope.launch(viewModel.dispatcher) {
            viewModel.run {
                retrievingInfo.result = appUpdateResult
                uiInfo.let { info ->
                    (info.config)?.enabled = false
                    when {
                        appUpdateResult is AppUpdateResult.Available && appUpdateResult.updateInfo.installStatus() == 0 -> {
                            // Update available case

                            retrievingInfo.showUpdates = true
                            info.config?.updateStatus = HPAppUpdateWidgetConfig.UpdateStatus.Available
                            uiInfoEvent.value = info

                            GetConfigTask.getConfig()?.inAppUpdate?.let {
                                // Only an explicit true forces the download; false or null leaves
                                // just the Available status on the widget.
                                if (it.isForceUpdate == true) {
                                    (retrievingInfo.result as? AppUpdateResult.Available)?.let { appUpdateInfo ->
                                        updateDownloadEvent.value =
                                            HPAppUpdateVM.HPStartAppUpdateInfo(98, appUpdateInfo)
                                    }
                                }
                            }

                            GetConfigTask.getConfig()?.inAppUpdate?.displayTrackingParams?.let {
                                AnalyticsTracker.trackClickEvent(it)
                            }
                        }
                        appUpdateResult is AppUpdateResult.InProgress -> {
                            // update is downloading

                            val totalBytes: Long = appUpdateResult.installState.totalBytesToDownload()
                            val processedBytes: Long = appUpdateResult.installState.bytesDownloaded()

                            var progress = 0
                            if (totalBytes != 0L) {
                                // This is an integer percentage, truncated: 25,000 of 100,000
                                // bytes gives 25. A zero total keeps progress at 0.
                                progress = ((processedBytes * 1.0 / totalBytes) * 100).toInt()
                            }

                            info.config?.updateStatus =
                                HPAppUpdateWidgetConfig.UpdateStatus.InProgress(progress)

                            uiInfoEvent.value = info
                        }
                        appUpdateResult is AppUpdateResult.Downloaded -> {
                            // update is downloaded

                            if (retrievingInfo.showUpdates == true) {
                                info.config?.updateStatus =
                                    HPAppUpdateWidgetConfig.UpdateStatus.Downloaded
                                uiInfoEvent.value = info
                            } else (installEvent as MutableLiveData<AppUpdateResult>).value = appUpdateResult
                        }
                        else -> {
                            // update is not available or any other result

                            info.showUpdates = false
                            info.config?.updateStatus = null
                            uiInfoEvent.value = info
                        }
                    }
                }
            }
        }
    }

}
