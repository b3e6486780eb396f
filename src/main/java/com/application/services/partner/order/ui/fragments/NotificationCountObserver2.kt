/*
 * Receives the current notification list for the POS placeholder screen. It sets the bell icon's
 * pulse and badge count from that list, then logs an analytics event that carries the count.
 */
package com.application.services.partner.order.ui.fragments

import com.application.services.partner.AppFlags
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.ui.customviews.WobblingBellIcon
import com.application.services.partner.utils.SessionUtils

class NotificationCountObserver2(
    private val fragment: PosPlaceHolderOrderFragment
) : (List<*>) -> Unit {
    override fun invoke(notificationCount: List<*>) {
        val f = fragment
        (f.binding?.bellIcon as WobblingBellIcon?)?.let { bellIcon ->
            val isShowPulse = f.notificationCentreViewModel.value.hasHandledNotification() ||
                    AppFlags.isBellAnimationEnabled()
            bellIcon.pulseEnabled = isShowPulse
        }

        (f.binding?.bellIcon as WobblingBellIcon?)?.setNotificationCount(notificationCount.size)
        AnalyticsEvent(
            "notification_centre_notification_count",
            arrayOf(
                notificationCount.size.toString(),
                SessionUtils.getResId(),
                "pos_placeholder_screen",
                SessionUtils.getAccountType().toString()
            )
        ).send()
    }
}
