/*
 * Runs at launch: it installs the splash screen, logs launch details and decides whether to start
 * an in-app update before moving on. navigateNext opens the launch screen for a logged-in user;
 * otherwise it routes to the login feature module, installing that module on demand. When an
 * update runs, the state observer, onActivityResult and onResume each lead back to navigateNext.
 * When no update is due, onCreate navigates at once and skipResumeNavigation stops the first
 * onResume from doing it again.
 */
package com.application.services.partner.ui.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.Analytics
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.network.PartnerNetworkCache
import com.application.services.partner.remoteconfig.FirebaseConfigFetchWorker
import com.application.services.partner.ui.viewinteractions.DownloadState
import com.application.services.partner.ui.viewinteractions.InAppUpdateController
import com.application.services.partner.ui.viewinteractions.InstallStateHandler
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.AppUtils2
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.utils.dynamicfeatures.DynamicFeatureManager
import com.application.services.partner.utils.dynamicfeatures.FeatureInstaller
import com.application.services.partner.utils.dynamicfeatures.FeatureInstaller.InstallState as ModuleInstallState
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.splitinstall.l0
import java.util.Locale
import com.google.android.play.core.appupdate.featureNavigation

class SplashActivity : AppCompatActivity() {

    /**
     * Its pending callbacks and messages are cleared in onDestroy.
     */
    private val handler = Handler()
    /**
     * Non-null only when onCreate started an update check; onActivityResult and onResume branch on
     * it.
     */
    private var inAppUpdateManager: InAppUpdateController? = null
    /**
     * Set when onCreate has already navigated, so the next onResume skips one navigation and then
     * resets it.
     */
    private var skipResumeNavigation = false

    // Feature module installer — used to install the login module on demand.
    private val featureManager: FeatureInstaller by lazy { DynamicFeatureManager.getInstance(this) }

    // Routes to the launch screen when logged in, otherwise to the login feature module.
    private fun navigateNext() {
        if (SettingsManager.isLoggedIn) {
            // navigateNext can run more than once, from the observer, onActivityResult and
            // onResume, so this guard stops a second launch after finish().
            if (!isFinishing) {
                val intent = AppUtils2.getLaunchIntent(this, featureManager)
                // Extras from the splash intent are copied over, so the launch screen receives
                // whatever started the app.
                intent.putExtras(getIntent())
                io.perfmark.NavigationHelpers.startScreen(this, intent)
                finish()
            }
        } else {
            SettingsManager.syncSettings()

            val loginNav = com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder.featureNavigation(featureManager, "zmfeaturelogin")
            if (loginNav != null) {
                // Module already installed — launch it directly.
                loginNav.createIntent(this)?.let { io.perfmark.NavigationHelpers.startScreen(this, it) }
                finish()
            } else {
                // Module not yet downloaded — request install and observe the result.
                featureManager.requestInstall("zmfeaturelogin")
                // The observer is tied to this activity's lifecycle and acts only on Installed;
                // every other install state is ignored.
                featureManager.getInstallState().observe(this) { state ->
                    if (state is ModuleInstallState.Installed) {
                        val loginIntent =
                            Intent(this, Class.forName("com.application.services.partner.ui.activities.loginActivity"))
                        io.perfmark.NavigationHelpers.startScreen(this, loginIntent)
                        finish()
                    }
                }
            }
        }
    }

