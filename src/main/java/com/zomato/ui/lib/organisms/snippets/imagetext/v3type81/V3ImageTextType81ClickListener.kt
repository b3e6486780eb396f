/*
 * Routes a tap on any of many snippet views to that view's own handling, chosen by an integer
 * click type fixed when the listener is built. The single onClick casts the owning view group to
 * the class that matches the type, reads its current data, and then forwards a click action to the
 * view's interaction callback, updates shared video sound preferences, or records a tracking
 * event. It holds no state of its own, apart from the owner and the type; all mutable state lives
 * in the owner views and in VideoPreferences.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type81

import android.view.View
import android.view.ViewGroup
import com.application.services.partner.atomic.PartnerAtomicTracker
import com.application.services.partner.atomic.TapTrackingEvent
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6.V4ImageTextSnippetType6View
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type13.ImageTextSnippetType13View
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type15.ImageTextSnippetType15View
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type16.V4ImageTextSnippetType16View
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type18.V4ImageTextSnippetType18View
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type5.ImageTextSnippetType5View
import com.zomato.ui.lib.organisms.snippets.inforail.type16.InfoRailType16Snippet
import com.zomato.ui.lib.organisms.snippets.inforail.type7.InfoRailType7View
import com.zomato.ui.lib.organisms.snippets.inforail.type9.InfoRailType9View
import com.zomato.ui.lib.organisms.snippets.instructions.v4.AudioInstructionPillView
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultilineTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetType7View
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistoryType1Snippet
import com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3.PromoViewType3
import com.zomato.ui.lib.organisms.snippets.radiobutton.type8.RadioButtonSnippetView
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.RadioButtonType9Snippet
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.ResCardType11Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.V2ResCard15Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel.CarouselResCardView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ResCardVideoView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ZV2ResCardVideoData15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type16.ResCardType16View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type17.V2RestaurantCardType17View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ResCardType3Snippet
import com.zomato.ui.lib.organisms.snippets.rescards.v2type8.V2RestaurantCardType8View
import com.zomato.ui.lib.organisms.snippets.savings.type2.SavingSnippetType2View
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetType1View
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type8.TabSnippetType8View
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Shared click listener for several snippet views; [clickType] tells which kind of view [owner] is.
 */
class V3ImageTextType81ClickListener(val owner: ViewGroup, val clickType: Int): View.OnClickListener {

