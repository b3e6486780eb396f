package com.zomato.ui.lib.organisms.snippets.imagetext.v3type51

import android.view.View
import android.view.ViewGroup
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextType54Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.ImageTextV3Type80Snippet
import com.zomato.ui.lib.organisms.snippets.instructions.v4.AudioInstructionPillView
import com.zomato.ui.lib.organisms.snippets.onboarding.InputFieldSnippet
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2View

/**
 * One click listener shared by several snippet views; clickType picks the branch and the view class
 * that target is cast to.
 */
class ImageTextClickListener(val target: ViewGroup, val clickType: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (clickType) {
            1 -> {
                // A tap on the whole snippet reports the snippet's own click action.
                (target as V3ImageTextType54Snippet).run {
                    interaction?.onV3ImageTextSnippetType54ButtonClicked(currentData?.clickAction, currentData)
                }
            }

            8 -> {
                (target as ImageTextV3Type80Snippet).run {
                    interaction?.onV3ImageTextSnippetType80ButtonClick(data?.buttonData)
                }
            }

            20 -> {
                // Outside the recorded state the whole pill plays or pauses the audio.
                (target as AudioInstructionPillView).onPlayPauseClick()
            }

            24 -> {
                (target as InputFieldSnippet).run {
                    interaction?.handleInputTypeBottomButtonClickAction(bottomButtonData?.clickAction, null)
                }
            }

            26 -> {
                (target as OrderHistorySnippetType2View).run {
                    val data = orderHistoryData ?: return
                    val actionData = data.topContainer?.rightButton?.clickAction ?: return
                    interaction?.onOrderHistoryType2TopRightButtonClicked(data, actionData)
                }
            }
        }
    }
}
