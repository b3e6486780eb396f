/*
 * Handles the back click on the add-variant screen: unsaved changes open a confirmation dialog,
 * and otherwise the parent back stack is popped unless its state is already saved.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View

class AddVariantClickHandler(
    private val fragment: AddVariantFragment
) : Function2<View, View, Unit> {

    override fun invoke(view: View, clickedView: View) {
        if (this.fragment.hasUnsavedChanges == true) {
            this.fragment.showUnsavedChangesDialog()
        } else if (!this.fragment.getParentFragmentManager().isStateSaved()) {
            this.fragment.getParentFragmentManager().popBackStack()
        }

    }
}
