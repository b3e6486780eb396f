/*
 * Reacts to each state of a reply submission. The loading bar follows the loading state, and any
 * settled state retints the profile image. On success it sends a refresh result to the activity's
 * fragment manager and refetches the review detail. It also hides the keyboard, clears and closes
 * the reply input, and logs the dispute and reply analytics. On error it shows the message as a
 * toast.
 */
package com.application.services.partner.order.ui.fragments.reviews

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.order.models.reviews.ReplyResponse
import com.application.services.uikit.utils.showShortToast
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboardFromActivity
import com.zomato.chatsdk.chatuikit.helpers.showToastIfAdded

class ReplyResultObserver(private val fragment: ReviewDetailFragment) : (Resource<ReplyResponse>) -> Unit {
    override fun invoke(replyResponse: Resource<ReplyResponse>) {
        // Visible only while loading; success and error both hide it.
        fragment.binding?.loadingBar?.visibility =
            if (replyResponse.status == Resource.Status.LOADING) {
                View.VISIBLE
            } else {
                View.GONE
            }

        if (replyResponse.status != Resource.Status.LOADING) {
            fragment.binding?.profileImage?.backgroundTintList =
                ContextCompat.getColorStateList(
                    fragment.requireContext(),
                    R.color.sushi_blue_500,
                )
        }

        if (replyResponse.status == Resource.Status.SUCCESS) {
            val reviewDetailResponse = replyResponse.data
            // Listeners for "refresh" get the returned review and its position; nothing is sent
            // when data or its review is null.
            reviewDetailResponse?.review?.let { review ->
                fragment.activity?.supportFragmentManager?.setFragmentResult(
                    "refresh",
                    bundleOf(
                        "review_item" to review,
                        "review_position" to fragment.reviewPosition,
                        "operation_result" to -1,
                    ),
                )
            }
            fragment.viewModel.fetchReviewDetail(fragment.reviewId)
            fragment.activity?.let { context ->
                hideKeyboardFromActivity(context, context)
            }
            // The sent text is kept for "reviews_reply_sent" below before the input is cleared.
            val replyText = fragment.binding?.searchInput?.text.toString()
            fragment.binding?.searchInput?.setText("")
            // Leaves reply mode, which SendChatMessageRunner passes to the repository as
            // isReplying.
            fragment.viewModel.isReplying = false

            fragment.binding?.rightPanel?.visibility = View.GONE
            // Any status other than the literal "success" counts as a failed dispute and shows its
            // message; with no disputeStatus, no dispute event is sent.
            reviewDetailResponse?.disputeStatus?.let {
                if (it.status != "success") {
                    fragment.context?.let { context ->
                        showShortToast(context, it.message)
                    }
                    AnalyticsEvent(
                        "review_dispute_failed_with_reply",
                        arrayOf(fragment.viewModel.sourceId, fragment.reviewId),
                    ).send()
                } else {
                    AnalyticsEvent(
                        "review_dispute_success_with_reply",
                        arrayOf(fragment.viewModel.sourceId, fragment.reviewId),
                    ).send()
                }
            }
            AnalyticsEvent(
                "reviews_reply_sent",
                arrayOf(fragment.viewModel.sourceId, replyText),
            ).send()
        } else if (replyResponse.status == Resource.Status.ERROR) {
            // The message is interpolated, so a null message shows as the text "null".
            showToastIfAdded(fragment, "${replyResponse.message}")
        }
    }
}
