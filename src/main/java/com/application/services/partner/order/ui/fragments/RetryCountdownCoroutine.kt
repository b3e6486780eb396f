/*
 * Counts down a retry timer once per second and shows the remaining count in the error card's
 * retry text. When the count runs out, it hides the error card and restarts the view model's
 * polling.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.order.databinding.FragmentRiderLocationBinding
import com.application.services.uikit.utils.AppContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.jvm.internal.Ref

internal suspend fun CoroutineScope.runRetryCountdown(
    retryCounter: Ref.IntRef,
    binding: FragmentRiderLocationBinding,
    fragment: RiderLocationFragment
) {
    // The shared counter is decremented in place, so a start of 3 shows 3, 2 and 1 over about
    // three seconds. A start of 0 or less skips straight to hiding the card.
    while (retryCounter.element > 0 && isActive) {
        binding.retryText.text = AppContextHolder.mContext.resources.getQuantityString(R.plurals.retrying_in, retryCounter.element, retryCounter.element)
        retryCounter.element--
        delay(1000)
    }
    binding.cardError.visibility = View.GONE
    fragment.viewModel?.restartPolling()
}
