/*
 * Routes a click from many kinds of snippet view to that view's own handling, chosen by an integer
 * code fixed at construction. Each onClick casts target to the view type bound to the code, then
 * mostly reads the view's current data and passes it, or a click action taken from it, to the
 * view's interaction or listener. Where that interaction or listener is null, nothing is called. A
 * few codes also do work of their own: sending tracking data on a background coroutine, toggling
 * sound on video cards, or clearing and resetting a text field. The code and the target's type
 * must agree, since the cast throws ClassCastException otherwise.
 */
package com.zomato.ui.lib.organisms.snippets.pill.genericPill

import android.view.HapticFeedbackConstants
import android.view.View
import com.application.services.partner.atomic.PartnerAtomicTracker
import com.facebook.internal.security.SharedAppState
import com.google.android.material.textfield.TextInputLayout
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.getOrNull
import com.zomato.ui.lib.organisms.snippets.planwidget.type2.PlanWidgetSnippetType2ItemViewHolder
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1View
import com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3.PromoViewType3
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type10.V2RestaurantCardType10View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel.ResCardCarouselView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.VideoResCardView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type13.RescardsV2Type13Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.ResCardCarouselType14View as ZV2ResCard14CarouselView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video.VideoResCardView as ZV2ResCardType14VideoView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video.ZV2ResCardVideoData14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.tab.ZV2ResCard18TabView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardType3Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardType8View
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetType1View
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetView
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3View
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.DispatchRunnable
import com.zomato.ui.lib.organisms.snippets.tabularsnippet.type2.TabularSnippetType2View
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textfield.type3.TextFieldSnippetType3View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15
import com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type22.TextSnippetType22View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.TextSnippetType5View
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1View
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2View
import com.zomato.ui.lib.organisms.snippets.ticket.type7.TicketSnippetType7View
import com.zomato.ui.lib.organisms.snippets.timer.type5.TimerSnippetType5View
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * Click listener shared by several snippet views; [clickType] selects how a click on [target] is handled.
 */
class SnippetClickListener(val target: Any?, val clickType: Int) : View.OnClickListener {

