/*
 * Defines a periodic background job that asks LiveConnectionManager to reconnect the socket;
 * SocketService enqueues it under WORK_NAME when the work-manager check is switched on.
 */
package com.application.services.partner.network.socket

import android.content.Context
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.application.services.partner.network.LiveConnectionManager
import java.util.concurrent.TimeUnit

class ConnectionCheckWorker(ctx: Context, params: WorkerParameters) : Worker(ctx, params) {
    override fun doWork(): Result {
        LiveConnectionManager.ensureSocketConnected()
        // It always reports success, so WorkManager never backs off or retries a run.
        return Result.Success()
    }
    companion object {
        val CONSTRAINTS =
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

        val workRequestBuilder by lazy {
            // Fifteen minutes is the shortest period WorkManager allows.
            PeriodicWorkRequest.Builder(ConnectionCheckWorker::class.java, 15, TimeUnit.MINUTES)
                .setConstraints(CONSTRAINTS)
        }

        const val WORK_NAME = "ConnectionCheckWorker"
    }
}
