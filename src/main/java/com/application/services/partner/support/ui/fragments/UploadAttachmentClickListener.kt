/*
 * Handles the attachment tap on the raise-ticket screen. It first sends an analytics event with
 * the order, issue, sub-issue and subject. It then asks the view model for a file-chooser intent
 * and launches it through the fragment's attachment launcher.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2

class UploadAttachmentClickListener(
    private val fragment: RaiseSupportTicketFragment
) : (View, View) -> Unit {
    /**
     * Logs the tap and opens the file chooser for an attachment.
     */
    override fun invoke(p1: View, p2: View) {
        AnalyticsEvent(
            "upload_attachment_tap",
            arrayOf(
                "support_raise_ticket_screen",
                AppPreferences2.getResId(),
                fragment.orderId,
                fragment.issue,
                fragment.subIssue,
                fragment.subject
            )
        ).send()

        // With no view model, intent or launcher, nothing opens, but the event has already been
        // sent.
        if (fragment.viewModel != null) {
            val intent = fragment.viewModel?.createFileChooserIntent(null)
            intent?.let { fragment.attachmentLauncher?.launch(it) }
        }
    }
}
