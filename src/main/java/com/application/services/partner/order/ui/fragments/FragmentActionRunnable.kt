/*
 * Runs one deferred UI action on a fragment, chosen by the integer action. Each branch casts the
 * fragment to one concrete type, so the caller must pair the action with the matching fragment or
 * the cast throws ClassCastException. Action 4 restarts a timed progress animation whose listeners
 * update the bar and react to its end.
 */
package com.application.services.partner.order.ui.fragments

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.application.services.partner.order.ui.fragments.customerissues.RealtimeComplaintRefundBottomSheet
import com.application.services.partner.order.ui.fragments.customerissues.RefundDataLoader
import com.application.services.partner.order.ui.fragments.customerissues.ProgressAnimatorUpdater
import com.application.services.partner.order.ui.fragments.customerissues.RefundSheetAnimatorListener
import com.application.services.partner.order.ui.fragments.customerissues.AnimatorEndCallbackListener
import com.application.services.partner.order.ui.fragments.reviews.ReviewDetailFragment
import com.application.services.partner.utils.AppUtils2
import java.util.concurrent.TimeUnit

class FragmentActionRunnable(
    private val fragment: Fragment,
    private val action: Int,
) : Runnable {
    override fun run() {
        when (action) {
            0 -> with(fragment as ExtraRiderBottomSheetV2) {
                updateRootView(binding?.rootView)
            }

            1 -> with(fragment as OOSCallCustomerFragment) {
                refreshView()
            }

            2 -> {
                val fragment = (fragment as OrderListFragment)
                fragment.binding?.messageText?.isVisible = false
            }

            3 -> with(fragment as RejectBottomSheetFragment) {
                // The stack is emptied before showReasons, so the reasons start from an empty
                // stack.
                stateStack.clear()
                showReasons()
            }

            4 -> with(fragment as RealtimeComplaintRefundBottomSheet) {
                // The loader is built here but is only handed to the end-callback listener below.
                val refundDataLoader = RefundDataLoader(fragment)
                binding?.pbRefund?.apply {
                    // Stop and clear the previous animator
                    animator?.cancel()
                    animator?.removeAllUpdateListeners()
                    animator?.removeAllListeners()

                    // The bar's max and the animator's range both equal the current width in
                    // pixels, so the final animated value fills the bar exactly. A width of 0
                    // gives an empty range.
                    max = width
                    animator = ValueAnimator.ofInt(0, width)
                    // A linear interpolator makes the progress grow evenly over the whole wait.
                    animator?.interpolator = LinearInterpolator()
                    animator?.startDelay = 0L
                    // The wait time comes from the screen data and falls back to 3 seconds. For
                    // example, timeToWaitInSec = 5 gives 5000 ms.
                    animator?.duration =
                        TimeUnit.SECONDS.toMillis(
                            refundUiData?.refundActionScreenData?.timeToWaitInSec
                                ?: 3L
                        )
                    animator?.addUpdateListener(
                        ProgressAnimatorUpdater(this, 1)
                    )
                    animator?.addListener(RefundSheetAnimatorListener(sheet = fragment))
                    animator?.addListener(AnimatorEndCallbackListener(callback = refundDataLoader))
                    animator?.start()
                }
            }

            else ->
                with(fragment as ReviewDetailFragment) {
                    // Reached for any action outside 0 to 4, negative values included.
                    AppUtils2.showKeyboard(
                        requireActivity(),
                        binding?.searchInput
                    )
                }
        }
    }
}
