package lorvabex.fragment

import com.application.services.partner.InboxUnreadChecker
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.PartnerSettings

/**
 * Updates the notification bell from the received notification list and logs its size.
 */
class LorvaBexNotificationObserver(private val fragment: LorvaBexHomeFragment) : Function1<List<*>, Unit> {
	override fun invoke(notificationList: List<*>) {
		// The pulse is off unless a handled notification exists or the inbox has unread messages.
		fragment.binding?.stories?.notificationBell?.let {
			// pulse when the view model reports a handled notification or the inbox has unread messages
			it.pulseEnabled =
				(fragment.notificationViewModel?.hasHandledNotification() == true || InboxUnreadChecker.hasUnreadMessages() == true)
			if (!it.pulseEnabled) {
				// Pending pulse callbacks are removed so an already scheduled pulse stops.
				it.notificationPulseHandler.removeCallbacks(it.pulseRunnable)
			}
			it.invalidate()
		}
		// The badge count and the analytics value both use the full list size, so an empty list
		// reports zero.
		fragment.binding?.stories?.notificationBell?.setNotificationCount(notificationList.size)
		AnalyticsEvent(
			"notification_centre_notification_count",
			arrayOf(notificationList.size.toString(),
			PartnerSettings.getResId(),
			"owner_hub_home",
			PartnerSettings.isPosRes.toString()),
		).send()
	}
}
