/*
 * Opens the sub-category suggestion picker from the create-category screen, after clearing focus
 * from the form.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View
import androidx.fragment.app.Fragment

class OpenSubCategoryPickerClickListener(
    private val fragment: CreateCategoryFragment
) : Function2<View, View, Unit> {
    override fun invoke(p1: View, p2: View) {
        fragment.binding?.root?.clearFocus()
        fragment.menuViewModel.value?.run {
            // This field's lock state becomes the picker's third argument, and a missing view
            // model gives null, which becomes false.
            isFieldLocked("SUB_CATEGORY", null)
        }.let { isLocked ->
            val pickerFragment: Fragment = MenuInfoSuggestionsPickerFragment.newInstance(
                entityType = "SUB_CATEGORY",
                propertyName = null,
                isLocked ?: false
            )

            fragment.showFragmentInActivity(pickerFragment)
        }
    }
}
