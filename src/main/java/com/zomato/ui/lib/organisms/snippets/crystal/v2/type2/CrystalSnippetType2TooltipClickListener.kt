/*
 * Debounced click handler for a type 2 snippet view that ignores repeat clicks within 300 ms. It
 * first hands the snippet's click action to the interaction. Only when there is no click action or
 * no interaction does it show the left image's tooltip, anchored on the left image container.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2

import android.view.View
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener

class CrystalSnippetType2TooltipClickListener(val view: CrystalSnippetViewType2) :
    DebouncedOnClickListener(300L) {
    override fun onDebouncedClick(v: View) {
        if (v == null) return
        // Falls through to the tooltip only when the click could not be delivered
        view.snippetData?.clickAction?.let { clickAction ->
            view.interaction?.onCrystalSnippetV2Type2Clicked(clickAction)
        }?.let { return@onDebouncedClick }
        view.snippetData?.leftImage?.clickAction?.actionData?.let { clickAction ->
            if (clickAction !is TooltipActionData) return@onDebouncedClick
            view.interaction?.showTooltip(
                clickAction, view.leftImageContainer.id, view.leftImageContainer
            )
        }
    }
}
