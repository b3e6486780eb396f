/*
 * Reacts to each state of a dispute request on the review detail screen. The refresh bar shows
 * only while loading, and an error shows its message as a toast. On success with the status
 * "success", it fetches the review detail again and logs a success event. Any other status shows
 * the sticky footer in the right panel, marks the locked review screen as open, and logs a failure
 * event. The close-dispute tap handler clears that flag and hides the panel again.
 */
package com.application.services.partner.order.ui.fragments.reviews

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.order.models.reviews.DisputeResponse
import com.application.services.partner.utils.ColorConfigUtils
import com.application.services.uikit.utils.layoutConfigData
import com.application.services.uikit.utils.setData
import com.application.services.uikit.utils.setGradientBackground
import com.application.services.uikit.utils.setIconData
import com.application.services.uikit.utils.showToast

class DisputeStateObserver(val fragment: ReviewDetailFragment) : (Resource<DisputeResponse>) -> Unit {
    override fun invoke(it: Resource<DisputeResponse>) {
        // This runs before the status switch, so every state updates the bar, including states
        // that have no branch below.
        fragment.binding?.refreshBar?.visibility =
            if (it.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
        when (it.status) {
            Resource.Status.ERROR -> {
                fragment.context?.showToast(it.message)
            }

            Resource.Status.SUCCESS -> {
                val data = it.data
                // Only the exact string "success" counts. Any other status, a null status or a
                // null body goes to the footer branch, and a null body or a null stickyFooter then
                // does nothing.
                if (data?.status == "success") {
                    fragment.viewModel.fetchReviewDetail(fragment.reviewId)
                    AnalyticsEvent(
                        "review_dispute_sucessful",
                        arrayOf(fragment.viewModel.entryPoint, fragment.reviewId, data?.action)
                    ).send()
                } else {
                    data?.stickyFooter?.let {
                        val footerData = it.getTextData()
                        footerData.layoutConfigData = layoutConfigData {
                            topContentPadding = R.dimen.sushi_spacing_macro
                            bottomContentPadding = R.dimen.sushi_spacing_macro
                            endContentPadding = R.dimen.sushi_spacing_base
                            startContentPadding = R.dimen.sushi_spacing_base
                        }
                        // The footer text gets no background config of its own; the panel gets the
                        // gradient built from the footer's colors instead.
                        footerData.bgConfigHolder = null
                        fragment.binding?.rightPanel?.visibility = View.VISIBLE
                        fragment.viewModel.isLockedReviewScreenOpened = true
                        fragment.binding?.titleText?.setData(footerData)
                        fragment.binding?.titleIcon?.setIconData(it.iconConfig?.getIconData())
                        fragment.binding?.rightPanel?.setGradientBackground(
                            ColorConfigUtils.getBackgroundVerticalData(it.gradientColors, null)
                        )
                        // The scroll runs only if the reply input actually took focus. It is
                        // posted on that view to run 300 ms later, not at once.
                        if(fragment.binding?.searchInput?.requestFocus() == true) {
                            fragment.binding?.searchInput?.postDelayed({
                                fragment.scrollToTop()
                            }, 300)
                        }
                        // Here it is the sticky footer, so its value is sent as a string; a null
                        // value is sent as "null".
                        AnalyticsEvent(
                            "review_dispute_failed_no_replies",
                            arrayOf(fragment.viewModel.entryPoint, fragment.reviewId, it.value.toString())
                        ).send()
                    }
                }
            }

            else -> {}
        }
    }
}
