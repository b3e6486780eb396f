/*
 * Passes items to the fragment's adapter, and does nothing while that adapter is null.
 */
package com.application.services.partner.menu.menuscore.ui

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class ListSubmitter(val fragment : MenuBoosterPackPurchaseFragment) : ((List<ListItem>?) -> Unit) {
    override fun invoke(items: List<ListItem>?) {
        fragment.adapter?.submitList(items)
    }
}
