/*
 * Passes a card timer's tag taps and completion to the card's interaction, unchanged, dropping
 * them when none is set.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type8

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.timer.type6.TimerInteraction

class TimerTagListener(val cardView: V2RestaurantCardType8View) : TimerInteraction {
    override fun onTimerType6TagClicked(data: ActionItemData?) {
        cardView.interaction?.onV2ResCardType8TimerTagClicked(data)
    }

    override fun onType6TimerComplete(data: ActionItemData?) {
        cardView.interaction?.onV2ResCardType8TimerComplete(data)
    }
}
