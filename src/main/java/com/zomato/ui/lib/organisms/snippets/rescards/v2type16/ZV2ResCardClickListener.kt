/*
 * Routes clicks on a ResCardType16View to its interaction callback. The clickType fixed at
 * construction picks which click action from the view's current cardData is passed. Card data and
 * interaction are read at click time, so the listener follows later rebinding without being
 * recreated.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type16

import android.view.View

class ZV2ResCardClickListener(val resCardView: ResCardType16View, val clickType: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // RIGHT_BUTTON and TITLE do nothing when cardData is null, while the fallback branch still
        // fires with a null action. For example, clickType 2 with null cardData calls
        // onZV2ResType16FloatingContainerClicked(null).
        when (clickType) {
            RIGHT_BUTTON -> {
                resCardView.cardData?.let { cardData ->
                    resCardView.interaction?.onZV2ResType16RightButtonClicked(cardData.ratingContainerData?.buttonData?.clickAction)
                }
            }
            TITLE -> {
                resCardView.cardData?.let { cardData ->
                    resCardView.interaction?.onZV2ResType16TitleClicked(cardData.titleContainerData?.clickAction)
                }
            }
            // Any other type is a click on the floating container
            else -> {
                resCardView.interaction?.onZV2ResType16FloatingContainerClicked(resCardView.cardData?.topContainerData?.ratingInfoData?.clickAction)
            }
        }
    }

    companion object {
        /**
         * Only 0 and 1 are named; any other value selects the floating container.
         */
        const val RIGHT_BUTTON = 0
        const val TITLE = 1
    }
}