    /**
     * The owner must really be the class that matches clickType, because each branch uses a hard
     * cast; a mismatch throws ClassCastException on the first tap, not when the listener is
     * created.
     */
    override fun onClick(v: View?) {
        // The tracker object is shared by every branch that records a view or tap event; those
        // branches run only when AtomicLibUtils.provider is set.
        val uiTracker: PartnerAtomicTracker = PartnerAtomicTracker
        when(clickType){
            0->(owner as V3ImageTextView).run{
                interaction?.onV3ImageTextSnippetType81ButtonClicked(data?.bottomButtonData?.clickAction)
            }
            1-> (owner as V4ImageTextSnippetType6View).run {
                interaction?.onZV4ImageTextSnippetType6Clicked(data)
            }
            2-> {
                // Clicks on this snippet are consumed without any further action
                owner as ImageTextSnippetType13View
            }
            3->(owner as ImageTextSnippetType15View).run{
                interaction?.onSnippetClicked(snippetData)
            }
            4->(owner as V4ImageTextSnippetType16View).run {
                // The interaction is told only when the current data has button data, so a button
                // without data does nothing.
                currentData?.buttonData?.let { interaction?.onV4ImageTextSnippetType16ButtonClick(it) }

            }
            5->(owner as V4ImageTextSnippetType18View).run {
                interaction?.onV4ImageTextSnippetType18ButtonClicked(data)
            }
            6 -> (owner as ImageTextSnippetType5View).run {
                // The parent id takes priority over the snippet's own id, so grouped snippets
                // share one sound preference stored under the parent's key.
                val videoId = snippetData?.parentId ?: snippetData?.id
                // With a usable id, the stored per-video flag is read; with a null or blank id,
                // the global autoplay setting is used. For example, no id and autoPlayEnabled true
                // gives flag true and newFlag false.
                val flag = if (!videoId.isNullOrBlank()) {
                    VideoPreferences.getFlag(videoId)
                } else {
                    VideoPreferences.autoPlayEnabled
                }

                val newFlag = !flag
                // The override is written only for a non-null id, so a snippet without ids toggles
                // just for this callback and leaves shared state unchanged; a blank id still gets
                // an entry even though it was read from the global setting.
                if (videoId != null) {
                    VideoPreferences.flagOverrides[videoId] = newFlag
                }
                AtomicLibUtils.provider?.let {
                    it.getTracker()
                    uiTracker.trackView(snippetData?.getMuteButtonData())
                }
                // The listener receives the new value after the preference is stored, so anything
                // it reads back from VideoPreferences already sees the toggle.
                listener?.onMuteButtonClicked(snippetData,newFlag)
            }
            7 -> (owner as InfoRailType16Snippet).run {
                // A dropdown filter opens its radio options anchored to the view, with "left" as
                // the third argument, and does not change the selection or notify the interaction.
                if (filterItem?.filterType == "dropdown") {
                    showRadioDropdown(
                        filterItem?.radioDropdownObject,
                        anchorView,
                        "left"
                    )
                } else {
                    // The selection flags are set after clearSelection, so they are the last
                    // change made before the interaction is told about the filter's click action.
                    clearSelection()
                    filterItem?.isSelected = true
                    otherFilterItem?.isSelected = false
                    interaction?.onInfoRailType16FilterItemClicked(
                        filterItem?.clickAction,
                        infoRailData?.extraData
                    )
                }
            }
            8->(owner as InfoRailType7View).run {
                interaction?.onInfoType7ButtonClicked(data?.buttonData)
            }
            9-> (owner as InfoRailType9View).run {
                // Tap tracking here depends on a different provider than the other branches;
                // nothing is tracked when it or the button's tracking list is null.
                com.facebook.internal.security.SharedAppState.uiInitProvider?.let { provider ->
                    provider.getTracker()
                    val trackingList = data?.bottomButton?.trackingDataList
                    trackingList?.let {
                        // The tap event is launched on the Default dispatcher, so tracking runs
                        // apart from the click, and the interaction call below does not wait for
                        // it.
                        GlobalScope.launch(kotlinx.coroutines.Dispatchers.Default, block = TapTrackingEvent(it, "tap", null, null))
                    }
                }
                interaction?.onInfoRailType9ButtonClick(data?.bottomButton)
            }
            10-> (owner as AudioInstructionPillView).run {
                // The state is refreshed before the play or pause toggle, so the toggle acts on
                // the pill's current state.
                refreshState()
                onPlayPauseClick();

            }
            11-> (owner as MultilineTextSnippetType10).run {

                snippetData?.bottomTag?.clickAction?.let { interaction?.onMultiLineTextSnippetType10BottomTagClicked(it) }
            }
            12-> (owner as MultilineTextSnippetType2).run {

                interaction?.onMultilineType2SnippetClick(currentData)
            }
            13-> (owner as MultilineTextSnippetType7View).run {

                // Only a present first button is tracked as a tap, while the interaction is told
                // on every tap, with data that may be null.
                data?.bottomContainer?.button1?.let { button ->
                    AtomicLibUtils.provider?.let {
                        it.getTracker()
                        uiTracker.trackEvent(button, "tap")
                    }
                }
                interaction?.onMultilineTextSnippetType7Button1Click(data)

            }
            14 -> (owner as OrderHistoryType1Snippet).run {
                interaction?.onOrderHistoryType1SnippetBottomContainerClicked(currentData?.bottomContainer?.clickAction)
            }
            15  -> (owner as PromoViewType3).run {

                // The promo's own action runs first, and the view event for the top container's
                // display code is recorded after it.
                handleActionClick()
                AtomicLibUtils.provider?.let {
                    it.getTracker()
                    uiTracker.trackView(promoData?.topContainer?.displayCode)
                }
            }
            16 -> (owner as RadioButtonSnippetView).run {

                // A click is ignored when data is present and already selected; with null data or an
                // unselected item it is forwarded to clickView.
                if (currentData != null && currentData?.isDefaultSelected == true)return
                clickView?.performClick()
            }
            17 -> (owner as RadioButtonType9Snippet).run {

                // This branch only records a view of the current data; it does not notify any
                // interaction.
                AtomicLibUtils.provider?.let {
                    it.getTracker()
                    uiTracker.trackView(currentData)
                }
            }
            18 -> (owner as RatingSnippetType1View).run {
                interaction?.onTopRightIconClicked(snippetData?.id, snippetData?.topRightIcon?.clickAction);
            }
            19-> (owner as ResCardType11Snippet).run{
                animateExpansion()
            }
            20-> (owner as V2ResCard15Snippet).run {

                // The card's secondary click action is passed as the third argument, and the
                // second argument is always null here.
                interaction?.onRestaurantClick(this.currentData, null, this.currentData?.secondaryClickAction)
            }
            21-> (owner as CarouselResCardView).run {
                onCardClick(false)
            }
            22-> (owner as ResCardVideoView).run {

                val data = currentData as? ZV2ResCardVideoData15
                val type = data?.videoData?.videoConfig?.type

                // Only video config type 1 toggles sound; any other type, or data that is not a
                // ZV2ResCardVideoData15, makes the tap a no-op.
                if (type == 1) {
                    // The new state is the negation of the global autoplay setting, not of a
                    // per-video override.
                    val newFlag = !VideoPreferences.autoPlayEnabled
                    setSoundState(newFlag)
                    val mlistener = interaction as? ResCardVideoView.MuteClickListener
                    // The hard cast cannot fail, because type 1 is only reachable when the safe
                    // cast above succeeded. The listener is notified only if the interaction also
                    // implements MuteClickListener.
                    mlistener?.onMuteButtonClicked(currentData as ZV2ResCardVideoData15, newFlag)
                }
            }
            23-> (owner as ResCardType16View).run {

                cardData?.let {
                    interaction?.onZV2ResType16SubtitleClicked(it.subtitleContainerData?.clickAction)
                }
            }
            24-> (owner as V2RestaurantCardType17View).run {

                val mlistener = (interaction as? V2RestaurantCardType17View.V2RestaurantCardType17Interaction)
                // The bottom-button callback fires only when the interaction implements the card's
                // interaction interface, and it always receives null.
                mlistener?.onZV2RestaurantCardType17BottomButtonClicked(null)
            }
            25->(owner as ResCardType3Snippet).run {

                (restaurantInteraction as? ResCardType3Snippet.ResCardType3Listener)?.handleResCardType3ClickActions(currentData?.headerData?.rightIcon?.clickAction)
            }
            26->(owner as V2RestaurantCardType8View).run {

                interaction?.onV2ResCardType8Clicked(currentData?.clickAction);
            }
            27->(owner as SavingSnippetType2View).run {

                interaction?.onZSavingSnippetType2RightButtonClicked(data?.rightButton?.clickAction)
            }
            28->(owner as ShareSnippetType1View).run {

                interaction?.onShareButtonTapped(currentData)
            }
            else->(owner as TabSnippetType8View).run {

                // Any clickType outside 0 to 28 lands here. A tab that is already selected ignores
                // the tap, so repeated taps do not notify onItemSelected again.
                if (item?.isSelected == true) {
                    return
                }
                // The tab is marked selected before the interaction is told, so the callback sees
                // it in its selected state.
                setSelectedState(true)
                interaction?.onItemSelected(item)
            }
        }

    }
}
