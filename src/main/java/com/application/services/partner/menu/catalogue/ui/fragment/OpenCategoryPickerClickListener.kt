/*
 * Opens the category suggestion picker from the create-category screen. It first clears focus from
 * the form so that no field stays in edit while the picker is shown.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment

class OpenCategoryPickerClickListener(
    private val fragment: CreateCategoryFragment
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        fragment.binding?.root?.clearFocus()
        fragment.menuViewModel.value?.run {
            // With no view model, the lock state is null and the picker gets false.
            isFieldLocked("CATEGORY", null)
        }.let { isLocked ->
            val pickerFragment: Fragment = MenuInfoSuggestionsPickerFragment.newInstance(
                entityType = "CATEGORY",
                propertyName = null,
                isLocked ?: false
            )

            fragment.showFragmentInActivity(pickerFragment)
        }
    }
}
