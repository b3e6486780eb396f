/*
 * Turns in-app update button actions and activity results into one-shot events for the screen to
 * observe. The button actions read the last update result kept in retrievingInfo. A Downloaded
 * result goes out on installEvent, an Available one is wrapped with request code 99 and sent on
 * startDownloadEvent, and "later" hides the widget by changing uiInfo and sending it again.
 * Results for requests 99 and 98 come back through onActivityResult. Each action sends its
 * configured tracking before the base handler runs.
 */
package com.elsavo.app.v2.utilities

import com.zomato.commons.common.SingleLiveEvent
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.app.Application
import com.google.android.play.core.ktx.AppUpdateResult
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.widgets.hpappupdate.HPAppUpdateWidgetConfig
import kotlinx.coroutines.Job

class HPAppUpdateVM(app:Application):BaseHPVM<BaseHPRepository,BaseHPInteractor>(app){

    /**
     * Gets an AppUpdateResultObserver bound to this view model when the request-99 flow ends
     * without RESULT_OK.
     */
    val activityResultEvent = SingleLiveEvent<(AppUpdateResult) -> Unit>()
    val updateDownloadEvent = SingleLiveEvent<HPStartAppUpdateInfo>()
    val uiInfoEvent        = SingleLiveEvent<HPAppUpdateVM.AppUpdateUIInfo>()
    val startDownloadEvent = SingleLiveEvent<HPStartAppUpdateInfo?>()
    val installEvent       = SingleLiveEvent<AppUpdateResult.Downloaded?>()
    val showUpdatesEvent   = SingleLiveEvent<Boolean?>()
    val appUpdateInfoEvent = SingleLiveEvent<com.google.android.play.core.appupdate.AppUpdateManager?>()

    /** [showUpdatesEvent] under the name the home screen observes: true starts an update check. */
    val _appUpdateProgressUi: SingleLiveEvent<Boolean?>
        get() = showUpdatesEvent

    /** [appUpdateInfoEvent] under the name the home screen observes: an update waits to restart. */
    val _appUpdateInfo: SingleLiveEvent<com.google.android.play.core.appupdate.AppUpdateManager?>
        get() = appUpdateInfoEvent

    /** The user turned the update down (request 98): the screen showing it goes back. */
    val resultEvent = SingleLiveEvent<Any?>()

    var updateJob: Job? = null
    val retrievingInfo = RetrievingAppUpdateInfo()

    /**
     * One instance is shared with the widget config, which points back to this view model; the
     * "later" action changes it in place and sends it again.
     */
    val uiInfo = AppUpdateUIInfo(true, HPAppUpdateWidgetConfig().apply {
        updateJob = null
        enabled = true
        viewModel = this@HPAppUpdateVM
    })

    init {
        repository = BaseHPRepository()
        interactor = BaseHPInteractor()
    }

    /**
     * Returns true only for 99 and 98, so other codes can go to other handlers; a RESULT_OK for
     * either code is taken without sending any event.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int): Boolean {
       // 99: start-download flow, 98: rejected update
       when(requestCode){
           99 -> {
               if(resultCode != RESULT_OK){
                   activityResultEvent.value = AppUpdateResultObserver(this)
               }
           }
           98 -> {
               if(resultCode != RESULT_OK){
                   resultEvent.value = null
               }
           }
           else -> return false
       }

        return true
    }

    override fun onAction(data: Any?, action: String?) {
        when(action){
            "ACTION_APP_UPDATE_LATER_CLICK" -> {
                GetConfigTask.getConfig()?.inAppUpdate?.updateLaterTrackingParams?.let { AnalyticsTracker.trackClickEvent(it) }
                // The same uiInfo object is sent on uiInfoEvent, with showUpdates false, no status
                // and the config disabled, so observers can hide the widget.
                uiInfo.showUpdates = false

                uiInfo.config?.updateStatus = null
                uiInfo.config?.enabled = false

                uiInfoEvent.value = uiInfo
            }

            "ACTION_APP_UPDATE_INSTALL_CLICK"  -> {
                GetConfigTask.getConfig()?.inAppUpdate?.updateInstallTrackingParams?.let { AnalyticsTracker.trackClickEvent(it) }
                val info = retrievingInfo.result

                (info as? AppUpdateResult.Downloaded)?.let {
                    installEvent.value = it
                }
            }

            "ACTION_APP_UPDATE_START_DOWNLOAD_CLICK" -> {
                GetConfigTask.getConfig()?.inAppUpdate?.updateNowTrackingParams?.let { AnalyticsTracker.trackClickEvent(it) }
                // Only an Available result can start a download.
                val info = retrievingInfo.result as? AppUpdateResult.Available
                info?.let {
                    // Request code 99 links the later onActivityResult to this download flow.
                    val startInfo = HPStartAppUpdateInfo(99, it)
                    startDownloadEvent.value = startInfo
                }
            }

        }

        // Runs for every action, including ones this method does not match.
        super.onAction(data, action)
    }
    data class HPStartAppUpdateInfo(val startDownloadRequestCode: Int, val appUpdateResult:AppUpdateResult.Available)

    class RetrievingAppUpdateInfo(){
        var result: AppUpdateResult? = null
        var showUpdates: Boolean? = null
    }

    companion object {
        const val NO_REQUEST_CODE    = RESULT_CANCELED
    }


    /**
     * showUpdates is a var so the "later" action can switch it off on the shared instance.
     */
    data class AppUpdateUIInfo(var showUpdates: Boolean? = null, val config: HPAppUpdateWidgetConfig? = null)
}
