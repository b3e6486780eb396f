/*
 * Lets SpacingDecoration look up per-position spacing from the filters bottom sheet's adapter,
 * using whatever Spacing the item at that position exposes.
 */
package com.zomato.android.zcommons.filters.bottomsheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration

class RecyclerSpacingProvider(
    private val bottomSheet: FiltersBottomSheet
) : SpacingDecoration.SpacingConfigProvider {
    /**
     * Gives null when the sheet has no adapter or the item is not a SpacingWrapper, so that
     * position gets no spacing config.
     */
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): Spacing? = (bottomSheet.adapter?.getItem(position) as? SpacingWrapper)?.getSpacingData()
}
