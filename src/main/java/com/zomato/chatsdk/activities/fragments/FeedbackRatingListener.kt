/*
 * Handles a selected rating in one of two ways. A rating that carries questions opens
 * FeedbackActivity for a result, so the answers come back to the fragment under request code 699.
 * A rating without questions is tracked and submitted straight away as a SubmitCSAT on the IO
 * dispatcher through the view model's repository.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.activities.FeedbackActivity
import com.zomato.chatsdk.chatcorekit.network.response.Feedback
import com.zomato.chatsdk.chatcorekit.network.response.SubmitCSAT
import com.zomato.chatsdk.chatcorekit.tracking.ChatEventTracker
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.chatsdk.repositories.submitFeedbackCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Listens to rating selection events. Opens the detailed feedback screen when the
 * rating carries follow-up questions; otherwise tracks the click and submits the
 * rating right away.
 */
class FeedbackRatingListener(
    private val mainWindow: ChatMainWindowFragment,
    private val replyConfig: Feedback
) : FeedbackRateView.RatingListener {

    override fun onRatingSelected(ratingData: FeedbackRatingViewData) {
        // A detached fragment has no context, so the selection is dropped without tracking or
        // submitting.
        val ctx = mainWindow.context ?: return
        // A null or empty questions list counts as having no follow-up.
        if (!ratingData.questions.isNullOrEmpty()) {
            val initData = mainWindow.viewModel?.initData
            val feedbackActivityIntent = FeedbackActivity.createIntent(
                ctx,
                replyConfig,
                ratingData,
                initData?.conversationId,
                null
            )
            mainWindow.startActivityForResult(feedbackActivityIntent, 699)
        } else {
            // The event is tracked even when the view model is null and nothing gets submitted
            // below.
            ChatEventTracker.trackEventWithMap(
                "CLICKED_RATING_SUBMIT",
                hashMapOf(
                    "var1" to ratingData.ratingName,
                    "var3" to ratingData.selectedData.url
                )
            )
            // Only the rating ids and the conversation id are sent; the other two fields stay
            // null.
            mainWindow.viewModel?.let { viewModel ->
                viewModel.launch(Dispatchers.IO) { viewModel.repository.submitFeedbackCoroutine(
                    SubmitCSAT(
                        viewModel.initData?.conversationId,
                        null,
                        ratingData.id,
                        ratingData.feedbackRatingId,
                        null
                    )
                ) }
            }
        }
    }
}
