/*
 * Feeds each list it receives into the fragment's listAdapter through submitList, replacing the
 * displayed items.
 */
package com.application.services.partner.support.ui.fragments

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class OutletInfoListObserver(val fragment: OutletInfoFragment) : (List<ListItem>) -> Unit {

    override fun invoke(list: List<ListItem>) {
        fragment.listAdapter.submitList(list)
    }
}
