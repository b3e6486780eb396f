package com.application.services.partner.menu.home.ui.model

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * A row of the item comments sheet that wraps one value ([initialItem], read back as [value]) with
 * the row's background colour and padding, so a refreshed value keeps the row's look.
 */
data class MenuItemTextData<T>(
    val initialItem: T,
    val backgroundColor: Int? = null,
    val padding: Int? = null,
) : ListItem {
    val value: T
        get() = initialItem
}
