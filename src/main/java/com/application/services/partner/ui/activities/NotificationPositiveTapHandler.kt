/*
 * Handles the main button of a notification dialog. It marks the notification read, opens its deep
 * link if there is one, and sends a click_action event at once.
 */
package com.application.services.partner.ui.activities

import android.content.Context
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.Notification
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.customviews.MaterialDialog
import io.perfmark.NavigationHelpers

internal class NotificationPositiveTapHandler(private val activity: TabbedMainActivity,
                                              private val notification: Notification,
                                              private val dialog: MaterialDialog,
                                              private val context: Context)
    : Function1<Int, Unit> {

    override fun invoke(which: Int) {
        // A notification with a reject label has two buttons, so this tap is recorded as 1,
        // positive. Without one it is 0, neutral, and the same test picks the event's action name
        // below.
        activity.viewModel.markNotificationRead(notification.id, if (notification.rejectBtnLbl != null) 1 else 0)
        // Only a null deep link skips navigation; any non-null value is passed to the navigator.
        notification.deepLink?.let { d ->
            NavigationHelpers.openDeepLink(context, d, null)
        }
        AnalyticsEvent("click_action", arrayOf(if (notification.rejectBtnLbl != null) "positive_btn_tap" else "neutral_btn_tap", PartnerSettings.resId, "source_notification_dialog", notification.id.toString(), dialog.title.toString(), dialog.subtitle.toString(), dialog.subtitle2.toString()), sendImmediately = true).track()
    }
}
