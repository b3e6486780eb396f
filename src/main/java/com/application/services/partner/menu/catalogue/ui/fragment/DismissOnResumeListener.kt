/*
 * Button listener for a MaterialDialog that ignores which button was pressed and closes the dialog
 * if the fragment's lifecycle is resumed at click time.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import androidx.lifecycle.Lifecycle
import com.application.services.uikit.customviews.MaterialDialog

class DismissOnResumeListener(fragment: EditCatalogueFragment, private val materialDialog: MaterialDialog) : MaterialDialog.OnButtonClickListener {
    /**
     * Held under its base type; only its lifecycle is read.
     */
    val fragment: MenuEditBaseFragment = fragment

    override fun onClick(which: Int) {
        //Dismiss only while the fragment is resumed
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            materialDialog.dismiss()
        }
    }
}
