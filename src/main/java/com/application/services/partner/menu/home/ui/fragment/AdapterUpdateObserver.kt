/*
 * Observes two kinds of LiveData for ManageVariantsStockFragment's adapter, chosen by type: 0
 * replaces the whole list from a resource, and any other value refreshes one row with a payload.
 */
package com.application.services.partner.menu.home.ui.fragment

import androidx.lifecycle.Observer
import com.application.services.partner.data.Resource

class AdapterUpdateObserver(
    private val fragment: ManageVariantsStockFragment,
    private val type: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val data = (value as Resource<List<com.application.services.uikit.utils.recyclerview.data.list.ListItem>>).let {
                    // Loading or error resources, and successful ones with null data, leave the
                    // current list as it is.
                    if (it.status != Resource.Status.SUCCESS) return
                    it.data ?: return
                }
                fragment.adapter?.submitList(data)
            }

            else -> {
                val pair = value as Pair<Any?, Int?>
                fragment.adapter?.notifyItemChanged(pair.second ?: -1, pair.first)
            }
        }
    }
}
