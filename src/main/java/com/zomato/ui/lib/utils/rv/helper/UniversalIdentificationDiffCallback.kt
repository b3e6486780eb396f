/*
 * Diffs snippet items by their identification data. A matching comparisonHash means the same item,
 * and a matching id means unchanged contents.
 */
package com.zomato.ui.lib.utils.rv.helper

import com.zomato.ui.atomiclib.data.IdentificationDataProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.UniversalDiffCallback

open class UniversalIdentificationDiffCallback<ITEM : SnippetItem> : UniversalDiffCallback<ITEM>() {

    companion object {}

    final override fun itemsMatch(oldItem: ITEM, newItem: ITEM): Boolean {
        // Two items that both lack the value never match, because the two fallback strings differ.
        // This applies equally to contentsMatch.
        return ((oldItem as? IdentificationDataProvider)?.identificationData?.comparisonHash ?: "old_id") ==
                ((newItem as? IdentificationDataProvider)?.identificationData?.comparisonHash ?: "new_id")
    }

    final override fun contentsMatch(oldItem: ITEM, newItem: ITEM): Boolean {
        return ((oldItem as? IdentificationDataProvider)?.identificationData?.id ?: "old_id") ==
                ((newItem as? IdentificationDataProvider)?.identificationData?.id ?: "new_id")
    }
}
