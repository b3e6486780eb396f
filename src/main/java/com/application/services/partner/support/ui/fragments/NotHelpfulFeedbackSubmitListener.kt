/*
 * Submits negative feedback from the not-helpful chat sheet. It posts the chat id, a fixed "not
 * helpful" response and the typed issue text through the sheet's view model. It then sends an
 * analytics event carrying the same values.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.utils.AppPreferences2
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.AppContextHolder

internal class NotHelpfulFeedbackSubmitListener(
    private val sheet: SFChatNotHelpfulFeedbackBottomSheet,
) : Function2<View, View, Unit> {
    override fun invoke(v1: View, v2: View) {
        // With no view model the post is skipped, but the analytics event below is still sent.
        sheet.viewModel?.run {
            postChatFeedBack(
                uniqueSessionId = sheet.arguments?.getString("arg_chat_id")
                    ?: "",
                responseText = AppContextHolder.mContext.resources.getString(R.string.no_this_was_not_helpful),
                feedBackText = sheet.inputBinding?.etIssue?.text.toString()
            )
        }
        AnalyticsEvent(
            "support_chat_feedback_submit",
            "support_post_chat_not_helpful_feedback_screen",
            AppPreferences2.getResId(),
            AppPreferences2.getUserId(),
            "negative",
            AppContextHolder.mContext.resources.getString(R.string.no_this_was_not_helpful),
            sheet.inputBinding?.etIssue?.text.toString()

        ).send()
    }
}
