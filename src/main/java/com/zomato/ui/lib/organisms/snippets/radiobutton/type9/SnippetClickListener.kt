/*
 * Dispatches a single click to one of many snippet views, choosing the branch by the integer
 * action code fixed when the listener is built. Each branch casts the stored target to the type
 * that code expects, so the code and target must be paired correctly or the hard cast throws
 * ClassCastException. Most branches read the snippet's current data and pass a click action to its
 * interaction or listener callback. Some branches first launch a tap tracking event on
 * GlobalScope. Any code not matched in 0 to 28 falls through to clearing a phone number field.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type9

import android.view.View
import com.application.services.partner.atomic.TapTrackingEvent
import com.facebook.internal.security.GsonProvider
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type10.V2RestaurantCardType10View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.RescardsV2Type13Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.V2ResCard15Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ResCardVideoView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type17.V2RestaurantCardType17View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardType3Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardV2Type3View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardType8View
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetView
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3View
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.TabularSnippetType2View
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textbutton.type6.TextButtonSnippetType6View
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippet2
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4View
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2View
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3View
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3View
import com.zomato.ui.lib.organisms.snippets.timer.type6.TimerSnippetType6
import com.zomato.ui.lib.organisms.snippets.tips.TipsSnippetType1ViewHolder
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetType3View
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoAllControlsView
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSelectiveControlsType1
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSelectiveControlsType12
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerType2Snippet
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.snippets.PhoneNumberInputView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * One instance serves one snippet element: action selects the branch in onClick and target must be
 * an instance of the type that branch casts to.
 */
class SnippetClickListener(val target: Any, val action: Int) : View.OnClickListener {

