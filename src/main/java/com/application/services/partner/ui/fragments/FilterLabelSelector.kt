/*
 * Maps a filter item to its title text, or to an empty string when the title is null.
 */
package com.application.services.partner.ui.fragments

import com.application.services.partner.data.model.order.FilterTypeItem

internal class FilterLabelSelector : (FilterTypeItem) -> CharSequence {

    companion object {
        /**
         * Shared stateless instance, used as joinToString's transform.
         */
        val instance = FilterLabelSelector()
    }

    override fun invoke(it: FilterTypeItem): CharSequence = it.title?.toString() ?: ""
}
