/*
 * Updates the bell icon when the notification list changes: pulsing is on while the notification
 * centre or inbox reports unread items, the badge shows the list size, and an analytics event
 * reports that count.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.InboxUnreadChecker
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2

internal class NotificationCountObserver(
    private val fragment: OrderFragment
) : Function1<List<*>, Unit> {
    override fun invoke(notifications: List<*>) {
        val f = fragment
        f.binding?.bellIcon?.run {
            val hasUnreadNotificationFromCentre =
                f.notificationCentreViewModel?.hasHandledNotification() ?: false
            pulseEnabled = hasUnreadNotificationFromCentre || InboxUnreadChecker.hasUnreadMessages()
            // Turning pulse off also removes the pending pulse callback; invalidate redraws either
            // way.
            if (!pulseEnabled) {
                notificationPulseHandler.removeCallbacks(pulseRunnable)
            }
            invalidate()
        }
        f.binding?.bellIcon?.setNotificationCount(notifications.size)

        AnalyticsEvent(
            "notification_centre_notification_count", notifications.size.toString(), AppPreferences2.getResId(),
            "order_screen", AppPreferences2.isPosRes.toString()
        ).send()
    }
}
