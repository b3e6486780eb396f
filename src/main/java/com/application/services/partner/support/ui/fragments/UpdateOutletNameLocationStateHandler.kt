/*
 * Applies a location input mode to the footer of the outlet name and location screen. Each call
 * first resets every footer control to enabled with normal colors. It then disables one group by
 * state: 1 disables the location URL input and clears any text, 2 disables the coordinate fields
 * and both detect buttons. Null or any other state leaves everything enabled, and the call returns
 * early when the binding or footer binding is absent.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.partner.R
import com.application.services.partner.support.databinding.locationUrlLabel
import com.application.services.partner.support.databinding.locationUrlSubtitle
import com.application.services.partner.support.databinding.locationUrlInputDummyView
import com.application.services.partner.support.databinding.locationUrlInput
import com.application.services.partner.support.databinding.coordinatesLabel
import com.application.services.partner.support.databinding.latitudeInput
import com.application.services.partner.support.databinding.longitudeInput
import com.application.services.partner.support.databinding.detectLocationButton
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setButtonState
import android.view.View

internal class UpdateOutletNameLocationStateHandler(
    private val fragment: UpdateOutletNameLocationFragment
) : (Int?) -> Unit {

    override fun invoke(state: Int?) {
        val binding = fragment.binding ?: return
        val footerBinding = binding.footerBinding ?: return

        // Colors are resolved on each call: primary for input text, disabled for locked controls,
        // and primary variant for labels.
        val primary = AppContextHolder.getColor(R.color.textColorPrimary)
        val disabled = AppContextHolder.getColor(R.color.textColorDisabled)
        val onBackground = AppContextHolder.getColor(R.color.textColorPrimaryVariant)

        // Resetting first matters when switching modes: without it, going from 2 to 1 would leave
        // the coordinates disabled as well.
        footerBinding.locationUrlLabel.setTextColor(onBackground)
        footerBinding.locationUrlSubtitle.setTextColor(onBackground)
        footerBinding.locationUrlInputDummyView.visibility = View.GONE
        footerBinding.locationUrlInput.isEnabled = true
        footerBinding.coordinatesLabel.setTextColor(onBackground)

        footerBinding.latitudeInput.isEnabled = true
        footerBinding.latitudeInput.editText.setTextColor(primary)

        footerBinding.longitudeInput.isEnabled = true
        footerBinding.longitudeInput.editText.setTextColor(primary)

        footerBinding.detectLocationButton.setButtonState(true)
        footerBinding.detectLocationMapsButton.setButtonState(true)

        when (state) {
            1 -> {
                footerBinding.locationUrlLabel.setTextColor(disabled)
                footerBinding.locationUrlSubtitle.setTextColor(disabled)
                // The dummy view is shown only while the URL input is disabled.
                footerBinding.locationUrlInputDummyView.visibility = View.VISIBLE
                // Text is cleared only when non-blank, so an already empty field is not rewritten.
                if (!footerBinding.locationUrlInput.editText.text?.toString()
                        .isNullOrBlank()
                ) {
                    footerBinding.locationUrlInput.editText.setText("")
                }
                footerBinding.locationUrlInput.isEnabled = false
            }

            // Mode 2 disables manual coordinates and both detect buttons while leaving the URL
            // input enabled.
            2 -> {
                footerBinding.coordinatesLabel.setTextColor(disabled)
                footerBinding.latitudeInput.isEnabled = false
                footerBinding.latitudeInput.editText.setTextColor(disabled)
                footerBinding.longitudeInput.isEnabled = false
                footerBinding.longitudeInput.editText.setTextColor(disabled)
                footerBinding.detectLocationButton.setButtonState(false)
                footerBinding.detectLocationMapsButton.setButtonState(false)
            }
        }
    }
}
