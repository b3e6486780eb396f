/*
 * Pushes a list that arrives as an untyped value into the details fragment's adapter. A null value
 * or a missing adapter is ignored.
 */
package com.application.services.partner.statistics.view

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class ResGrowthListSubmitter(private val fragment: ResGrowthDetailsFragment) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        (p1 as List<ListItem>?)?.let {
            fragment.listAdapter?.submitList(it)
        }
    }
}
