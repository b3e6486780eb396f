/*
 * Enables the submit button only when the input holds non-blank text; for example "  " keeps it
 * disabled and "a" enables it.
 */
package com.application.services.partner.support.screens.raiseticketbs

import com.application.services.partner.support.databinding.CheckoutFormBinding
import com.application.services.uikit.utils.setButtonState

class SubmitEnabledLambda(private val binding: CheckoutFormBinding) : Function1<String, Unit> {
    override fun invoke(text: String) {
        binding.raiseTicketActionButton.setButtonState(isEnabled = text.isNotBlank())
    }
}
