/*
 * Maps debounced taps on the three response buttons to integer action codes, passed to the
 * listener held by the given TapType.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.view.View
import com.application.services.partner.order.databinding.ItemResponseButtonsBinding
import com.application.services.uikit.utils.DebouncedOnClickListener

class ResponseButtonClickListener(
    private val binding: ItemResponseButtonsBinding,
    private val listener: TapType
) : DebouncedOnClickListener() {
    override fun onDebouncedClick(v: View) {
        // Views are matched by identity with the binding's buttons: first gives 8, second 11 and
        // third 12, while any other view does nothing.
        when (v) {
            binding.firstButton -> {
                listener.listener.onButtonAction(8)
            }

            binding.thirdButton -> {
                listener.listener.onButtonAction(12)
            }

            binding.secondButton -> {
                listener.listener.onButtonAction(11)
            }
        }
    }
}
