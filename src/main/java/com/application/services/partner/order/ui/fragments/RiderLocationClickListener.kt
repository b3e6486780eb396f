/*
 * Retry action for the rider location screen: it restarts the view model's polling and hides the
 * error card. The card is hidden even when the view model is null.
 */
package com.application.services.partner.order.ui.fragments

import android.view.View
import com.application.services.partner.order.databinding.FragmentRiderLocationBinding
import kotlin.jvm.internal.Lambda

class RiderLocationClickListener(
    private val fragment: RiderLocationFragment,
    private val binding: FragmentRiderLocationBinding
) : Lambda<Unit>(2), Function2<View, View, Unit> {
    override fun invoke(view: View, eventViewTag: View) {
        fragment.viewModel?.restartPolling()
        binding.cardError.visibility = View.GONE
    }
}