    /**
     * Request code 1 is treated as the update flow: a cancel marks the update REJECTED, any other
     * non-OK result marks it FAILED, and success turns hard push off. For other request codes,
     * only the in-app-update failure result is recorded.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        inAppUpdateManager?.let { manager ->
            if (requestCode == 1) {
                if (resultCode != RESULT_OK) {
                    if (resultCode == RESULT_CANCELED) manager.setUpdateState(DownloadState.REJECTED)
                    else manager.setUpdateState(DownloadState.FAILED)
                } else {
                    PartnerSettings.setHardPushEnabled(false)
                }
            } else {
                if (resultCode == ActivityResult.RESULT_IN_APP_UPDATE_FAILED) {
                    manager.setUpdateState(DownloadState.FAILED)
                }
            }
        }

        // With hard push on, any result other than code 1 closes this screen instead of
        // navigating; otherwise navigateNext runs, so request code 1 always moves on.
        if (PartnerSettings.getBoolean("enable_hard_push", false) && requestCode != 1) this.finish()
        else navigateNext()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Analytics.markActive("splash_active")
        // Called before super.onCreate, the order the splash screen library expects.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        // Resets the blocking error state once the activity is created.
        l0.lifecycleScopeOf(this).launchWhenCreated { SettingsManager.setBlockingError(null) }

        FirebaseConfigFetchWorker.schedule(3600L)

        // Sent immediately. fontScale becomes null when resources or configuration is null, and
        // the pending network cache keys are joined into a single comma-separated value.
        AnalyticsEvent(
            "app_launch", arrayOf(
                "login_splash_launch",
                PartnerSettings.resId,
                if (AppUtils.isIgnoringBatteryOptimizations2(applicationContext)) "battery_not_optimised"
                else "battery_optimised",
                PartnerSettings.appId,
                Build.VERSION.SDK,
                Locale.getDefault().language,
                PartnerSettings.getInt("battery_optimization_count", 0).toString(),
                AppUtils2.getThemeMode(),
                AppUtils.canDrawOverlays(this).toString(),
                PartnerNetworkCache.pendingKeys.joinToString(),
                resources?.configuration?.fontScale?.toString(),
                AppUtils.isSuspiciousInstall(this).toString(),
                AppUtils.isInstalledFromPlayStore(this).toString(),
                PartnerSettings.getString("preferred_app_language", "")
            ),
            sendImmediately = true
        ).send()

        // A check runs when an update is known to be available or a check is due; the current time
        // is stored before the controller is created.
        if (PartnerSettings.appUpdateAvailable || AppUtils2.isUpdateCheckDue()) {
            com.facebook.internal.security.SharedAppState.lastUpdateCheckMs = System.currentTimeMillis()
            inAppUpdateManager = InAppUpdateController(
                com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(AppContextHolder.mContext.applicationContext)
            )

            // Start the update
            if (PartnerSettings.getBoolean("enable_hard_push", false)) {
                inAppUpdateManager?.startImmediateUpdate(this)
            } else {
                inAppUpdateManager?.startUpdate(this, true)
            }

            // Observe state
            inAppUpdateManager?.updateState?.observe(this) { state ->

                when (state) {

                    // FAILED, DOWNLOADING and REJECTED all let the user continue past the splash,
                    // so a download in progress does not block. DOWNLOADED asks the controller to
                    // complete the update, and every other state waits.
                    DownloadState.FAILED,
                    DownloadState.DOWNLOADING,
                    DownloadState.REJECTED -> {
                        navigateNext()
                    }

                    DownloadState.DOWNLOADED -> {
                        inAppUpdateManager?.completeUpdate()
                    }

                    else -> Unit
                }
            }

        } else {
            skipResumeNavigation = true
            navigateNext()
        }
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        Analytics.markInactive("splash_active")
    }

    override fun onResume() {
        super.onResume()
        // With a controller, resume queries update info again and leaves navigation to the success
        // handler, the failure path and the state observer. Without one, it navigates unless
        // onCreate already did.
        inAppUpdateManager?.let { manager ->
            try {
                val appUpdateManager = manager.appUpdateManager
                val appUpdateInfoTask = appUpdateManager.appUpdateInfo
                appUpdateInfoTask.addOnSuccessListener(InstallStateHandler(manager, this))
                // Only an InstallException from the info request marks the update FAILED; other
                // failures are ignored here.
                appUpdateManager.appUpdateInfo?.addOnFailureListener {
                    if (it is InstallException) manager.setUpdateState(DownloadState.FAILED)
                }
            } catch (e: Exception) {
                // Any exception while attaching the listeners marks the update FAILED, which the
                // observer turns into navigation. The exception is also reported together with the
                // method name.
                manager.setUpdateState(DownloadState.FAILED)
                AnalyticsEvent(
                    "GOOGLE_PLAY_IN_APP_UPDATE_FAILURE",
                    arrayOf(e.message?.let { StringUtils.format(it, null) }, "onResume")
                ).send()
            }
            Unit
        } ?: run {
            if (!skipResumeNavigation) navigateNext()
            // The skip covers a single resume; every later resume navigates again.
            skipResumeNavigation = false
        }
    }
}
