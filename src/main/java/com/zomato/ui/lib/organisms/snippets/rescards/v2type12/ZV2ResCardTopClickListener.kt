/*
 * Handles taps on the top area of a ZV2ResCardType12Snippet. It reads snippetData at click time
 * and passes an action to the card's actionListener.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import android.view.View

// clickType 0 handles the right button; any other value handles the top container
class ZV2ResCardTopClickListener(val cardView: ZV2ResCardType12Snippet, val clickType: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickType) {
            0 -> {
                val data = cardView.snippetData ?: return
                cardView.actionListener?.let {
                    // Only the rating container's right button action is sent here, paired with
                    // cardPosition. A null action is still forwarded.
                    it.onZV2ResType12RightButtonClicked(data.ratingContainerData?.rightButton?.clickAction, cardView.cardPosition)
                }
            }
            else -> {
                // Nothing is sent unless snippetData, topContainerData and its clickAction are all
                // present.
                cardView.snippetData?.topContainerData?.let {
                    it.clickAction?.let { btnAction ->
                        cardView.actionListener?.onZV2ResType12TopContainerClicked(btnAction)
                    }
                }
            }
        }
    }
}
