package com.application.services.partner

import android.app.Service
import com.application.services.partner.utils.AppUtils2

/**
 * The work of SettingsManager.notifyIfInBg, done as it is created on its background coroutine:
 * while the app is not in the foreground, the notification of the given type (its callers pass
 * the alert or notification type in the count slot) is posted for the tab.
 */
class NotifyIfInBgCoroutine(
    service: Service,
    count: Int,
    isSelfDelivery: Boolean,
    selfPickUp: Boolean,
    tabId: String?
) {
    init {
        if (!AppUtils2.isAppInForeground(service)) {
            SettingsManager.showNotification(count, tabId, service)
        }
    }
}
