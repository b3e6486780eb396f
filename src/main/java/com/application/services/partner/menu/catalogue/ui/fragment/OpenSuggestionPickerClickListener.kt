/*
 * Opens the suggestion picker for the entity type and subtype named by the tapped editor action,
 * after clearing focus from the form. A null action does nothing.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import androidx.fragment.app.Fragment
import com.application.services.partner.menu.home.ui.HomeAction.EntityAction

class OpenSuggestionPickerClickListener(
    private val fragment: EditCatalogueFragment
) : Function1<EntityAction?, Unit> {
    override fun invoke(p1: EntityAction?) {
        p1?.let { action ->
            fragment.binding?.root?.clearFocus()
            val entityType = action.entityType
            val entitySubtype = action.entitySubtype
            // The lock state feeds enableSuggestions directly, so a locked field opens the picker
            // with suggestions on, and a missing view model turns them off.
            val isLocked =
                fragment.menuViewModel?.isFieldLocked(entityType, entitySubtype) ?: false
            val pickerFragment: Fragment = MenuInfoSuggestionsPickerFragment.newInstance(
                entityType = entityType,
                propertyName = entitySubtype,
                enableSuggestions = isLocked
            )

            fragment.showFragmentInActivity(pickerFragment)
        }
    }
}
