/*
 * Handles clicks on a ResCardType16View, with the action code fixed when the listener is built.
 * Code 0 passes the rating container's click action to the card's interaction. Every other code
 * hides the floating container and triangle, then reports the dismiss icon's action.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type16

import android.view.View

class CardClickListener(
    private val cardView: ResCardType16View,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 0: rating container click, anything else: floating container dismissed
        when (actionType) {
            0 -> {
                val cardData = cardView.cardData ?: return
                val interaction = cardView.interaction ?: return
                // The rating container's own click action is used first. The button's action is
                // used only when that one is null.
                interaction.onZV2ResType16RightButtonClicked(
                    cardData.ratingContainerData?.clickAction
                        ?: cardData.ratingContainerData?.buttonData?.clickAction
                )
            }
            else -> {
                cardView.floatingContainer?.visibility = View.GONE
                cardView.floatingTriangle?.visibility = View.GONE
                cardView
                    .interaction
                    ?.onZV2ResType16FloatingContainerDismissed(
                        cardView.cardData?.topContainerData?.ratingInfoData?.dismissIcon?.clickAction
                    )
            }
        }

    }
}
