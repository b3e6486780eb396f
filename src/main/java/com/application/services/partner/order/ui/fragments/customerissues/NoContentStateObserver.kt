package com.application.services.partner.order.ui.fragments.customerissues

import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.order.ui.fragments.FragmentStateObserver

/**
 * Updates the empty state view and offers a retry only for states 2, 8 and 1. Other states,
 * including null, get no retry.
 */
class NoContentStateObserver(private val fragment: ComplaintsTipsFragment) : (Int?) -> Unit {
    override fun invoke(state: Int?) {
        // Only these states offer a retry that reloads the data
        val clickHandler = when (state) {
            2, 8, 1 -> { _: Int ->
                val viewModel = fragment.viewModel
                // Each retry starts a fresh load, observed for the lifetime of the fragment's
                // view.
                viewModel.getComplaintsTips()
                    .observe(fragment.viewLifecycleOwner, FragmentStateObserver(fragment, 5))
            }
            else -> null
        }
        fragment.binding?.emptyStateView?.updateContent(state, pListener = clickHandler)
    }
}
