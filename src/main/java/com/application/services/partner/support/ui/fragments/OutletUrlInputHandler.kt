/*
 * Handles each text change of the outlet URL input. It stores the text in the view model, shows
 * the Google Maps link view when the view model recognises one, sets or clears the field error,
 * and enables submit from the view model's overall check.
 */
package com.application.services.partner.support.ui.fragments

import androidx.core.view.isVisible
import com.application.services.partner.support.databinding.SupportFormBinding
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.AppContextHolder

class OutletUrlInputHandler(
    private val binding: SupportFormBinding,
    private val fragment: UpdateOutletNameLocationFragment
) : (String) -> Unit {

    override fun invoke(input: String) {
        fragment.viewModel.websiteUrl = input
        val isGoogleLink = fragment.viewModel.isGoogleMapsLink()
        binding.googleMapsLink.isVisible = isGoogleLink

        // Blank input and map links never get an error.
        binding.inputEmail.error = if (input.isNotBlank() && !isGoogleLink && !fragment.viewModel.isUrlValid()) {
            AppContextHolder.appContext.resources.getString(R.string.please_enter_proper_url)
        } else {
            null
        }
        fragment.binding?.submitButton?.isEnabled = fragment.viewModel.isInputValid(false)
    }
}
