/*
 * Sends a new list to the coverage fragment's adapter and then posts a deferred fragment action
 * onto its recycler view.
 */
package com.application.services.partner.menu.home.ui.fragment

import com.application.services.partner.menu.catalogue.ui.fragment.DeferredFragmentAction
import com.application.services.uikit.utils.recyclerview.data.list.ListItemData

class MenuItemCoverageListObserver(private val fragment: MenuItemInfoCoverageFragment) : (List<ListItemData>?) -> Unit {
    override fun invoke(it: List<ListItemData>?) {
        // A null list skips both the adapter update and the posted action.
        if (it != null) {
            with(fragment) {
                adapter?.submitList(it)
                // Posting runs the action later on the view's UI thread, after the current work is
                // done.
                binding?.recyclerView?.post(DeferredFragmentAction(this, 4))
            }
        }
    }
}
