package com.application.services.partner.order.viewmodels

import com.application.services.partner.network.PartnerNetworkCache
import com.application.services.partner.utils.PartnerSettings
import com.application.services.partner.utils.TimeUnitText
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AppGlobals

internal suspend fun OrdersVM.fetchCustomerIssueDetails(orderId: String, forceCallback: Boolean) {
    // Both outcomes remove the order from the pending complaint set and the retry keys, so a later
    // call can fetch it again.
    repository.fetchOrderDetails(orderId, "live_customer_complaints", null, null, partnerId = PartnerSettings.getResId()).onSuccess { result ->
        complaintOrderIds.remove(orderId)
        PartnerNetworkCache.retryKeys.remove(orderId)
        result?.order?.let { order ->
            val ttlMillis = TimeUnit.SECONDS.toMillis(
                order.serviceRecovery?.customerIssue?.realtimeRefundActionData?.refundActionTTLInSec ?: 0L
            )
            // A missing TTL counts as zero and a missing creation time makes the expiry 0, so such
            // orders are never stored; e.g. created at 1000 ms with a 60 s TTL stays until 61000
            // ms, less the AppGlobals.serverClockOffsetMs offset.
            val createdAt = TimeUnitText.parseMillis(order.serviceRecovery?.customerIssue?.realtimeRefundActionData?.liveComplaintCreatedAt)
            // keep the order only while its refund action window (creation time plus TTL) is still open
            if ((if (createdAt != null) createdAt + ttlMillis else 0L) - (System.currentTimeMillis() + AppGlobals.serverClockOffsetMs) > 0L) {
                updatedOrderMap.put(order.id, order)
                // Filtering reruns only on request, so batched callers can refresh once at the
                // end.
                if (forceCallback) {
                    runFiltering()
                }
            }
        }

    }.onFailure { it ->
        complaintOrderIds.remove(orderId)
        PartnerNetworkCache.retryKeys.remove(orderId)
    }
}
