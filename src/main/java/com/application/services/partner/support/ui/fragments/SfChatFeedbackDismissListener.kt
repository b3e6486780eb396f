package com.application.services.partner.support.ui.fragments

import android.view.View

/**
 * Dismiss button for the SF Chat Not-Helpful Feedback bottom sheet.
 */
internal class SfChatFeedbackDismissListener(
    private val sheet: SFChatNotHelpfulFeedbackBottomSheet,
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        // Allows state loss, so a tap after the host saves its state still closes the sheet.
        sheet.dismissAllowingStateLoss()
    }
}
