/*
 * Handles taps on the bottom area of a ZV2ResCardType12Snippet. It reads the card's snippetData at
 * click time and passes a click action to the card's actionListener. The clickType set at
 * construction picks the path, and nothing is sent when snippetData is null.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type12

import android.view.HapticFeedbackConstants
import android.view.View

// clickType 0 handles the right button; any other value handles the additional info container
class ZV2ResCardBottomClickListener(val cardView: ZV2ResCardType12Snippet, val clickType: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when(clickType) {
            0 -> {
                cardView.snippetData?.let {
                    // Haptic feedback fires before the callback, even when the user has turned
                    // haptics off globally.
                    v?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                    // infoContainerData's action wins. If it is null, the rating container's right
                    // button action is used, and if both are null the listener still gets null
                    // along with rightButtonPosition.
                    cardView.actionListener?.onZV2ResType12RightButtonClicked(it.infoContainerData?.clickAction ?: it.ratingContainerData?.rightButton?.clickAction, cardView.rightButtonPosition)
                }
            }

            else -> {
                // A callback is made only when snippetData, additionalInfoData and its clickAction
                // are all present.
                cardView.snippetData?.let { data ->
                    data.additionalInfoData?.let { container ->
                        container.clickAction?.let { action ->
                            cardView.actionListener?.onZV2ResType12AdditionalInfoClicked(action)
                        }
                    }
                }
            }
        }
    }
}
