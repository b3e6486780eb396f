/*
 * Launches the fragment's upload launcher with the view model's default file chooser intent.
 * Nothing happens while the launcher is null.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.support.ui.viewmodels.SalesForceViewModel

class SupportBankDetailsClickHandler(private val fragment: SupportBankDetailsFragment) : (View, View) -> Unit {
    override fun invoke(view: View, clicked: View) {
        fragment.uploadLauncher?.launch(fragment.bankDetailsViewModel.createDefaultFileChooserIntent())
    }
}
