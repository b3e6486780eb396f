/*
 * Handles the negative button of a notification dialog. It marks the notification read with code 2
 * and sends a click_action event at once with the dialog's texts. The tapped button index is not
 * used.
 */
package com.application.services.partner.ui.activities

import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.Notification
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.customviews.MaterialDialog

internal class NotificationNegativeTapHandler(private val activity: TabbedMainActivity,
                                              private val notification: Notification,
                                              private val dialog: MaterialDialog) : Function1<Int, Unit> {

    override fun invoke(which: Int) {
        // Code 2 marks a negative tap, set apart from the 1 or 0 that the positive handler sends.
        activity.viewModel.markNotificationRead(notification.id, 2)
        AnalyticsEvent("click_action", arrayOf("negative_btn_tap", PartnerSettings.resId, "source_notification_dialog", notification.id.toString(), dialog.title.toString(), dialog.subtitle.toString(), dialog.subtitle2.toString()), sendImmediately = true).track()
    }
}
