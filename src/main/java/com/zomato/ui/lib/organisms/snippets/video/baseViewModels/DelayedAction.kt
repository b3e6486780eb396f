/*
 * Runs one deferred UI or scheduling step chosen by kind, casting target to the type that step
 * needs; a target of any other type throws ClassCastException. Kinds 0 to 3 each have a branch,
 * and every other value, negative ones included, refits a payment options sheet.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2ViewHolder
import com.zomato.ui.lib.organisms.snippets.viewpager2.indicator.DefaultViewPager2Indicator
import io.grpc.internal.ScheduledTaskHolder
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsBottomSheet

class DelayedAction(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val vm = target as VideoViewModel
                // The ready flag is cleared before restarting, so a repeated run restarts playback
                // only once.
                if (vm.isPlaybackReady()) {
                    vm.setPlaybackReady(false)
                    vm.restartPlayback()
                    vm.overlayAnimator?.alpha = 0f
                }
            }

            1 -> {
                val holder = target as ViewPagerSnippetType2ViewHolder
                holder.rootView
                    ?.animate()
                    ?.scaleX(1f)
                    ?.scaleY(1f)
                    ?.setDuration(50)
                    ?.start()
            }

            2 -> {
                val indicator = target as DefaultViewPager2Indicator
                val fallbackRadius = indicator.resources.getDimension(R.dimen.sushi_corner_radius_large)
                // Integer halving: height 40 gives 20f, while height 0 or 1 gives 0 and falls back
                // to the large corner radius.
                val desiredRadius = (indicator.height / 2).toFloat().takeIf { it > 0f }
                ViewUtils.applyCornerRadius(desiredRadius ?: fallbackRadius, indicator.bgColor, indicator)
            }

            3 -> {
                val session = target as ScheduledTaskHolder
                session.pendingHandle?.let { handle ->
                    if (!handle.runnable.cancelled && !handle.runnable.started) {
                        handle.cancel()
                    }
                }
                session.task = null
            }

            else -> {
                val sheet = target as PaymentOptionsBottomSheet
                PaymentOptionsBottomSheet.refitDialogHeight(sheet)
            }
        }
    }
}
