/*
 * Lets the spacing decoration ask for the spacing of each position, taken from the dialog
 * fragment's adapter items.
 */
package com.zomato.android.zcommons.genericsnippetslist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.Spacing
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.SpacingWrapper
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration

class SpacingConfigProvider(
    private val fragment: GenericSnippetDialogFragment
) : SpacingDecoration.SpacingConfigProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): Spacing? {
        // A missing adapter, or an item that is not a SpacingWrapper, yields null. A non-null item
        // that is not a SnippetItem fails the first cast instead.
        return (fragment.adapter?.getItem(position) as SnippetItem? as? SpacingWrapper)?.getSpacingData()
    }
}
