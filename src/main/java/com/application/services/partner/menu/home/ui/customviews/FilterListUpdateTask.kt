/*
 * Re-submits the filter list to the strip's adapter when run, first with null and then with the
 * item's filters list; if the adapter isn't a ListAdapter, nothing happens.
 */
package com.application.services.partner.menu.home.ui.customviews

import com.application.services.partner.menu.databinding.FilterItemBinding
import com.application.services.partner.menu.home.ui.renderer.FiltersListRVData
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter

class FilterListUpdateTask(private val binding: FilterItemBinding, private val item: FiltersListRVData) : Runnable {

    override fun run() {
        (binding.filtersList.adapter as? ListAdapter)?.apply {
            submitList(null)
            submitList(item.filtersList)
        }
    }
}
