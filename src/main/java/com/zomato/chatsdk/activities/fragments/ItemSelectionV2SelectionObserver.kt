/*
 * Applies a stepper count change, given as item id and new count, to the item selection list. The
 * first ItemSelectionV2Data with that id stores the count and is redrawn with a count payload.
 */
package com.zomato.chatsdk.activities.fragments

import com.zomato.chatsdk.chatuikit.data.ItemSelectionV2Data
import com.zomato.chatsdk.chatuikit.rv.renderers.ItemSelectionV2VR

class ItemSelectionV2SelectionObserver(private val fragment: ItemSelectionV2Fragment) :
    Function1<Pair<Any?,Any?>,Unit> {
    override fun invoke(p1: Pair<Any?, Any?>) {
        fragment.adapter.items.forEachIndexed { index, it ->
            (it as? ItemSelectionV2Data)?.let { itemData ->
                if (itemData.id == p1.first) {
                    // The count must be a Number; a fractional value is truncated, so 2.7 becomes
                    // 2.
                    itemData.stepperCount = (p1.second as Number).toInt()
                    fragment.adapter.notifyItemChanged(
                        index,
                        ItemSelectionV2VR.ItemSelectionPayload.CountPayload(count = itemData.stepperCount)
                    )
                    // Only the first matching item is updated
                    return
                }
            }
        }
    }

}
