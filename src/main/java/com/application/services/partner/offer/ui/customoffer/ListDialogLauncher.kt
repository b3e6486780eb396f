/*
 * Opens a ListSelectionDialog that pairs the view model's current section items with the given
 * list.
 */
package com.application.services.partner.offer.ui.customoffer

import com.application.services.uikit.customviews.dialog.ListSelectionDialog

class ListDialogLauncher(private val fragment: CustomOffersFragment) : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        val context = fragment.requireContext()
        // The cast throws if sectionItems holds null or a non-list.
        ListSelectionDialog(context, fragment.viewModel.sectionItems.value as List<*>, list, 0.9f)
            .show()
    }
}
