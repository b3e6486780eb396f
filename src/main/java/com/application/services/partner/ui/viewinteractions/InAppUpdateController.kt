/*
 * Runs the Play in-app update flow and reflects it in updateState. On construction it fetches the
 * current update info, so an install already downloading or downloaded shows up at once.
 * startUpdate and startImmediateUpdate set INIT and then call startInAppUpdate, which fetches the
 * info again, picks flexible or immediate and launches the Play flow. Later install statuses go
 * through handleInstallStatus. The preferences flag is_app_update_available and the hard-push flag
 * are kept in step with these outcomes.
 */
package com.application.services.partner.ui.viewinteractions

import android.app.Activity
import android.content.IntentSender
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.StringUtils as MessageUtils
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.splitinstall.l0
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Drives the Play in-app update flow and publishes its progress through updateState; the install
 * listener is registered at construction and again whenever an update starts.
 */
class InAppUpdateController(val appUpdateManager: AppUpdateManager) {
    /**
     * Written with setValue, so every setUpdateState call has to run on the main thread, as
     * LiveData requires.
     */
    val updateState = MutableLiveData<DownloadState>()
    /**
     * Stays 0 until startInAppUpdate launches a flow; it then holds the type actually launched,
     * possibly promoted to IMMEDIATE, and InstallStateHandler reads it to decide whether to
     * resume.
     */
    var updateType = 0
    val installStateListener = GestureTouchListener(this)

    init {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
            if (appUpdateInfo.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) {
                // Only clears the flag here; it is set to true only when startInAppUpdate finds an
                // allowed update.
                AppPreferences2.putBoolean2("is_app_update_available", false)
            }
            handleInstallStatus(appUpdateInfo.installStatus())
        }

