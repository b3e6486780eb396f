/*
 * Background WorkManager job: ensures the shared JCacheSyncManager exists, runs one sync and maps
 * its boolean result to success or retry, logging each step via Jumbo.
 */
package com.library.zomato.jumbo2.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.library.zomato.jumbo2.JCacheSyncManager
import com.library.zomato.jumbo2.Jumbo

class JumboDataSyncWorker(appContext: Context, workerParams: WorkerParameters)
    : Worker(appContext, workerParams) {

    companion object {
        const val TAG = "JumboDataSyncWorker"
    }

    override fun doWork(): Result {
        Jumbo.log(TAG, "running jumbo data sync service")
        // lazily create the shared sync manager
        if (JCacheSyncManager.instance == null) {
            JCacheSyncManager.instance = JCacheSyncManager()
        }
        return if(JCacheSyncManager.instance.sync()) {
            Jumbo.log(TAG, "on sync completed in JumboDataSyncService")
            Result.success()
        } else {
            Jumbo.log(TAG, "on sync failed in JumboDataSyncService")
            // Retry makes WorkManager reschedule this work under its backoff policy, so a failed
            // sync runs again later.
            Result.retry()
        }
    }
}
