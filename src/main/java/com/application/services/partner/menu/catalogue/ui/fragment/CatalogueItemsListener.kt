/*
 * Callback that receives the whole updated list of catalogue items.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

interface CatalogueItemsListener {
    fun onItemsUpdated(items: List<ListItem>)
}
