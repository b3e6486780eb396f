/*
 * Brings device registration up to date in the background. It saves device details when
 * RegistrationScheduler.shouldRegister() is true, and it fetches and re-registers the FCM token
 * once fcm_sync_interval_hrs hours have passed since SharedAppState.lastFcmTokenSyncMs. Both tasks
 * run as children of one coroutineScope, which waits for them to finish. Both checks are then made
 * again, so the work succeeds only when neither has anything left to do; otherwise it retries
 * while logged in, or fails.
 */
package com.application.services.partner.utils.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.application.services.partner.SettingsManager
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.RegistrationScheduler
import com.google.android.play.core.splitinstall.l0
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class RegisterDeviceWork(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        FirebaseCrashlytics.getInstance().log("RegisterDeviceWork: doWork()")

        // These are declared outside the scope so they can be joined later. Since coroutineScope
        // already waits for its children, those joins find them finished.
        var deferredSaveDeviceDetails: Job? = null
        var deferredFCMRegistration: Job? = null

        // The two branches are decided independently. If fcm_sync_interval_hrs is 0, the interval
        // is 0 ms, and any elapsed time above zero enters the FCM branch.
        coroutineScope {
            /*
             * Save device details
             */
            if (RegistrationScheduler.shouldRegister()) {
                deferredSaveDeviceDetails = launch {
                    RegistrationScheduler.saveDeviceDetails()
                }
            }

            /*
             * Re-register the FCM token once the sync interval has passed
             */
            if (System.currentTimeMillis() - com.facebook.internal.security.SharedAppState.lastFcmTokenSyncMs >
                TimeUnit.HOURS.toMillis(FirebaseRemoteConfig.getInstance().getLong("fcm_sync_interval_hrs"))
            ) {
                // Runs only when more than fcm_sync_interval_hrs hours have passed since SharedAppState.lastFcmTokenSyncMs;
                // for example, 24 hours is 86,400,000 ms.
                try {
                    FirebaseCrashlytics.getInstance().log("RegisterDeviceWork: register FCM")

                    // Get new FCM registration token
                    FirebaseMessaging.getInstance().token
                        .await()
                        ?.also { token ->
                            if (token.isNotBlank()) {
                                // A blank token is not stored, but registration below is still
                                // launched for any non-null token.
                                PartnerSettings.putString("fcm_access_token", token)
                            }
                            deferredFCMRegistration = launch {
                                RegistrationScheduler.registerFcmTokenDevice()
                            }
                        }

                } catch (e: Exception) {
                    // Exceptions from fetching the token are caught here and not rethrown, so the
                    // work still reaches the result check. An analytics event carries the
                    // exception message.
                    l0.J("MerchantLogger", "Error occured", e)
                    AnalyticsEvent(
                        "fcm_token_reg_failed",
                        PartnerSettings.getAccessToken(),
                        PartnerSettings.getUUID(),
                        e.message
                    ).send()
                }
            }
        }

        deferredSaveDeviceDetails?.join()
        deferredFCMRegistration?.join()

        // Example with a 24-hour interval: if nothing needs registering and the last sync was 2
        // hours ago, the work succeeds. If the last sync was 25 hours ago, it retries while logged
        // in and fails when logged out.
        return if (!RegistrationScheduler.shouldRegister() &&
            System.currentTimeMillis() - com.facebook.internal.security.SharedAppState.lastFcmTokenSyncMs <= TimeUnit.HOURS.toMillis(
                FirebaseRemoteConfig.getInstance().getLong("fcm_sync_interval_hrs")
            )
        ) {
            Result.success()
        } else if (SettingsManager.isLoggedIn() && runAttemptCount <= 5) {
            Result.retry()
        } else {
            Result.failure()
        }
    }

    companion object {
        const val TAG = "RegisterDeviceWork"
    }
}
