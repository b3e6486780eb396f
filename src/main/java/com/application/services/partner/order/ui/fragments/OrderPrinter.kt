/*
 * Runs one of several deferred UI actions on the order screens, chosen by kind, with target and
 * argument cast to the types that kind expects. Kind 0 starts observing merged orders, 1 changes a
 * bottom sheet's state, 2 shows the no-content view, 3 registers a feedback page listener, and any
 * other value submits review data to an adapter.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.common.CarouselBannerRVData
import com.application.services.partner.order.databinding.FragmentFeedbackBinding
import com.application.services.partner.order.ui.fragments.reviews.FeedbackFragment
import com.application.services.partner.order.ui.fragments.reviews.FeedbackPageChangeListener
import com.application.services.partner.order.ui.fragments.reviews.ReviewsFragment
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.uikit.utils.AppContextHolder
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Deferred UI action posted by the order screens; [kind] selects which one runs.
 */
class OrderPrinter(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {
    /**
     * If the target or argument type does not match what the kind expects, the first cast throws
     * ClassCastException.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val view = argument as View
                target as NewOrdersListFragment
                // The fragment's view lifecycle is the owner, so the observer lasts as long as the
                // view, not the activity. Nothing is observed once the fragment is detached or has no view.
                target.activity?.let {
                    target.viewLifecycleOwnerLiveData.value?.let { owner ->
                        target.viewModel?.mergedOrdersView?.observe(owner, LoadingObserver(target, view))
                    }
                }
            }
            1 -> {
                target as NewOrdersListFragment
                val bottomSheetBehavior = argument as BottomSheetBehavior<*>
                // Hideability is set on the fragment's own behavior, while the state change goes
                // to the behavior passed in, and the two may be different objects.
                target.bottomSheetBehavior?.isHideable = true
                bottomSheetBehavior.state = 5
            }
            2 -> {
                target as OrderFragment
                val stateData = argument as NoContentViewStateData?
                if (target.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    // The nav inset is applied when there is no state data or when its type is
                    // anything but 5.
                    if (stateData == null || stateData.type != 5) {
                        target.applyNavInset()
                    }

                    if (stateData != null) {
                        // Twice the base spacing, so a 16 px spacing gives 32.
                        val buttonBarHeight = (2 * AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base))
                        // Zero unless the first adapter item is a carousel banner, so an empty
                        // list also gives 0.
                        val carouselBannerHeight = target.mAdapter.currentList.getOrNull(0)?.let {
                            if (it is CarouselBannerRVData) {
                                // Bar height plus a third of the remaining screen width, using
                                // integer division: for a 1080 px screen and a 32 px bar, 32 +
                                // 1048 / 3 = 32 + 349 = 381.
                                buttonBarHeight + (AppContextHolder.mContext.resources.displayMetrics.widthPixels - buttonBarHeight).div(3)
                            } else {
                                null
                            }
                        } ?: 0

                        // Pushes the no-content view below the banner, and the margin is only
                        // updated when state data exists.
                        target.binding?.noContentView?.let { noContentView ->
                            noContentView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                topMargin = carouselBannerHeight
                            }
                        }
                    }

                    // Called with null state data as well, in which case the margin step above is
                    // skipped.
                    target.binding?.noContentView?.setStateData(stateData, NoContentActionHandler(target))
                }
            }
            3 -> {
                target as FragmentFeedbackBinding
                val customizedViewPagerChangeListener = argument as FeedbackFragment
                (target.pager as ViewPager2).registerOnPageChangeCallback(FeedbackPageChangeListener(customizedViewPagerChangeListener))
            }
            else -> {
                // Reached by any kind outside 0 to 3, including negative values.
                target as ReviewsFragment
                val feedbackData = argument as Resource<*>
                // The list cast is unchecked, and a null data field submits null.
                target.adapter.submitList(feedbackData.data as List<Nothing>?)
            }
        }
    }
}
