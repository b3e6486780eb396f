package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

/** The variant rows' callbacks: the list changed, a row was picked, the list was cleared. */
interface VariantItemListener : ItemActionListener {
    fun onListRefreshed()

    fun onItemSelected(item: ListItem?)

    fun onListCleared()
}
