package com.application.services.partner.order.ui.fragments.timeout

import androidx.core.view.isVisible
import androidx.lifecycle.Observer

/**
 * The timeout screen's connection state (BaseViewModel.connectionStateEvents, set after each
 * fetch): null shows the list, any other value the no-content view of that type.
 */
class ErrorStateHandler(private val fragment: TimeoutFragment) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        val binding = fragment.binding ?: return
        binding.ncv.updateContent(value)
        binding.rvList.isVisible = value == null
    }
}
