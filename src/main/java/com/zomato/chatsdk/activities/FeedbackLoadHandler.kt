/*
 * Reacts to the feedback screen's load result. On success it binds a Feedback taken from the
 * launching intent's "feedback" extra, or fetches it by conversation id and feedback id when that
 * extra is absent. On failure it shows the retry state without a loader.
 */
package com.zomato.chatsdk.activities

import com.zomato.chatsdk.chatcorekit.network.response.Feedback

class FeedbackLoadHandler(private val feedbackActivity: FeedbackActivity) : Function1<Boolean?, Unit> {
    override fun invoke(isSuccess: Boolean?) {
        if (isSuccess!!) {
            val feedback = feedbackActivity.intent.getSerializableExtra("feedback") as? Feedback
            if (feedback != null) {
                feedbackActivity.bindFeedbackData(feedback)
            } else {
                feedbackActivity.viewModel?.fetchFeedback(
                    feedbackActivity.conversationId,
                    feedbackActivity.feedbackId
                )
            }
        } else {
            feedbackActivity.showRetryState(isShown = true, showLoader = false)
        }
    }
}
