/*
 * When a notification dialog appears, sets isRefreshing so that no further dialog is built, then
 * sends an immediate "screen_impression" analytics event.
 */
package com.application.services.partner.ui.activities

import android.content.DialogInterface
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.Notification
import com.application.services.partner.utils.PartnerSettings
import com.application.services.uikit.customviews.MaterialDialog

class NotificationDialogShowListener(
        private val activity: TabbedMainActivity,
        private val notification: Notification,
        private val alertDialogBuilder: MaterialDialog
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        activity.viewModel.isRefreshing = true
        // Properties are passed by position: a fixed source tag, the partner resId, the
        // notification id, and then the dialog's title and two subtitles turned into text.
        val properties = arrayOf("source_notification_dialog",
                PartnerSettings.resId, notification.id.toString(), alertDialogBuilder.title.toString(),
                alertDialogBuilder.subtitle.toString(), alertDialogBuilder.subtitle2.toString())
        AnalyticsEvent("screen_impression", properties, trackImmediately = true).send()
    }
}
