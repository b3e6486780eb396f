/*
 * Switches the fragment's Save button between two states. Enabled, it has a blue colour and a
 * debounced click that calls onSaveClicked. Disabled, it has a tertiary colour and an empty click.
 * Afterwards it records whether there are unsaved changes.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.setOnDebouncedClickListener

/** Toggles the Save button. */
class ToggleSaveStateCoroutine(
    private val fragment: EditCatalogueFragment,
    private val saveRequested: Boolean,
) {
    fun invoke() {
        val binding = fragment.binding ?: return
        val saveButton = binding.btnSave ?: return
        val vm = fragment.viewModel

        // Enabled only when a save is requested, the view model exists and its catalogue helper
        // reports review as enabled. Every other case disables the button.
        if (saveRequested && vm != null && vm.catalogueHelper?.isReviewEnabled() == true) {
            // Only update listener if not already focusable
            if (!saveButton.isFocusableInTouchMode()) {
                saveButton.setFocusableInTouchMode(true)
                val context = AppContextHolder.mContext
                val color = context.getResources().getColor(com.application.services.partner.R.color.sushi_blue_500, context.getTheme())
                saveButton.setButtonColor(color)
                saveButton.setOnDebouncedClickListener { fragment.onSaveClicked() }
                saveButton.setOnFocusChangeListener(RecyclerItemView())
            }
        } else {
            // Disable save button
            saveButton.setFocusableInTouchMode(false)
            val context = AppContextHolder.mContext
            val color = context.getResources().getColor(com.application.services.partner.R.color.colorTertiaryVariant, context.getTheme())
            saveButton.setButtonColor(color)
            saveButton.setOnDebouncedClickListener { }
        }

        // Once true, hasUnsavedChanges stays true. From null or false, it takes the value of
        // saveRequested.
        if (fragment.hasUnsavedChanges != true) {
            fragment.hasUnsavedChanges = saveRequested
        }
    }
}
