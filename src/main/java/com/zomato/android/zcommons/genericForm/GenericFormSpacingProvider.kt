/*
 * Feeds the spacing decoration the spacing each SpacingWrapper item declares for itself; items
 * that don't implement SpacingWrapper get null spacing.
 */
package com.zomato.android.zcommons.genericForm

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration

class GenericFormSpacingProvider(private val adapter: ItemAdapter): SpacingDecoration.SpacingConfigProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): Spacing? {
        // The view and parent are unused; the position alone picks the item.
        val data = adapter.getItem(position) as? SpacingWrapper
        return data?.getSpacingData()
    }
}
