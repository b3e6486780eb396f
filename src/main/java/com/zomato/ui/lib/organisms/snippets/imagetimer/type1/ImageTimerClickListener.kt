package com.zomato.ui.lib.organisms.snippets.imagetimer.type1

import android.view.View
import com.zomato.ui.lib.organisms.snippets.inputtext.type4.InputTextType4View
import com.zomato.ui.lib.organisms.snippets.instructions.v4.AudioInstructionPillView
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantClickListener
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1VideoView
import com.zomato.ui.lib.organisms.snippets.onboarding.OtpInputSnippet
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type10.V2RestaurantCardType10View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.VideoResCardView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.RescardsV2Type13Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type17.V2RestaurantCardType17View

/**
 * Click listener shared by several snippet views; [clickType] selects which view [target] is and
 * which of its parts was tapped. Any type not listed is the image timer item itself.
 */
class ImageTimerClickListener(val target: Any?, val clickType: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (clickType) {
            3 -> {
                // input text type 4 bottom button, clickable only while the field is not editable
                with(target as InputTextType4View) {
                    interaction?.onEditButtonClick(data?.bottomContainer?.button?.clickAction)
                }
            }
            4 -> {
                // audio pill left icon: the pause icon while the audio plays
                (target as AudioInstructionPillView).onPlayPauseClick()
            }
            5 -> {
                // media video mute button
                with(target as MediaSnippetType1VideoView) {
                    videoVM?.onSoundClicked()
                }
            }
            9 -> {
                // otp second bottom button
                with(target as OtpInputSnippet) {
                    interaction?.handleOtpTypeBottomButton2ClickAction(data?.bottomButton?.clickAction, null)
                }
            }
            11 -> {
                // order history type 2 footer
                with(target as OrderHistorySnippetType2View) {
                    interaction?.onOrderHistoryType2HandleCLickAction(
                        orderHistoryData?.bottomContainer?.footerData?.footerClickAction
                    )
                }
            }
            18 -> {
                // res card type 10 card tap
                with(target as V2RestaurantCardType10View) {
                    (interaction as? RestaurantClickListener)?.onRestaurantClick(cardData, cardData?.clickAction, null)
                }
            }
            20 -> {
                // video res card type 11 card tap
                with(target as VideoResCardView) {
                    (interaction as? RestaurantClickListener)?.onRestaurantClick(
                        currentData,
                        currentData?.clickAction,
                        null
                    )
                }
            }
            22 -> {
                // res card type 13 rating container right button
                with(target as RescardsV2Type13Snippet) {
                    interaction?.onZV2ResType13RightButtonClicked(data?.ratingContainerData?.rightButton?.clickAction)
                }
            }
            26 -> {
                // res card type 17 card tap
                with(target as V2RestaurantCardType17View) {
                    (interaction as? RestaurantClickListener)?.onRestaurantClick(cardData, cardData?.clickAction, null)
                }
            }
            else -> {
                // image timer item tap
                with(target as ImageTimerSnippetType1View2) {
                    interaction?.onImageTimerSnippetType1Clicked(data?.clickAction)
                }
            }
        }
    }
}
