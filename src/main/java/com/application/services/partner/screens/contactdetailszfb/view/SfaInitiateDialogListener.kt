/*
 * On a dialog button press, starts SFA initiation through the view model, feeds its states to
 * SfaStateObserver, then closes the dialog.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import com.application.services.partner.screens.contactdetailszfb.viewmodel.initiateSfa
import com.application.services.uikit.customviews.MaterialDialog

class SfaInitiateDialogListener(
        private val fragment: ZFBEditContactDetailsFragment,
        private val dialog: MaterialDialog
) : MaterialDialog.OnButtonClickListener {
    override fun onClick(which: Int) {
        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        fragment.viewModel?.let { viewModel ->
            viewModel.initiateSfa().observe(
                fragment.viewLifecycleOwner,
                SfaStateObserver(fragment)
            )
        }

        dialog.dismiss()
    }
}
