/*
 * Decides whether the item at an adapter position shows a divider. The item must be one of a few
 * qualifying kinds and must pass a chain of exclusions, all tested in a single boolean expression.
 * The neighbours are cast with as?, so a neighbour that is not a SnippetItem counts as null and
 * fails every neighbour test. SnippetSpacingHelper passes this to its base class as the divider
 * visibility resolver.
 */
package com.zomato.android.zcommons.utils

import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.atomiclib.utils.rv.adapter.ItemAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatableItem
import com.zomato.ui.atomiclib.utils.rv.helper.Highlightable
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.instructions.v1.CartDeliveryInstructionData
import com.zomato.ui.lib.organisms.snippets.timeline.type2.TimelineDataType2
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data

class DividerVisibilityPredicate(private val adapter: ItemAdapter) : (Int) -> Boolean {

    override fun invoke(position: Int): Boolean {
        val previousItem = getOrNull(position - 1, adapter.items) as? SnippetItem
        val nextItem = getOrNull(position + 1, adapter.items) as? SnippetItem
        // The item qualifies if it is animatable, highlightable, a type-2 timeline, or a separator
        // placed between a type-14 item and a V2 type-23 item. The type-8 test passes every item
        // that is not type-8, and passes a type-8 item only when its border is null. The
        // CartDeliveryInstructionData test works the other way: that item passes only when it has
        // a border. The last clause removes header type-3 data, every V2 type-62 item, and a V2
        // type-19 item that directly follows a type-62 item.
        return when {
                (adapter.getItem(position) is AnimatableItem ||
                (adapter.getItem(position) is SnippetConfigSeparatorType && previousItem is ImageTextSnippetDataType14 && nextItem is V2ImageTextSnippetDataType23) ||
                adapter.getItem(position) is Highlightable ||
                adapter.getItem(position) is TimelineDataType2)
                        && adapter.getItem(position) !is ImageTextSnippetDataType12
                        && adapter.getItem(position) !is ImageTextSnippetDataType28
                        && (adapter.getItem(position) as? ImageTextSnippetDataType8)?.border == null
                        && !(adapter.getItem(position) is CartDeliveryInstructionData && (adapter.getItem(position) as? CartDeliveryInstructionData)?.border == null)
                        && !(adapter.getItem(position) is SnippetHeaderType3Data || adapter.getItem(position) is V2ImageTextSnippetDataType62 || (previousItem is V2ImageTextSnippetDataType62 && adapter.getItem(position) is V2ImageTextSnippetDataType19)) ->  true
            else -> false
        }
    }
}
