/*
 * Runs one deferred action on a fragment, chosen by an integer id, with the fragment cast to the
 * type that action needs. Id 0 hands off to a FragmentActionRunnable, id 1 hides a bottom sheet,
 * and any other id moves a ViewPager2 to its second page.
 */
package com.application.services.partner.order.ui.fragments

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.order.ui.fragments.reviews.FeedbackFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

class FragmentDeferredAction(
    private val fragment: Fragment,
    private val actionId: Int
) : Runnable {
    override fun run() {
        when (actionId) {
            // Posted onto the sheet container's queue; if the binding or container is null,
            // nothing is posted.
            0 -> {
                (fragment as ExtraRiderBottomSheetV2)
                    .binding?.sheetContainer?.post(
                        FragmentActionRunnable(
                            fragment,
                            0
                        )
                    )
            }

            1 -> {
                with(fragment as NewOrdersListFragment) {
                    // Hideable must be set before the state, because a non-hideable behavior does
                    // not accept STATE_HIDDEN.
                    bottomSheetBehavior?.isHideable = true
                    bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }

            else -> {
                ((fragment as FeedbackFragment)
                    .binding?.viewPager as ViewPager2?)?.setCurrentItem(
                        1,
                        true
                    )
            }
        }
    }
}
