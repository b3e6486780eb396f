package com.application.services.partner.order.ui.fragments.ordersv2

import com.application.services.uikit.utils.recyclerview.data.list.KeyedListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItemGroup

/** Handles form-element list items via the form element use case, which runs the update on the Default dispatcher. */
private suspend fun OrdersViewModel.handleFormElement(item: KeyedListItem) {
    // Only items that are both a ListItem and a ListItemGroup are forwarded; anything else is
    // ignored.
    if (item is ListItem && item is ListItemGroup) {
        formElementUseCase.updateFormElement(item, false)
    }
}
