/*
 * Runs three config fetches in parallel (restaurant details, secondary config and user profile),
 * skipping each one whose last sync time in SharedAppState is newer than an interval read from
 * Firebase Remote Config. Each successful result is saved through ConfigManager, and the kind
 * saved is reported as progress data. A separate timer job reports a "timeout" progress if the
 * work is still running after 3 seconds. When all three fetches ran and succeeded, the worker
 * pushes a profile to CleverTap and succeeds; otherwise toResult maps the first failure to Failure
 * or Retry.
 */
package com.application.services.partner.utils.work.config

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.application.services.partner.MerchantApp
import com.application.services.partner.SettingsManager
import com.application.services.partner.exception.ServerException
import com.application.services.partner.utils.NoConnectivityException
import com.application.services.partner.utils.ConfigManager
import com.application.services.partner.utils.PartnerSettings
import com.clevertap.android.sdk.CleverTapAPI
import com.facebook.internal.security.SharedAppState
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FetchConfigWorker(context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters) {
    companion object {
        /**
         * The request is built once through lazy, so every access returns the same object; its
         * constraint holds the run until a network is connected.
         */
        val workRequest: OneTimeWorkRequest by lazy {
            OneTimeWorkRequest
                .Builder(FetchConfigWorker::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()
        }

        /**
         * Turns a fetch exception into a WorkManager result. Retry is returned only while the user
         * is logged in, for an IOException that is neither a 401–403 ServerException nor a
         * NoConnectivityException, and only while runAttemptCount is at most 3. Example: the run
         * with count 4 fails.
         */
        fun Throwable?.toResult(worker: FetchConfigWorker) = when {
            this == null -> Result.Failure()
            !SettingsManager.isLoggedIn() -> Result.Failure()
            (this as? ServerException)?.httpResponseCode in (IntRange(401, 403)) -> {
                Result.Failure()
            }

            // This is checked before the IOException case, so it fails even if
            // NoConnectivityException is an IOException subtype.
            this is NoConnectivityException -> Result.Failure()
            this is IOException && worker.runAttemptCount <= 3 -> Result.Retry()
            else -> Result.Failure()
        }
    }

    /**
     * The async blocks are children of this scope, so withContext returns only after all of them
     * have finished.
     */
    override suspend fun doWork() = withContext(Dispatchers.Default) {

        // Reports a timeout progress if the fetches take longer than 3 seconds
        val timeoutJob = launch {
            delay(3000)
            setProgress(workDataOf(Pair("result_type", "timeout")))
        }

        // Yields null when the fetch is skipped, otherwise the repository's Result, which the
        // checks below test for isSuccess and isFailure.
        val resDetailsConfig = async {
            // Example: a setting of 15 gives 900,000 ms; the fetch runs only when more than that
            // has passed since SharedAppState.lastRestaurantConfigSyncMs.
            val lastSyncInterval = System.currentTimeMillis() - SharedAppState.lastRestaurantConfigSyncMs
            // If the Remote Config value is 0, any positive elapsed time passes the check and the
            // fetch runs.
            val minsInterval =
                TimeUnit.MINUTES.toMillis(FirebaseRemoteConfig.getInstance().getLong("res_data_sync_interval_mins"))

            val shouldCallResDetailsApi =
                lastSyncInterval > minsInterval

            if (!shouldCallResDetailsApi) return@async null
            ConfigManager.configsRepo.fetchResDetails(PartnerSettings.resId)
        }

        val secondaryConfig = async {
            val lastSyncInterval =
                System.currentTimeMillis() - SharedAppState.lastSecondaryConfigSyncMs
            val minsInterval =
                TimeUnit.MINUTES.toMillis(FirebaseRemoteConfig.getInstance().getLong("sec_config_sync_interval_mins"))

            val shouldCallSecondaryConfigApi =
                lastSyncInterval > minsInterval

            if (!shouldCallSecondaryConfigApi) return@async null

            ConfigManager.configsRepo.getSecondaryConfigApiResponse("")
        }

        val userConfigDetails = async {

            // All three stored values must be non-blank for the interval check to apply.
            val requiredAuthKeys =
                PartnerSettings.getString(
                    key = "current_user_phone_number",
                    ""
                ).isNotBlank() &&
                        PartnerSettings.userId.isNotBlank() &&
                        PartnerSettings.getPermissionGroup().isNotBlank()

            // Without the auth keys the profile is always fetched
            if (requiredAuthKeys) {

                val lastSyncInterval =
                    System.currentTimeMillis() - SharedAppState.lastUserProfileSyncMs
                // Reads the same interval key as the secondary config check.
                val minsInterval =
                    TimeUnit.MINUTES.toMillis(FirebaseRemoteConfig.getInstance().getLong("sec_config_sync_interval_mins"))

                val shouldCallUserProfileApi =
                    lastSyncInterval > minsInterval

                if (!shouldCallUserProfileApi) return@async null
            }
            ConfigManager.configsRepo.getCurrentUserProfile()
        }

        // A failed Result is ignored here and examined only in the final branch. Progress is still
        // reported when the Result succeeded with a null value.
        resDetailsConfig.await()?.takeIf { it.isSuccess }?.let { result ->
            result.getOrNull()?.let { ConfigManager.saveRestaurantConfig(it) }
            setProgress(workDataOf(Pair("result_type", "res_details")))
        }
        secondaryConfig.await()?.takeIf { it.isSuccess }?.getOrNull()?.let {
            // Only this fetch updates its SharedAppState field here, and it does so before saving.
            SharedAppState.lastSecondaryConfigSyncMs = System.currentTimeMillis()
            // Saving and its progress report run on the IO dispatcher.
            withContext(Dispatchers.IO) {
                ConfigManager.saveSecondaryConfig(it)
                setProgress(workDataOf(Pair("result_type", "secondary_config")))
            }
        }

        userConfigDetails.await()?.takeIf { it.isSuccess }?.let { result ->
            result.getOrNull()?.let { ConfigManager.saveUserProfile(it) }
            setProgress(workDataOf(Pair("result_type", "user_config")))
        }

        // Because the timer is cancelled only after all awaits and saves, the "timeout" progress
        // appears whenever that whole sequence takes longer than 3 seconds.
        timeoutJob.cancel()

        // These Deferreds have already completed, so each handler is invoked right away when it is
        // registered.
        secondaryConfig.invokeOnCompletion {
            if (resDetailsConfig.isCancelled) {
                timeoutJob.cancel()
            }
        }

        resDetailsConfig.invokeOnCompletion {
            if (secondaryConfig.isCancelled) {
                timeoutJob.cancel()
            }
        }

        userConfigDetails.invokeOnCompletion {
            if(userConfigDetails.isCancelled){
                timeoutJob.cancel()
            }
        }

        // Calling await on a completed Deferred returns the stored value immediately. A skipped
        // fetch gives null, which is not true, so success needs all three fetches to have run.
        if (secondaryConfig.await()?.isSuccess == true
            && resDetailsConfig.await()?.isSuccess == true
            && userConfigDetails.await()?.isSuccess == true
        ) {
            val instance = CleverTapAPI.getDefaultInstance(
                MerchantApp.getInstance(),
                null
            )
            // Calling toString on a null value puts the text "null" in the map. Example: userId
            // u1, resId r9 and group owner give the Identity u1_r9_owner.
            instance?.pushProfile(mapOf(
                "Name" to PartnerSettings.userData?.userName.toString(),
                "Identity" to ("" + PartnerSettings.userId + "_" + PartnerSettings.resId + "_" + PartnerSettings.permissionGroup),
                "Email" to PartnerSettings.userData?.email.toString(),
                "Phone" to PartnerSettings.userData?.phone.toString(),
                "Res ID" to PartnerSettings.resId,
                "City ID" to ("" + PartnerSettings.getInt("city_id", 0)),
                "Device ID" to PartnerSettings.appId,
                "Permission" to PartnerSettings.permissionGroup,
                "POS" to PartnerSettings.restaurant?.isPosRes.toString(),
                "Elsavo" to (PartnerSettings.isElsavoEnabled.toString()),
                "User ID" to PartnerSettings.userId,
                ))
            Result.Success()
        } else {
            // Only restaurant-details and secondary-config failures are inspected, in that order.
            // A user-profile failure, or a skipped fetch with no failure, falls through to
            // Failure.
            resDetailsConfig.await()?.takeIf {
                it.isFailure
            }?.let { it.exceptionOrNull().toResult(this@FetchConfigWorker) }
                ?: secondaryConfig.await()?.takeIf {
                    it.isFailure
                }?.let { it.exceptionOrNull().toResult(this@FetchConfigWorker) }
                ?: Result.Failure()
        }

    }

}
