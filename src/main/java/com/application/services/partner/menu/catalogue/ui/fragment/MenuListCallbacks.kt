/*
 * Adds list-level hooks on top of the item action listener, for a host that reacts to changes in a
 * whole menu list.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

interface MenuListCallbacks : ItemActionListener{

    fun onListRefreshed()

    fun onItemSelected(item: ListItem)

    fun onListCleared()
}
