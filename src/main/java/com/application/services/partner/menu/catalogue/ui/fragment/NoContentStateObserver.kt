/*
 * Ignores the no-content state it receives, null included, and only calls observeSuggestions on
 * the picker fragment.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData

class NoContentStateObserver(
    private val fragment: MenuInfoSuggestionsPickerFragment
) : Function1<NoContentViewStateData?, Unit> {
    override fun invoke(it: NoContentViewStateData?) {
        fragment.observeSuggestions()
    }
}
