/*
 * Handles a rating picked on the feedback screen. It stores the chosen rating in the view model,
 * renders tags only when the lookup from the selected rating returns non-null, and writes the
 * rating's name into the activity's rating text in style type 15 and grey 800.
 */
package com.zomato.chatsdk.activities

import com.application.services.partner.R
import com.google.android.play.core.appupdate.OrderingStateAndCurlRecorder
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.utils.ViewUtils2

class FeedbackRateListener(private val feedbackActivity: FeedbackActivity) : FeedbackRateView.RatingListener {
    override fun onRatingSelected(rating: FeedbackRatingViewData) {
        // Stores the pair (rating.id, rating.feedbackRatingId). This must run first because the
        // next line reads viewModel.selectedRating.
        feedbackActivity.viewModel?.selectRating(Pair(rating.id, rating.feedbackRatingId))
        OrderingStateAndCurlRecorder.feedbackRatingViewData(feedbackActivity.viewModel?.selectedRating)?.let { feedbackActivity.renderTags(it) }

        val ratingTextData =
            TextData3.TextDataFactory.fromTextModel(
                type = 15,
                text = rating.ratingName,
                colorRes = R.color.sushi_grey_800
            )
        ViewUtils2.setTextData(feedbackActivity.ratingText, ratingTextData)
    }
}
