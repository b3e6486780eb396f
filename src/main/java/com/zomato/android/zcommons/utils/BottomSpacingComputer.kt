/*
 * Returns the bottom spacing for the item at an index, or null when that item is not a
 * BottomSpacingProvider. An item whose spacing is still disabled is first filled in by
 * SnippetSpacingHelper.applyBottomSpacing, which may copy spacing from the disabled items that
 * follow it.
 */
package com.zomato.android.zcommons.utils

import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.lib.organisms.snippets.helper.BottomSpacingProvider

class BottomSpacingComputer(private val adapter: ItemAdapter) :
    (Int, Int, Int, (Int) -> Int) -> Int? {
    override fun invoke(
        index: Int,
        orientation: Int,
        lastIndex: Int,
        bottomSpacingLambda: (Int) -> Int
    ): Int? {
        return (adapter.getItem(index) as? BottomSpacingProvider)?.let {
            if (it.isBottomSpacingEnabled()) {
                it.getBottomSpacing()
            } else {
                SnippetSpacingHelper.applyBottomSpacing(adapter, index, lastIndex, bottomSpacingLambda)
                // applyBottomSpacing has just stored a value on this same item and switched its
                // spacing on, so this read returns the value it computed or copied.
                it.getBottomSpacing()
            }
        }
    }

}
