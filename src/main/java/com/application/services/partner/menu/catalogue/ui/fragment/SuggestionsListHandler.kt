/*
 * Shows the given items in the picker's adapter, keeping only ListItem entries and ignoring the
 * pair's second value.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class SuggestionsListHandler(val fragment: MenuInfoSuggestionsPickerFragment) : (Pair<List<Any?>, Any?>) -> Unit {
    override fun invoke(pair: Pair<List<Any?>, Any?>) {
        fragment.adapter?.submitList(pair.first.filterIsInstance<ListItem>())
    }
}
