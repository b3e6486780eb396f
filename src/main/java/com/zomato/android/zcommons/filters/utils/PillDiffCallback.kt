/*
 * Diff rules for pill lists. Both methods cast each item to PillRenderer.PillData2, so any other
 * SnippetItem type throws ClassCastException.
 */
package com.zomato.android.zcommons.filters.utils

import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback

class PillDiffCallback: UniversalDiffCallback<SnippetItem>() {
    override fun itemsMatch(oldItem: SnippetItem, newItem: SnippetItem): Boolean {
        oldItem as PillRenderer.PillData2
        newItem as PillRenderer.PillData2
        // Items count as the same when their filterObject hash codes are equal.
        return oldItem.filterObject.hashCode() == newItem.filterObject.hashCode()
    }

    override fun contentsMatch(oldItem: SnippetItem, newItem: SnippetItem): Boolean {
        oldItem as PillRenderer.PillData2
        newItem as PillRenderer.PillData2

        val key1 = (oldItem.filterObject as? FilterObject.FilterItem)?.id.orEmpty()

        val key2 =  (newItem.filterObject as? FilterObject.FilterItem)?.id.orEmpty()

        // Contents match when the new id ends with the old one, ignoring case: old "veg" and new
        // "Pure_Veg" match. An id that is null, empty or not on a FilterItem on either side gives
        // false.
        return if (key1.isEmpty() || key2.isEmpty()) false else key2.endsWith(key1, true)
    }
}
