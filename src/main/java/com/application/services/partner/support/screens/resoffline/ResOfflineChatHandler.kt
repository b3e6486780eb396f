/*
 * Opens the chat screen for the current offline issue and records the tap. When
 * FeatureFlags.isOneSupportChatEnabled() is true, it builds a ChatSdkInitializer intent and starts
 * it from the fragment. The intent's payload carries the issue id from the view model's
 * resOfflineState, plus the subject, issue and sub-issue of the tapped SupportText. The analytics
 * event is sent whether or not the chat opens.
 */
package com.application.services.partner.support.screens.resoffline

import android.content.Intent
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.remoteconfig.FeatureFlags
import com.application.services.partner.support.model.responses.SupportText
import com.application.services.partner.utils.ListUtils2
import com.application.services.partner.utils.PartnerSettings
import com.zomato.chatsdk.init.ChatSdkInitializer

/**
 * Launches the Chat SDK from the Res Offline screen.
 *
 * The launch is gated by [FeatureFlags.isChatEnabled]; the analytics
 * event is fired in either case.
 */
internal class ResOfflineChatHandler(
    private val fragment: ResOfflineFragment
) : (SupportText?) -> Unit {

    override fun invoke(supportText: SupportText?) {
        if (FeatureFlags.isOneSupportChatEnabled()) {
            // The payload always holds all four keys. Each value goes through
            // ListUtils2.nullToEmpty, so a missing state, data or supportText still leaves every
            // key present.
            with(ChatSdkInitializer) { fragment.requireContext().createIntent(
                payloadApiVars = hashMapOf(
                    "issue_id" to ListUtils2.nullToEmpty(fragment.viewModel.resOfflineState.value?.data?.issueId),
                    "subject" to ListUtils2.nullToEmpty(supportText?.subject),
                    "issue_type" to ListUtils2.nullToEmpty(supportText?.issue),
                    "issue_sub_type" to ListUtils2.nullToEmpty(supportText?.subIssue)
                )
            ).apply {
                // The chat opens without a transition animation.
                addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                // With SINGLE_TOP, a chat activity already at the top of the task receives the
                // intent instead of a new instance being created.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }.also { fragment.startActivity(it) } }
        }
        // Sent on every tap, including when the flag is off and no chat opens. If the binding is
        // gone, the title parameter is the string "null".
        AnalyticsEvent(
            "support_rider_chat_support_tap",
            *arrayOf(
                "support_res_offline_screen",
                PartnerSettings.getResId(),
                PartnerSettings.getUserId(),
                fragment.includedBinding?.tvTitle?.text.toString()
            )
        ).send()
    }
}