    /**
     * Only codes 5 and 13 read v, and both require it to be non-null; every other code ignores it.
     */
    override fun onClick(v: View?) {
        // Codes 0 to 28 each map to one view type; any other value, including a negative one,
        // falls through to the timer snippet branch.
        when (clickType) {
            // The pill's current data is forwarded only when both the data and the listener are
            // present.
            0 -> {
                (target as GenericPillView).apply { currentData?.let { listener?.onPillClicked(it) } }
            }
            1 -> {
                (target as PlanWidgetSnippetType2ItemViewHolder).apply {
                    item?.let { interaction?.onItemSelected(it) }
                }
            }
            2 -> {
                (target as ProgressSnippetType1View).apply {
                    // With no progress bar the value under var2 is an empty string; progress 40
                    // gives var2 = "40".
                    val progress = progressBar?.progress
                    val progressMap = mutableMapOf("var2" to (progress?.toString() ?: ""))
                    // Tracking with the right button data and the progress map runs before the
                    // interaction callback, using the tracker from the atomic library providers.
                    com.zomato.ui.atomiclib.init.providers.UiTracker.UiTrackerDefaults.trackView(AtomicLibUtils.getProviders()?.getTracker(),
                        data?.rightButtonData, progressMap)
                    interaction?.onProgressSnippetType1RightButtonClicked(data?.rightButtonData)
                }
            }
            3 -> {
                (target as PromoViewType3).apply {
                    // The action is handled before the promo data is tracked; with no providers or
                    // tracker only the action runs.
                    handleActionClick()
                    AtomicLibUtils.getProviders()?.getTracker()?.trackView(promoData)
                }
            }
            4 -> {
                (target as ResTopHeaderView).apply {
                    interaction?.onResTopHeaderSubtitleClicked(data)
                    // The video is paused only when the data has a bottom container subtitle, and
                    // only after the interaction has been told of the click.
                    data?.bottomContainer?.subtitle?.let { pauseVideo() }
                }
            }
            // Only an interaction that implements Type10Interaction is called; the card id and top
            // right icon may be null.
            5 -> {
                (target as V2RestaurantCardType10View).apply {
                    (interaction as? V2RestaurantCardType10View.Type10Interaction)?.onV2Res10TopRightCircularIconClicked(
                        cardData?.id, v!!, cardData?.topRightIcon
                    )
                }
            }
            6 -> {
                (target as ResCardCarouselView).apply { onCarouselClick(isMediaClick = false) }
            }
            7 -> {
                (target as VideoResCardView).apply {
                    (currentData as? ZV2ResCardVideoData11)?.videoData?.videoConfig?.takeIf {
                        // Sound is toggled only when the video config has soundToggleType 1; any
                        // other type, or a missing config or non-type-11 data, leaves the click
                        // without effect.
                        it.soundToggleType == 1
                    }?.let {
                        // The new state is the inverse of the shared autoplay preference, not of
                        // the card's own sound state: with autoplay enabled, toSet is false.
                        val toSet = !VideoPreferences.autoPlayEnabled
                        // The view updates itself before the interaction hears of the change, and
                        // both get the same toSet value.
                        setSoundState(toSet)
                        (interaction as? VideoResCardView.OnMuteButtonClickListener)?.onMuteButtonClicked(
                            currentData as ZV2ResCardVideoData11, toSet
                        )
                    }
                }
            }
            8 -> {
                (target as ZV2ResCardType12Snippet).apply {
                    // The interaction is called only when the subtitle button has a click action.
                    resCardData?.subtitleButtonData?.clickAction?.let {
                        interaction?.onZV2ResType12SubtitleClicked(it)
                    }
                }
            }
            9 -> {
                (target as RescardsV2Type13Snippet).apply {
                    data?.let {
                        // Only the data must be present here; the right button's click action may
                        // still be null when passed on.
                        interaction?.onZV2ResType13RightButtonClicked(it.ratingContainerData?.rightButton?.clickAction)
                    }
                }
            }
            10 -> {
                (target as ZV2ResCard14CarouselView).apply { onCarouselClick(forceReload = false) }
            }
            11 -> {
                (target as ZV2ResCardType14VideoView).apply {
                    (currentData as? ZV2ResCardVideoData14)?.videoData?.videoConfig?.takeIf {
                        it.soundToggleType == 1
                    }?.let {
                        // Same toggle as code 7, for the type 14 video card and its own listener
                        // interface.
                        val toSet = !VideoPreferences.autoPlayEnabled
                        setSoundState(toSet)
                        (interaction as? ZV2ResCardType14VideoView.MuteButtonListener)?.onMuteButtonClicked(
                            currentData as ZV2ResCardVideoData14, toSet
                        )
                    }
                }
            }
            // The tab is selected only when the view has data.
            12 -> {
                (target as ZV2ResCard18TabView).apply { data?.let { interaction?.onTabSelected(it) } }
            }
            13 -> {
                (target as ResCardType3Snippet).apply {
                    // Haptic feedback plays before the listener check, so it happens even when
                    // restaurantInteraction does not implement ResCardType3Listener.
                    v!!.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                    (restaurantInteraction as? ResCardType3Snippet.ResCardType3Listener)?.apply {
                        // The card id and icon data come from currentData and are null when it is
                        // missing.
                        onTopRightCircularIconClicked(currentData?.id, circularIconView, currentData?.circularIconData)
                    }
                }
            }
            14 -> {
                (target as V2RestaurantCardType8View).apply {
                    // The click action may be null when currentData is missing.
                    interaction?.onV2ResCardType8Clicked(currentData?.clickAction)
                }
            }
            15 -> {
                (target as ZSavingSnippetType1View).apply {
                    // Both the button action and the whole data are passed, and either may be
                    // null.
                    interaction?.onSavingsSnippetBottomContainerClicked(data?.bottomContainer?.button?.clickAction, data)
                }
            }
            16 -> {
                (target as ScratchCardSnippetView).apply { interaction?.onScratchCardSnippetType1ButtonClicked(currentData) }
            }
            // The cast still runs, so a target of another type throws here.
            17 -> {
                // Nothing happens on this click.
                target as SnackbarSnippetType3View
            }
            18 -> {
                (target as TabularSnippetType2View).apply {
                    // The action comes from index 1 within index 0 of the items, each looked up
                    // with getOrNull; the interaction gets null when items is null.
                    interaction?.onSingleImageClicked(
                        currentData?.items?.let { getOrNull(0, it) }?.let { getOrNull(1, it) }?.actionItemData
                    )
                    // Tracking is sent only when the shared uiInitProvider yields a tracker; the
                    // list from the same nested item goes to PartnerAtomicTracker as a "tap" event
                    // on Dispatchers.Default, so the click does not wait for it.
                    SharedAppState.uiInitProvider?.getTracker()?.let {
                        currentData?.items?.let { getOrNull(0, it) }?.let { getOrNull(1, it) }
                            ?.trackingDataList?.let { list ->
                                GlobalScope.launch(Dispatchers.Default) {
                                    PartnerAtomicTracker.sendTrackingData(list, "tap", null)
                                }
                            }
                    }
                }
            }
            // Only the inner edit text is cleared; no callback or tracking runs for this code.
            19 -> {
                (target as TextBoxSnippet).apply { editText.editText.text?.clear() }
            }
            20 -> {
                (target as TextFieldSnippetType3View).apply {
                    // Same background "tap" tracking as code 18, with the text field's own
                    // tracking list.
                    SharedAppState.uiInitProvider?.getTracker()?.let {
                        data?.textField?.trackingDataList?.let { list ->
                            GlobalScope.launch(Dispatchers.Default) {
                                PartnerAtomicTracker.sendTrackingData(list, "tap", null)
                            }
                        }
                    }
                    // The field is cleared and its end icon removed before the handler is reset.
                    inputField.text?.clear()
                    inputLayout.endIconMode = TextInputLayout.END_ICON_NONE
                    // Dropping every pending callback and message first leaves only the dispatch
                    // posted next on inputHandler.
                    inputHandler.removeCallbacksAndMessages(null)
                    // A DispatchRunnable with code 2 and this view is posted with zero delay, so
                    // it runs on a later pass of the handler's looper rather than inside this
                    // click.
                    inputHandler.postDelayed(DispatchRunnable(2, this, null), 0L)
                }
            }
            21 -> {
                (target as TextSnippetType13View).apply { interaction?.onTextSnippetType13Clicked(data) }
            }
            22 -> {
                (target as TextSnippetType15).apply { interaction?.onTextSnippetType15Clicked(currentData) }
            }
            23 -> {
                (target as TextSnippetType16View).apply {
                    // The click action may be null when data is missing.
                    interaction?.onTextSnippetType16Clicked(data?.clickAction)
                }
            }
            24 -> {
                (target as TextSnippetType22View).apply {
                    interaction?.onTextSnippetType22Clicked(data?.clickAction)
                }
            }
            25 -> {
                (target as TextSnippetType5View).apply {
                    data?.clickAction?.let {
                        // Called only when data and its click action are both present.
                        listener?.onTextSnippetType5Clicked(data!!.clickAction!!)
                    }
                }
            }
            26 -> {
                (target as TicketSnippetType1View).apply { interaction?.onZTicketSnippetType1Clicked(data) }
            }
            27 -> {
                (target as TicketSnippetType2View).apply {
                    // Sends the action of the bottom container's second button, null if any part
                    // of that chain is missing.
                    interaction?.onZTicketSnippetType2BottomButton2Clicked(
                        ticketData?.bottomContainer?.button2Data?.clickAction
                    )
                }
            }
            28 -> {
                (target as TicketSnippetType7View).apply {
                    // Skipped when the snippet data has no click action.
                    snippetData?.clickAction?.let {
                        interaction?.onTicketSnippetType7Click(it)
                    }
                }
            }
            else -> {
                (target as TimerSnippetType5View).apply {
                    // Reached for any code outside 0 to 28; the click action may be null.
                    interaction?.onTimerSnippetDataType5Clicked(data?.clickAction)
                }
            }
        }
    }

}
