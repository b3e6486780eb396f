/*
 * Lets the list filter adapter filter only once the screen reports that its text was edited.
 */
package com.zomato.ui.lib.organisms.snippets.dropdown

import com.zomato.ui.lib.utils.ListFilterAdapter

class DropdownAdapterCallback(private val screen: DropdownScreen) : ListFilterAdapter.FilterInteraction {
    override fun isFilterEnabled(): Boolean = screen.isTextEdited
}
