package com.application.services.partner.support.ui.fragments

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import androidx.core.view.isVisible

class SearchLocationListUpdater(
    private val sheet: SearchLocationBottomSheet
) : (List<*>) -> Unit {
    override fun invoke(list: List<*>) {
        sheet.adapter.submitList(list.filterIsInstance<ListItem>())
        // The empty view is visible only while the list has no items.
        sheet.binding?.emptyView?.isVisible = list.isEmpty()
    }
}
