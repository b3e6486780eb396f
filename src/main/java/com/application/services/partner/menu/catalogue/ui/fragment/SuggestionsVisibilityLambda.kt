/*
 * Shows the suggestions view when given true and sets it to GONE for false or null; with no
 * binding, nothing changes.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.view.View

/** Toggles suggestions list visibility. */
class SuggestionsVisibilityLambda(
    private val fragment: MenuInfoSuggestionsPickerFragment,
) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        fragment.binding?.suggestionsView?.visibility = if (it == true) View.VISIBLE else View.GONE
    }
}
