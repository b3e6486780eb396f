package com.application.services.partner.utils.work

import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.application.services.partner.MerchantApp
import com.application.services.partner.network.AlertEvent
import com.application.services.partner.network.LiveConnectionManager

/**
 * Shows a scheduled delivery status alert: the alert is posted to LiveConnectionManager.alertEvent
 * as an immediate one, which shows until its expiry (expiryMs, server time).
 */
class DeliveryStatusAlertWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val alert = AlertEvent.DeliveryStatusAlert(
            expiryMs = inputData.getLong(KEY_EXPIRY_MS, 0L),
            isScheduled = false,
            shouldRing = inputData.getBoolean(KEY_SHOULD_RING, false),
            shouldOpen = inputData.getBoolean(KEY_SHOULD_OPEN, false),
            refId = inputData.getString(KEY_REF_ID)
        )
        LiveConnectionManager.alertEvent.postValue(alert)
        return Result.success()
    }

    companion object {
        private const val KEY_EXPIRY_MS = "expiry_ms"
        private const val KEY_SHOULD_RING = "should_ring"
        private const val KEY_SHOULD_OPEN = "should_open"
        private const val KEY_REF_ID = "ref_id"

        /** Hands [alert] to the worker; a newer alert of the same ref id replaces a pending one. */
        fun schedule(alert: AlertEvent.DeliveryStatusAlert) {
            val request = OneTimeWorkRequest.Builder(DeliveryStatusAlertWorker::class.java)
                .setInputData(
                    Data.Builder()
                        .putLong(KEY_EXPIRY_MS, alert.expiryMs)
                        .putBoolean(KEY_SHOULD_RING, alert.shouldRing)
                        .putBoolean(KEY_SHOULD_OPEN, alert.shouldOpen)
                        .putString(KEY_REF_ID, alert.refId)
                        .build()
                )
                .build()
            MerchantApp.getInstance().getWorkManager()
                .enqueueUniqueWork("delivery_status_alert_" + alert.refId, ExistingWorkPolicy.REPLACE, request)
        }
    }
}
