/*
 * Routes a type-13 card click to the card's interaction callback, picking the action by the index
 * given at construction.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import android.view.View

class ZV2ResCardType13ClickListener(
    val card: RescardsV2Type13Snippet,
    val index: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Index 0 sends the rating container's right-button action; other indices send the
        // container's own action.
        when (index) {
            0 -> {
                // Without card data, index 0 makes no call at all.
                card.data?.let { data ->
                    card.interaction?.onZV2ResType13RightButtonClicked(
                        data.ratingContainerData?.rightButton?.clickAction
                    )
                }
            }
            else -> {
                card.interaction?.onZV2ResType13RightButtonClicked(
                    card.data?.ratingContainerData?.clickAction
                )
            }
        }
    }
}
