package com.zomato.ui.lib.organisms.snippets.rescards.v2type10

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration

/**
 * Spacing of a res card's inner list: each item gives its own spacing when it carries one
 * (SpacingWrapper); other items, or a missing adapter, keep the default offsets.
 */
class AdapterSpacingProvider(
    private val adapter: ItemAdapter?,
    context: Context
) : SpacingDecoration.SpacingConfigProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): Spacing? =
        (adapter?.getItem(position) as? SpacingWrapper)?.getSpacingData()
}
