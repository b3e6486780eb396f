/*
 * Adapts the fragment's delete-confirmation prompt into a one-argument function, ignoring the
 * passed item data even when it is null.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import com.application.services.partner.menu.home.ui.model.MenuItemRVData

class MenuItemUpdateCallback(val fragment: EditCatalogueFragment) : Function1<MenuItemRVData?, Unit> {
    override fun invoke(data: MenuItemRVData?) {
        fragment.showDeleteConfirmation()
    }
}
