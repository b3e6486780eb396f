/*
 * Resets the attachment part of the ticket form on a click. It drops the chosen file URI and name
 * from the view model and hides and empties the subtitle and icon. When upload is required, it
 * also disables the action button.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.uikit.utils.setButtonState
import com.zomato.sushilib.atoms.buttons.SushiButton

class ResetTicketFormClickHandler(private val fragment: RaiseSupportTicketFragment) : Function2<View, View?, Unit> {
    override fun invoke(view: View, clickView: View?) {
        val viewModel = fragment.viewModel
        if (viewModel != null) {
            viewModel.selectedUri = null
            viewModel.selectedFileNameLiveData.setValue(null)
        }
        val binding = fragment.binding
        binding?.subtitleText?.visibility = View.GONE
        binding?.iconImage?.visibility = View.GONE
        binding?.subtitleText?.text = ""

        if (fragment.fileUpload) {
            val actionButton = binding?.actionButton as SushiButton?
            if (actionButton != null) {
                setButtonState(actionButton, false)
            }
        }
    }
}
