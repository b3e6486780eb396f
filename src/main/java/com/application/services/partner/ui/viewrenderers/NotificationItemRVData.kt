/*
 * Describes one notification row and reports its first impression. The row's id falls back through
 * several fields, and background settings are forwarded to a holder. trackImpression marks the row
 * as seen, reports the view to the CleverTap inbox for CleverTap messages, and sends an analytics
 * event chosen by the value of extraData.
 */
package com.application.services.partner.ui.viewrenderers

import android.graphics.drawable.Drawable
import com.application.services.partner.MerchantApp
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import com.application.services.uikit.utils.BackgroundConfigurable
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.NotificationCategory
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.TrackableItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.clevertap.android.sdk.inbox.CTInboxMessage

data class NotificationItemRVData(
	val rawId: String? = null,
	val title: TextData? = null,
	val subtitle: TextData? = null,
	val clickText: TextData? = null,
	val leftIconImageUrl: String? = null,
	val leftDrawable: Drawable? = null,
	val extraData: Any? = null,
	val type: NotificationCategory,
	val isNotificationDismissible: Boolean = true,
	override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
	val isClevertapNotification: Boolean = false,
	val mediaImageUrl: String? = null,
	// Space around the left icon, and whether the left image is drawn as a circle.
	val iconPadding: LayoutConfigData? = null,
	val showLeftCircularImage: Boolean = false
) : ListItem,
	LayoutConfigurable,
	BackgroundConfigurable,
	TrackableItem {

	override var bgConfigData: BgConfigData
		get() = bgConfigHolder.config
		set(value) {
			bgConfigHolder.config = value
		}

	/**
	 * Falls back from rawId to the title text, then to the subtitle text, then to the hash code.
	 * For example, rawId null and title "Pay now" give the id "Pay now", so two rows with the same
	 * title and no rawId get the same id.
	 */
	val id: String get() {
		return rawId ?: title?.text?.toString() ?: subtitle?.text?.toString() ?: hashCode().toString()
	}

	val bgConfigHolder = BgConfigHolder()

	/**
	 * Declared in the body, so it is not part of equals, hashCode or copy, and a copied item
	 * starts out untracked again.
	 */
	private var impressionTracked = false

	/**
	 * Returns true until trackImpression has run once on this instance.
	 */
	override fun shouldTrack(): Boolean {
		return !impressionTracked
	}

	override fun trackImpression(position: Int) {
		impressionTracked = true

		// Only CleverTap messages are reported to the inbox. If no default instance exists, the
		// inbox step is skipped and the analytics below still run.
		if (isClevertapNotification) {
			val inboxController =
				com.clevertap.android.sdk.CleverTapAPI.getDefaultInstance(MerchantApp.getInstance(), null)
			if (inboxController != null) {
				com.clevertap.android.sdk.Logger.v("CleverTapAPI:pushInboxNotificationViewedEvent() called with: messageId = [" + rawId + "]")
				val message: CTInboxMessage? = inboxController.getInboxMessageForId(rawId)
				inboxController.pushInboxNotificationViewedEvent(rawId)
			}
		}

		// extraData is compared by equality with fixed strings, and any other value, including
		// null, sends no event.
		if (extraData == "TICKET") {
			AnalyticsEvent(
				"notification_ticket_impression",
				arrayOf(AppPreferences2.resId)
			).send()
		} else if (extraData == "tour") {
			AnalyticsEvent(
				"tour_notification_impression",
				arrayOf(AppPreferences2.resId, AppPreferences2.permissionGroup)
			).send()
		} else if (extraData == "CONTACTS") {
			AnalyticsEvent(
				"notification_contact_details_impression",
				arrayOf(AppPreferences2.resId)
			).send()
		} else if (extraData == "EDIT_EMAIL") {
			AnalyticsEvent(
				"notification_edit_email_impression",
				arrayOf(AppPreferences2.resId)
			).send()
		} else if (extraData == "EDIT-PHONE") {
			AnalyticsEvent(
				"notification_edit_phone_impression",
				arrayOf(AppPreferences2.resId)
			).send()
		} else if (extraData == "FSSAI") {
			AnalyticsEvent(
				"mx_fssai_notification_display",
				arrayOf(
					rawId,
					AppPreferences2.resId,
					AppPreferences2.userId
				)
			).send()
		} else if (extraData == "NPS") {
			AnalyticsEvent(
				"mx_nps_notification_display",
				arrayOf(
					AppPreferences2.resId,
					AppPreferences2.userId,
					AppPreferences2.npsViewCount.toString(),
					rawId
				)
			).send()
			// The count is only read in this file, so the first-view time is written again on each
			// impression while the stored count stays zero.
			if (AppPreferences2.npsViewCount == 0) {
				AppPreferences2.putLong(System.currentTimeMillis(), "nps_first_view_ts")
			}
		}
	}

	/**
	 * Written by hand, leaving out the icon padding, the circular-image flag and the background
	 * holder.
	 */
	override fun toString(): String {
		return "NotificationItemRVData(id=$rawId, title=$title, subtitle=$subtitle, clickText=$clickText, " +
			"leftIconImageUrl=$leftIconImageUrl, leftDrawable=$leftDrawable, extraData=$extraData, type=$type, " +
			"isNotificationDismissible=$isNotificationDismissible, layoutConfigData=$layoutConfigData, " +
			"isClevertapNotification=$isClevertapNotification, mediaImageUrl=$mediaImageUrl)"
	}

	companion object
}
