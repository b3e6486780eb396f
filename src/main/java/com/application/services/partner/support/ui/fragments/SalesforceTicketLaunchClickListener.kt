/*
 * Click handler that gets a file-chooser intent from the fragment's view model and launches it
 * through the fragment's result launcher. It does nothing when either one is null.
 */
package com.application.services.partner.support.ui.fragments

import android.view.View
import com.application.services.partner.support.ui.viewmodels.SalesForceViewModel

class SalesforceTicketLaunchClickListener(private val fragment: SalesforceTicketDetailFragment) : Function2<View, View, Unit> {
    override fun invoke(view: View, clickedView: View) {
        val viewModel = fragment.viewModel
        if (viewModel != null) {
            val intent = viewModel.createFileChooserIntent(null)
            fragment.resultLauncher?.launch(intent, null)
        }
    }
}
