/*
 * Runnable that forwards a notification request to SettingsManager.notifyIfInBg when run. It reads
 * the type from a shared IntRef at run time, so any change made after construction is picked up.
 */
package com.application.services.partner.services

import com.application.services.partner.SettingsManager
import kotlin.jvm.internal.Ref

class NotificationRunnable(
    val functions: Boolean,
    val partnerId: String?,
    val notificationType: Ref.IntRef,
    val services: FCMService,
    val isRenewable: Boolean,
    val serviceId: String?
) : Runnable {

    override fun run() {
        // shouldShow is true only when functions is set and partnerId is null, and every other
        // combination gives false.
        val shouldShow = if (functions) {
            partnerId == null
        } else {
            false
        }
        SettingsManager.notifyIfInBg(
            services,
            notificationType.element,
            isRenewable,
            shouldShow,
            serviceId
        )
    }
}
