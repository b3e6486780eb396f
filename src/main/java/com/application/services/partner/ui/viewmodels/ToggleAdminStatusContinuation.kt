/*
 * Sends an admin on/off toggle for delivery settings and emits loading, then the outcome, to
 * refreshRequests; on success it also tracks an analytics event with the restaurant id, status and
 * reason.
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.utils.AppPreferences2

class ToggleAdminStatusContinuation(
    private val viewModel: DeliverySettingsVM,
    private val status: Boolean?,
    private val turnOffReasonId: String?,
    private val turnOnTime: String?,
    private val turnOffReason: String?,
    private val extraParams: Map<String, Any?>?
) {
    suspend fun invokeSuspend() {
        viewModel.refreshRequests.emit(Resource.loading())

        val params = buildMap {
            put("status", status)
            put("turn_off_reason_id", turnOffReasonId)
            put("turn_on_time", turnOnTime)
            put("turn_off_reason", turnOffReason)
            put("action", "update_admin_toggle")

            // extraParams are added last, so any of their keys override the five fixed ones,
            // action included.
            extraParams?.let { putAll(it) }
        }

        // Null values are dropped and the rest sent as strings, so a null status is omitted and
        // true becomes "true".
        viewModel.deliverySettingsRepo.updateDeliverySettings(params.filterValues { it != null }.mapValues { it.value.toString() }).onSuccess {
            viewModel.refreshRequests.emit(Resource.success(it))
            AnalyticsEvent(
                "toggle_admin_status_ba",
                arrayOf(
                    AppPreferences2.getResId(),
                    status.toString(),
                    turnOffReasonId,
                    turnOffReason
                )
            ).track()
        }.onFailure {
            viewModel.refreshRequests.emit(Resource.error(it.message, throwable = it))
        }
    }
}
