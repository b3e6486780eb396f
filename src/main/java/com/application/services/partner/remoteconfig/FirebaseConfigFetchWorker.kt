/*
 * Runs a Firebase Remote Config fetch as WorkManager background work and maps the outcome to a
 * work result. schedule enqueues a one-time, network-constrained request under a unique name,
 * passing the minimum fetch interval as input data. doWork reads that interval back, blocks on the
 * fetch for up to 15 seconds, and on success sends an analytics event and chains a further remote
 * config call. Network-caused client errors, interruptions and timeouts return Retry, while other
 * execution failures are logged and return Failure.
 */
package com.application.services.partner.remoteconfig

import android.content.Context
import androidx.appcompat.app.FragmentAndLayoutHelpers
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.buildServerUrlPrefix
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import java.io.IOException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class FirebaseConfigFetchWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

  override fun doWork(): Result {
    // When the request carries no interval, the fallback is 3600 seconds, one hour.
    val minFetchIntervalSec = inputData.getLong("min_fetch_interval_sec", 3600L)
    return try {
      val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
      val task = firebaseRemoteConfig.fetch(minFetchIntervalSec)
      // Tasks.await blocks this worker thread and throws TimeoutException after 15 seconds, or
      // ExecutionException wrapping the task's failure.
      val updated = Tasks.await(task.addOnSuccessListener {
        AnalyticsEvent(
          "remote_config_fetch_success",
          arrayOf(PartnerSettings.resId, minFetchIntervalSec.toString(), runAttemptCount.toString())
        ).send()
        FirebaseRemoteConfig.getInstance().a().addOnCompleteListener(FragmentAndLayoutHelpers())
      }, 15, TimeUnit.SECONDS)
      "Successfully fetched and updated config variables: $updated"
      Result.Success()
    } catch (exception: ExecutionException) {
      // Client errors caused by network I/O are retried instead of failing
      val retryOncontrollerInternalError = exception.cause?.cause is IOException &&
        exception.cause is FirebaseRemoteConfigClientException
      if (retryOncontrollerInternalError) {
        Result.Retry()
      } else {
        logFetchFailure(exception.message, minFetchIntervalSec, "failed")
        Result.Failure()
      }
    } catch (exception: InterruptedException) {
      logFetchFailure(exception.message, minFetchIntervalSec)
      Result.Retry()
    } catch (exception: TimeoutException) {
      logFetchFailure(exception.message, minFetchIntervalSec)
      Result.Retry()
    }
  }

  private fun logFetchFailure(msg: String?,
      minFetchInterval: Long, reason: String = "retry") {
    AnalyticsEvent(
      "remote_config_fetch_failed",
      arrayOf(PartnerSettings.resId, msg?.let { buildServerUrlPrefix(it, null) }, reason, minFetchInterval.toString())
    ).send()
  }

  companion object {
    private val TAG = FirebaseConfigFetchWorker::class.java.simpleName

    fun schedule(minFetchIntervalSec: Long) {
      val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED).build()
      val data = Data.Builder().putLong("min_fetch_interval_sec", minFetchIntervalSec).build()
      val request = OneTimeWorkRequest.Builder(FirebaseConfigFetchWorker::class.java)
        .setConstraints(constraints).setInputData(data).build()
      // With KEEP, calling schedule while work under this name is still pending or running leaves
      // that work in place and discards the new interval.
      MerchantApp.getInstance().getWorkManager().enqueueUniqueWork(TAG, ExistingWorkPolicy.KEEP, request)
    }
  }
}