        // The failure callback runs after the registerListener below, so FAILED unregisters the
        // listener registered at construction.
        appUpdateManager.appUpdateInfo?.addOnFailureListener {
            setUpdateState(DownloadState.FAILED)
        }
        // Registered here and again on INIT; removed only in setUpdateState, once the state becomes
        // FAILED or REJECTED.
        appUpdateManager.registerListener(installStateListener)
    }

    /**
     * staleness true lets startInAppUpdate promote this flexible request to an immediate one.
     */
    fun startUpdate(activity: Activity, staleness: Boolean) {
        setUpdateState(DownloadState.INIT)
        startInAppUpdate(activity, AppUpdateType.FLEXIBLE, staleness)
    }

    fun startImmediateUpdate(activity: Activity) {
        setUpdateState(DownloadState.INIT)
        startInAppUpdate(activity, AppUpdateType.IMMEDIATE, false)
    }

    /**
     * Installs an update that has already downloaded and clears the hard-push flag together with
     * it.
     */
    fun completeUpdate() {
        appUpdateManager.completeUpdate()
        AppPreferences2.setHardPushEnabled(false)
    }

    /**
     * Both checks run in asynchronous callbacks. The outer catch covers only errors while
     * requesting the info and attaching listeners, and the inner catch covers a failed flow
     * launch.
     */
    fun startInAppUpdate(activity: Activity, appUpdateType: Int, staleness: Boolean) {
        try {
            appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo: AppUpdateInfo ->
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADING) {
                    // A download already running is followed, so a second flow is never started on
                    // top of it.
                    setUpdateState(DownloadState.DOWNLOADING)
                    return@addOnSuccessListener
                }
                // No update, or a type Play does not allow, ends in FAILED, which also unregisters
                // the install listener.
                if (appUpdateInfo.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE ||
                    !appUpdateInfo.isUpdateTypeAllowed(AppUpdateOptions.newBuilder(appUpdateType).build())
                ) {
                    setUpdateState(DownloadState.FAILED)
                    AppPreferences2.putBoolean2("is_app_update_available", false)
                    return@addOnSuccessListener
                }
                updateType = appUpdateType
                AppPreferences2.putBoolean2("is_app_update_available", true)
                if (staleness) {
                    // A flexible update turns into an immediate one once the remote config limits are exceeded
                    updateType = if (updateType != AppUpdateType.IMMEDIATE) {
                        // Stays flexible only if all four hold: gap under rolling_window_size, 560
                        // not equal to block_version_code, staleness days (0 when null) under
                        // max_staleness_days, and priority under 5. For example, available code
                        // 575 gives gap 15; with a window of 10 the update becomes IMMEDIATE and
                        // hard push is set.
                        val versionCodeGap = appUpdateInfo.availableVersionCode() - 560L
                        if (versionCodeGap < FirebaseRemoteConfig.getInstance().getLong("rolling_window_size") &&
                            560L != FirebaseRemoteConfig.getInstance().getLong("block_version_code") &&
                            (appUpdateInfo.clientVersionStalenessDays() ?: 0) < FirebaseRemoteConfig.getInstance().getLong("max_staleness_days") &&
                            appUpdateInfo.updatePriority() < 5
                        ) {
                            updateType
                        } else {
                            AppPreferences2.setHardPushEnabled(true)
                            AppUpdateType.IMMEDIATE
                        }
                    } else {
                        updateType
                    }
                }
                // STARTED is published before the flow is launched, so a failed launch overwrites
                // it with FAILED in the catch below.
                setUpdateState(DownloadState.STARTED)
                try {
                    // Request code 2 for immediate updates, 1 for flexible ones
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        updateType,
                        activity,
                        if (updateType == AppUpdateType.IMMEDIATE) 2 else 1
                    )

                    // The event name follows the type after promotion, so a promoted update is
                    // counted as hard.
                    val eventType: String =
                        if (updateType == AppUpdateType.IMMEDIATE) "hard_app_updates" else "soft_app_updates"
                    AnalyticsEvent(
                        eventType,
                        arrayOf(
                            AppPreferences2.getResId(),
                            AppPreferences2.getAppId(),
                            Build.VERSION.SDK
                        )
                    ).send()
                } catch (e: IntentSender.SendIntentException) {
                    // The failure event carries the exception message and the type that was
                    // attempted.
                    AnalyticsEvent(
                        "GOOGLE_PLAY_IN_APP_UPDATE_FAILURE",
                        arrayOf(
                            AppPreferences2.getResId(),
                            e.message?.let { MessageUtils.format(it, null) },
                            updateType.toString()
                        )
                    ).send()
                    setUpdateState(DownloadState.FAILED)
                }
            }
            appUpdateManager.appUpdateInfo.addOnFailureListener {
                setUpdateState(DownloadState.FAILED)
            }
        } catch (t: Exception) {
            setUpdateState(DownloadState.FAILED)
            l0.J("MerchantLogger", "Error occured", t)

            AnalyticsEvent(
                "GOOGLE_PLAY_IN_APP_UPDATE_FAILURE",
                arrayOf(
                    AppPreferences2.getResId(),
                    t.message?.let { MessageUtils.format(it, null) },
                    "startInAppUpdate"
                )
            ).send()
        }
    }

    /**
     * INIT registers the listener before observers see the value. FAILED and REJECTED unregister
     * it only after setValue, so observers still receive that final state.
     */
    fun setUpdateState(downloadState: DownloadState) {
        if (downloadState == DownloadState.INIT) appUpdateManager.registerListener(installStateListener)
        updateState.setValue(downloadState)
        if (updateState.value == DownloadState.FAILED || updateState.value == DownloadState.REJECTED) {
            appUpdateManager.unregisterListener(installStateListener)
        }
    }

    /**
     * The checks are independent ifs, and any status other than these four leaves updateState
     * unchanged. DOWNLOADED clears both preference flags, CANCELED only publishes REJECTED, and
     * FAILED clears the hard-push flag.
     */
    fun handleInstallStatus(status: Int) {
        if (status == InstallStatus.DOWNLOADED) {
            setUpdateState(DownloadState.DOWNLOADED)
            AppPreferences2.putBoolean2("is_app_update_available", false)
            AppPreferences2.setHardPushEnabled(false)
        }
        if (status == InstallStatus.CANCELED) {
            setUpdateState(DownloadState.REJECTED)
        }
        if (status == InstallStatus.FAILED) {
            setUpdateState(DownloadState.FAILED)
            AppPreferences2.setHardPushEnabled(false)
        }
        if (status == InstallStatus.DOWNLOADING) setUpdateState(DownloadState.DOWNLOADING)
    }

    companion object {
        private const val SENTINEL = 0
    }
}
