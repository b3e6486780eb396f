/*
 * Lets a list filter adapter ask whether filtering is on, answering with the bottom sheet's
 * searchPending.
 */
package com.zomato.ui.lib.organisms.snippets.dropdown

import com.zomato.ui.lib.utils.ListFilterAdapter

class DropdownStateProvider(private val parent: DropdownBottomSheet): ListFilterAdapter.FilterInteraction {
    override fun isFilterEnabled(): Boolean {
        return parent.searchPending
    }
}
