/*
 * Decides when this device should send its registration details again and schedules that work
 * through WorkManager. shouldRegister requires a logged-in user, an elapsed sync interval, a
 * stored restaurant id and a view mode other than GROWTH. A new FCM token queues a one-off
 * RegisterDeviceWork as soon as the network is connected. startPeriodicRegistration queues the
 * daily repeat. The two jobs use different unique names, so neither one replaces the other.
 */
package com.application.services.partner.utils

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.data.repos.RegistrationRepo
import com.application.services.partner.network.RegistrationAPI
import com.application.services.partner.utils.work.RegisterDeviceWork
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.util.concurrent.TimeUnit

object RegistrationScheduler {

  val repoLazy = lazy {
    RegistrationRepo(RetrofitHelper.createService(RegistrationAPI::class.java, "Zomato-Android-Merchant"))
  }
  val retryPolicy = DefaultRetryPolicy()

  @JvmStatic
  fun shouldRegister(): Boolean =
      if (SettingsManager.isLoggedIn()) {
        // The time since the last device-details sync must be longer than the interval set under
        // fcm_sync_interval_hrs. For example, with an interval of 24 and a last sync 25 hours ago,
        // this part is true.
        System.currentTimeMillis() - com.facebook.internal.security.SharedAppState.lastDeviceDetailsSyncMs >
            TimeUnit.HOURS.toMillis(com.google.firebase.remoteconfig.d_2.f().g("fcm_sync_interval_hrs")) &&
            (!PreferencesHelper.resId.isBlank() && PreferencesHelper.userViewMode != "GROWTH")
      } else false

  /** Posts this device's details (merchant-app/device-log), retried as [SaveDeviceDetailsCoroutine] does. */
  suspend fun saveDeviceDetails() = SaveDeviceDetailsCoroutine().run()

  /**
   * Registers the stored FCM token for this device (push/token) through the top-level
   * registerFcmTokenDevice. The field names are PLACEHOLDERS (no caller in the sources names them).
   */
  suspend fun registerFcmTokenDevice() = com.application.services.partner.utils.registerFcmTokenDevice(
      mapOf(
          "token" to PartnerSettings.getString("fcm_access_token", ""),
          "device_id" to PartnerSettings.getAppId(),
          "user_id" to PartnerSettings.getUserId()
      )
  )

  /** A new FCM token: registers once, as soon as the network allows (FCMService.onNewToken). */
  @JvmStatic
  fun scheduleRegistration() {
    val request = OneTimeWorkRequest.Builder(RegisterDeviceWork::class.java)
        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
        .build()
    // REPLACE cancels any one-off request still pending under the same name, so a burst of token
    // changes leaves only the newest request.
    MerchantApp.getInstance().getWorkManager()
        .enqueueUniqueWork(RegisterDeviceWork.TAG + "_once", ExistingWorkPolicy.REPLACE, request)
  }

  /**
   * Creates worker to register at a defined interval
   */
  @JvmStatic
  fun startPeriodicRegistration() {
    val logger = FirebaseCrashlytics.getInstance()
    logger.log("RegistrationManager: startPeriodicRegistration")

    val constraints =
        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
    // Runs once a day. The first run waits 30 minutes, and each run needs a connected network.
    val request = PeriodicWorkRequest.Builder(RegisterDeviceWork::class.java, 1, TimeUnit.DAYS)
        .setInitialDelay(
            30, TimeUnit.MINUTES
        )
        .setConstraints(constraints)
        .build()

    // With REPLACE, every call cancels the existing periodic work and starts a new schedule, so
    // the 30-minute delay begins again each time.
    MerchantApp.getInstance().getWorkManager()
        .enqueueUniquePeriodicWork(
            RegisterDeviceWork.TAG, ExistingPeriodicWorkPolicy.REPLACE, request
        )
  }

}
