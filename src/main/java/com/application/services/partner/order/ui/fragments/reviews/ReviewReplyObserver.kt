/*
 * Applies a fetched review detail to the screen. It hands the detail to the view model in a
 * coroutine, enables the reply input only when canReply is true, sets the input's hint and shows
 * the left panel, then leaves reply mode.
 */
package com.application.services.partner.order.ui.fragments.reviews

import android.view.View
import androidx.lifecycle.viewModelScope
import com.application.services.partner.order.models.reviews.ReviewDetailResponse
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.AppContextHolder
import kotlinx.coroutines.launch

class ReviewReplyObserver(private val fragment: ReviewDetailFragment) : (ReviewDetailResponse) -> Unit {
    override fun invoke(reviewDetailResponse: ReviewDetailResponse) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch {
            viewModel.onReviewDetailFetched(reviewDetailResponse)
        }
        fragment.binding?.let {
            // A null canReply disables input, the same as false.
            it.searchInput.isEnabled = reviewDetailResponse.canReply == true
            // Falls back to the app string resource when the response gives no placeholder.
            val hint = reviewDetailResponse.replyTextPlaceholder ?: AppContextHolder.mContext.resources.getString(
                R.string.type_your_reply_here,
            )
            it.searchInput.hint = hint
            it.leftPanel.visibility = View.VISIBLE
        }
        viewModel.isReplying = false
        fragment.binding?.rightPanel?.visibility = View.GONE
    }
}
