/*
 * Retry-screen listener for the feedback screen. The bottom button does nothing, while a retry
 * logs RETRY_SCREEN_BUTTON_CLICKED with the screen name and feedback id, then asks the view model
 * to reload the feedback.
 */
package com.zomato.chatsdk.activities

import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView

class FeedbackRetryListener(private val feedbackActivity: FeedbackActivity) :
    ChatSDKNoContentView.InteractionListener {

    override fun onBottomButtonClicked() {
        // No-op
    }

    override fun onRetry() {
        ChatEventTracker.trackEventWithMap(
            eventName = "RETRY_SCREEN_BUTTON_CLICKED",
            map = hashMapOf(
                "screen_name" to "feedback_screen",
                "feedback_id" to feedbackActivity.feedbackId.toString()
            )
        )
        feedbackActivity.viewModel?.reloadFeedback()
    }
}