    /**
     * The clicked view is only used by branch 4, for haptic feedback. Every other branch works
     * solely from target.
     */
    override fun onClick(it: View) {
        when (action) {
            // The click is forwarded by calling performClick on the radio button snippet itself
            // rather than on the clicked view.
            0 -> { val x = (target as RadioButtonType9Snippet); x.performClick() }
            1 -> {
                // subtitle click
                with(target as ResTopHeaderView) {
                    // The interaction is notified on every subtitle click. The video is paused
                    // afterwards only when the bottom container actually has a subtitle.
                    interaction?.onResTopHeaderSubtitleClicked(data)
                    if (data?.bottomContainer?.subtitle != null) {
                        pauseVideo()
                    }
                }
            }
            2 -> {
                // The safe cast means an interaction of another type silently drops the click
                // instead of throwing.
                with(target as V2RestaurantCardType10View) {
                    (interaction as? V2RestaurantCardType10View.Type10Interaction)?.onZV2RestaurantCardType10BottomButtonClicked(cardData?.bottomButton?.clickAction)
                }
            }
            3 -> {
                with(target as RescardsV2Type13Snippet) {
                    // The button of the bottom item on display is used, which the cycle changes.
                    // With no item shown a null click action is passed on.
                    interaction?.onZV2ResType13BottomItemButtonClicked(currentBottomItem?.button?.clickAction)
                }
            }
            4 -> {
                // 15_top_left_image
                with(target as V2ResCard15Snippet) {
                    // Haptic feedback comes first, then tracking, then the callback, all on the
                    // clicked view's click.
                    it.performHapticFeedback(1, 2)
                    // Tracking fires only when the provider, the top left image data and its
                    // tracking list are all non-null. It is launched on the Default dispatcher in
                    // GlobalScope, so the callback below does not wait for it and it is not tied
                    // to the view's lifecycle.
                    GsonProvider.provider?.let { provider ->
                        provider.onDestroy()
                        currentData?.topLeftImageData?.let {
                            val trackingDataList = it.trackingDataList;
                            if (trackingDataList != null) {
                                GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingDataList, "tap", null, null))
                            }
                        }
                    }
                    // Runs whether or not tracking happened, and passes null when there is no
                    // image data.
                    interaction?.onV2Res15TopLeftImageClicked(currentData?.topLeftImageData?.clickAction)
                }
            }
            5 -> {
                // video restaurant click
                with(target as ResCardVideoView) {
                    // The second argument is always null here; the secondary click action is the
                    // one forwarded.
                    interaction?.onRestaurantClick(currentData, null, currentData?.secondaryClickAction)
                }
            }
            6 -> {
                // 17 bottom button click
                with(target as V2RestaurantCardType17View) {
                    (interaction  as? V2RestaurantCardType17View.V2RestaurantCardType17Interaction)?.onZV2RestaurantCardType17BottomButtonClicked(cardData?.bottomContainer?.buttonData?.clickAction)
                }
            }
            7 -> {
                // 3 header click
                with(target as ResCardType3Snippet) {
                    (restaurantInteraction as? ResCardType3Snippet.ResCardType3Listener)?.handleResCardType3ClickActions(currentData?.headerData?.clickAction)
                }
            }
            8 -> {
                // 3_video_mute_button
                with(target as ResCardV2Type3View) {
                    (currentData as? ZV2ResCardVideoData3)?.videoData?.getVideoConfig()?.getSoundToggleType()?.let {
                        // Only a sound toggle type equal to 1 acts; null or any other value makes
                        // the click do nothing.
                        if (it == 1) {
                            // The new state is the inverse of the stored preference: if
                            // autoPlayEnabled is true, soundState is false. The same value goes to
                            // the view and to the interaction so both agree.
                            val soundState = !VideoPreferences.autoPlayEnabled
                            setSoundState(soundState)
                            (interaction as? ResCardV2Type3View.ResCardV2Type3Interaction)?.onMuteButtonClicked(currentData as ZV2ResCardVideoData3, soundState)
                        }
                    }
                }
            }
            9 -> {
                // 8_bottom_tag
                with(target as V2RestaurantCardType8View) {
                    interaction?.onV2ResCartType8BottomTagClicked(currentData?.bottomTagData?.clickAction)
                }
            }
            10 -> {
                // 1_scratch_card
                with(target as ScratchCardSnippetView) {
                    // Both the click action and the interaction must be present for the scratch
                    // card callback. Otherwise the image-text callback gets the scratch view
                    // instead, which still does nothing if the interaction is null.
                    if (currentData?.clickAction!= null && interaction != null) {
                        interaction?.onScratchCardSnippetType1Clicked(currentData)
                    } else {
                        interaction?.onZV2ImageTextSnippetType40Clicked(scratchView, currentData?.getImageTextData())

                    }
                }
            }
            11 -> {
                // 3_snackbar
                with(target as SnackbarSnippetType3View){

                }
            }
            12 -> {
                // single image click
                with(target as TabularSnippetType2View) {
                    // The item is taken from index 0 of the row at index 1. For items holding two
                    // rows, that is the first entry of the second row. Any null along the chain
                    // passes null.
                    interaction?.onSingleImageClicked(currentData?.items?.let { getOrNull(1, it) }?.let { getOrNull(0, it) }?.actionItemData)
                    // The same item is looked up again for tracking, which here is launched after
                    // the callback, the reverse of branch 4.
                    GsonProvider.provider?.let { provider ->
                        provider.onDestroy()
                        currentData?.items?.let { getOrNull(1, it) }?.let { getOrNull(0, it) }?.let {
                            val trackingDataList = it.trackingDataList;
                            if (trackingDataList != null) {
                                GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingDataList, "tap", null, null))
                            }
                        }
                    }
                }
            }
            13 -> {
                // textbox icon click
                with(target as TextBoxSnippet) {
                    // With no icon click action the click is ignored entirely.
                    currentData?.iconData?.clickAction?.let {
                        actionListener?.handleClickAction(it)
                    }
                }
            }
            14 -> {
                // 6_text_button right button
                with(target as TextButtonSnippetType6View) {
                    // Tracking depends on the providers being set. The callback below is made
                    // whether or not they are.
                    AtomicLibUtils.providers?.run {
                        onDestroy()
                        snippetData?.bottomContainer?.rightButtonData?.let {
                            val trackingDataList = it.trackingDataList;
                            if (trackingDataList != null) {
                                GlobalScope.launch(Dispatchers.Default, block = TapTrackingEvent(trackingDataList, "tap", null, null))
                            }
                        }
                    }
                    // Forwards the right button's click action, or null if the bottom container or
                    // button is missing.
                    interaction?.onZTextButtonSnippetType6RightButtonClicked(snippetData?.bottomContainer?.rightButtonData?.clickAction)
                }
            }
            15 -> {
                with(target as TextSnippet2) {
                    // The whole data object is passed, not a single click action.
                    listener?.onTextSnippetType3Click(data)
                }
            }
            16 -> {
                // 15_text
                with(target as TextSnippetType15) {
                    // The elvis return exits onClick when the tooltip's right button has no click
                    // action, so the callback never sees a null action. For example, if
                    // bottomToolTipData is null, nothing is called. A missing loaderSourceId
                    // becomes an empty string.
                    interaction?.onTextSnippetType15TooltipButtonClicked(currentData?.bottomToolTipData?.rightButtonData?.clickAction ?: return, currentData?.loaderSourceId.orEmpty())
                }
            }
            17 -> {
                // 4_text
                with(target as TextSnippetType4View) {
                }
            }
            18 -> {
                // 2_ticket previous item
                with(target as TicketSnippetType2View) {
                    viewPager?.run {
                        // Steps back one page from the current one, e.g. from item 3 to item 2.
                        // Nothing happens when viewPager is null.
                        setCurrentItem(currentItem - 1)
                    }
                }
            }
            19 -> {
                // 3_ ticket
                with(target as TicketSnippetType3View) {
                    // Passes the full ticket data to the interaction.
                    interaction?.onTicketSnippetType3Click(data);
                }
            }
            20 -> {
                with(target as TimelineType3View) {
                    // Passes the right button object itself; reading its click action is left to
                    // the listener.
                    listener?.onTimelineType3RightButtonClicked(snippetData?.rightButton)
                }
            }
            21 -> {
                with(target as TimerSnippetType6) {
                    // Forwards the tag's click action, or null if there is no tag data.
                    interaction?.onTimerType6TagClicked(tagData?.clickAction)
                }
            }
            22 -> {
                with(target as TipsSnippetType1ViewHolder) {
                    // Passes the right button data rather than its click action.
                    interaction?.onTipsSnippetType1ResetClick(tipsData?.rightButtonData)
                }
            }
            23 -> {
                with(target as TipsSnippetType3View) {
                    // The checkbox state is flipped directly here without calling any interaction
                    // from this branch.
                    checkBox.isChecked = !checkBox.isChecked
                }
            }
            24 -> {
                with(target as VideoAllControlsView) {
                    // Only requires the player owner to be present; nothing else happens here
                    videoViewModel?.let { it.toroPlayer?.javaClass }
                }
            }
            25 -> { //video play pause
                with(target as ZVideoSelectiveControlsType12) {
                    // Playback toggling is delegated to the view model; a null view model ignores
                    // the click.
                    viewModel?.togglePlayback()
                }
            }
            26 -> {
                with(target as ZVideoSelectiveControlsType1) {
                    // The sound click is handed to the video view model when one is attached.
                    videoViewModel?.onSoundClicked()
                }
            }
            27 -> {
                // The snippet is passed into a call on its own type instead of handling the click
                // on the instance.
                ViewPagerType2Snippet.onSnippetClicked(target as ViewPagerType2Snippet)
            }
            28 -> {
                // Here the target is the cart action listener itself, not a view, and the click
                // becomes a payment click.
                with(target as GenericCartButton.CartActionListener) {
                    onPaymentClicked()
                }
            }
            else -> {
                // clear input
                with(target as PhoneNumberInputView) {
                    // Clears the phone number text in place; a null text leaves nothing to clear.
                    editTextField.editText.text?.clear()
                }
            }
        }
    }
}
