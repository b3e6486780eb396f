package com.application.services.partner.menu.catalogue.ui.fragment

import androidx.lifecycle.Lifecycle
import com.application.services.uikit.customviews.MaterialDialog

class BottomSheetDismissCallback(val fragment: EditCatalogueFragment, val dialog:
MaterialDialog
) :
    MaterialDialog.OnButtonClickListener {
    override fun onClick(which: Int) {
        // Nothing happens unless the fragment is resumed, which keeps dismissal and back
        // navigation off a stopped fragment.
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            dialog.dismiss()
            // The back stack is only touched when the state is not saved yet.
            if (!fragment.parentFragmentManager.isStateSaved) {
                fragment.parentFragmentManager.popBackStack()
            }
        }
    }
}
