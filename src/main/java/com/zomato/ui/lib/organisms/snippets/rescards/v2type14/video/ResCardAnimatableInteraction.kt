package com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A res card listener that opens the tapped card's action from the card [view] itself (so the
 * host can animate from it).
 */
interface ResCardAnimatableInteraction {
    fun onResCardClicked(view: View, clickAction: ActionItemData)
}
