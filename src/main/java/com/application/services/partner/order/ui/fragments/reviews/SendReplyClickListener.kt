/*
 * Sends the typed reply when the send button is tapped, and does nothing if the input is empty or
 * whitespace only. The view model gets the trimmed text and the review id as a string, and the
 * profile tint is reset to the tertiary color. The analytics event records the untrimmed input
 * text and the locked-screen flag as a string.
 */
package com.application.services.partner.order.ui.fragments.reviews

import android.view.View
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.order.databinding.OrderSearchBinding

class SendReplyClickListener(
    val binding: OrderSearchBinding,
    val fragment: ReviewDetailFragment
) : (View, View) -> Unit {
    override fun invoke(p1: View, p2: View) {
        if (binding.searchInput.text.toString().isNotBlank()) {

            fragment.viewModel.sendReplyAPI(
                binding.searchInput.text.toString().trim(), fragment.reviewId.toString()
            )

            binding.profileImage.backgroundTintList = ContextCompat.getColorStateList(
                fragment.requireContext(), R.color.colorTertiary
            )
            AnalyticsEvent(
                "reviews_send_reply_tapped",
                arrayOf(
                    fragment.viewModel.entryPoint,
                    binding.searchInput.text.toString(),
                    fragment.viewModel.isLockedReviewScreenOpened.toString()
                )
            ).send()
        }
    }
}
