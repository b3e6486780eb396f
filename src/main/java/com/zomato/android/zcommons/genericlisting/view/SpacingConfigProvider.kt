/*
 * Supplies per-position spacing from the fragment adapter's item. Items implementing
 * SpacingWrapper return their own Spacing data. Any other item, or a missing adapter, gives null.
 */
package com.zomato.android.zcommons.genericlisting.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration

class SpacingConfigProvider(val fragment: GenericListingFragment) : SpacingDecoration.SpacingConfigProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): Spacing? {
        val item = fragment.adapter?.getItem(position)
        val spacingItem: SpacingWrapper? = item as? SpacingWrapper
        return spacingItem?.getSpacingData()
    }
}
