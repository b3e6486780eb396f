/*
 * Runs deferred work for the order screen, chosen by the type given at construction. For the top
 * strip it first resets the allow button and close view, then shows at most one message, taking
 * the first case that applies: an info header, a downtime message, the view model's top banner, or
 * a prompt to turn on system notifications. The info header and downtime cases run as coroutines
 * only once the fragment is resumed. The other branch opens one of two status toggle sheets,
 * depending on a remote config flag.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.ui.fragments.ResStatusToggleBottomSheet
import com.application.services.partner.ui.fragments.manageoutlet.ResStatusToggleBottomSheetContainer
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.ColorConfig
import com.application.services.partner.ui.snippet.model.ZMStripBanner
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.utils.launchWhenResumed
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setDebouncedClick
import com.application.services.uikit.utils.setTextOrHide
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class OrderScreenPostDelayTask(
	private val fragment: OrderFragment,
	private val type: Int
) : Runnable {

	override fun run() {
		when (type) {
			// Type 0 refreshes the top strip; any other type opens the outlet status sheet
			0 -> {
				// These are cleared first so that controls set up by an earlier strip do not stay
				// visible or clickable when the chosen case does not set them.
				fragment.binding?.allowButton?.visibility = View.GONE
				fragment.binding?.closeView?.visibility = View.GONE
				fragment.binding?.closeView?.setOnClickListener(null)

				when {
					AppPreferences2.infoHeader != null -> {
						fragment.launchWhenResumed { topStripBannerStyleCoroutine(fragment) }
					}

					// A blank stored info message does not count, so with the flag off and a
					// message of only spaces this case is skipped and the banner check runs next.
					FirebaseRemoteConfig.getInstance().getBoolean("should_show_error_info") ||
						!AppPreferences2.getString("info_message", "").isBlank() -> {
						fragment.launchWhenResumed { topStripDowntimeCoroutine(fragment) }
					}

					fragment.ordersViewModel?.communications?.value?.topStripBanner != null -> {
						fragment.showStripBanner(fragment.ordersViewModel?.communications?.value?.topStripBanner)
					}

					// The prompt appears only when the app-level setting is on but the system has
					// notifications turned off; otherwise this branch shows nothing.
					AppPreferences2.isOrderNotificationsEnabled() -> {
						fragment.context?.let { ctx ->
							if (!NotificationManagerCompat.from(ctx).areNotificationsEnabled()) {
								fragment.binding?.allowButton?.setTextOrHide(AppContextHolder.mContext.resources.getString(R.string.allow))
								fragment.binding?.allowButton?.setDebouncedClick(PermissionRequestClickHandler)

								val messageData = ZMTextConfig(
									AppContextHolder.mContext.resources.getString(R.string.stay_informed_with_real_time_notifications_detailed),
									textColorConfig = ColorConfig("500", "white")
								)

								val clickActionData = ClickActionData("open_app_settings")
								val banner = ZMStripBanner(messageData, null, clickActionData)

								fragment.showStripBanner(banner)
								AnalyticsEvent(
									"post_notifications_disabled",
									arrayOf(AppPreferences2.getResId()),
									sendImmediately = true
								).send()
							}
						}
					}
				}
			}

			else -> {
				if (FirebaseRemoteConfig.getInstance().getBoolean("is_turn_off_and_schedule_tabs_enabled")) {
					ResStatusToggleBottomSheetContainer.newInstance(0, "order_screen")
						.show(fragment.childFragmentManager, "ResStatusToggleBottomSheetContainer")
				} else {
					ResStatusToggleBottomSheet.newInstance(2).show(fragment.childFragmentManager, null)
				}
			}
		}
	}
}
