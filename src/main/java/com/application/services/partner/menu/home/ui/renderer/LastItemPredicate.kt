/*
 * Tells whether a position is the last one in the adapter of the filters list.
 */
package com.application.services.partner.menu.home.ui.renderer

import com.application.services.partner.menu.databinding.FilterItemBinding

internal class LastItemPredicate(private val binding: FilterItemBinding) : Function1<Int, Boolean> {

    override fun invoke(position: Int): Boolean {
        // With 5 items only position 4 matches; with no adapter the left side is null, so the
        // result is false.
        return binding.filtersList.adapter?.itemCount?.minus(1) == position
    }
}
