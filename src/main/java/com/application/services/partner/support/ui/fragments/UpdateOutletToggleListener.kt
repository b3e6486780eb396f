/*
 * When the toggle changes, resets the fragment's attachment state, then enables the submit button
 * only if the view model's canProceed allows the new checked value.
 */
package com.application.services.partner.support.ui.fragments

import android.widget.CompoundButton

class UpdateOutletToggleListener(private val fragment: UpdateOutletNameLocationFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.resetAttachmentState()
        val binding = fragment.binding
        if (binding != null) {
            binding.submitButton.setEnabled(fragment.viewModel.canProceed(isChecked))
        }
    }
}
