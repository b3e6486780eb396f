package com.zomato.android.zcommons.v2_filters.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3Data
import com.zomato.ui.lib.data.tooltipsnippet.type4.TooltipSnippetType4Data
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ImageTextV2Type30Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7Data2
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineSnippetData
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData

import java.lang.ref.WeakReference

/**
 * Relays each snippet callback from the filters screen to the listener given at construction, with
 * the same arguments in the same order. It adds no state and no checks of its own, so nulls reach
 * the listener unchanged.
 */
class V2FiltersViewModel(interactionListener: SnippetInteractionListener) :
    ViewModel(), FiltersViewModelActions, SnippetInteractionListener, TabSnippetInteraction {

    /**
     * Set once in init and never reassigned. Every forwarded call goes to this one listener, which
     * is held for as long as this ViewModel lives.
     */
    val interactionListener: SnippetInteractionListener

    init {
        // Runs before any override can be called, so the forwarding methods never see this
        // property unset.
        this.interactionListener = interactionListener
    }

    /**
     * Nearly every override below is a straight pass-through. Keep the argument order matching the
     * listener's signature, because several methods take two values of the same nullable type.
     */
    override fun onTicketSnippetType8Clicked(item: TicketSnippetType8Data?) {
        interactionListener.onTicketSnippetType8Clicked(item)
    }

    override fun onTicketSnippetType9ButtonClicked(data: ActionItemData?) {
        interactionListener.onTicketSnippetType9ButtonClicked(data)
    }

    /**
     * Both the timeline entry and its parent snippet are passed on, so the listener can tell which
     * snippet the checkbox belongs to.
     */
    override fun onTimelineType3CheckBoxClicked(data: TimelineData?, item: TimelineSnippetData?) {
        interactionListener.onTimelineType3CheckBoxClicked(data, item)
    }

    override fun onTimelineType3Clicked(item: TimelineSnippetData?) {
        interactionListener.onTimelineType3Clicked(item)
    }

    override fun onTimelineType3HeaderLongClicked(item: TimelineSnippetData?) {
        interactionListener.onTimelineType3HeaderLongClicked(item)
    }

    override fun onTimelineType3InstructionEdit(data: TimelineData?, item: TimelineSnippetData?) {
        interactionListener.onTimelineType3InstructionEdit(data, item)
    }

    override fun onTimelineType3RightButtonClicked(data: ButtonData?) {
        interactionListener.onTimelineType3RightButtonClicked(data)
    }

    override fun onTimelineType3RightIconClicked(data: TimelineData?, item: TimelineSnippetData?) {
        interactionListener.onTimelineType3RightIconClicked(data, item)
    }

    override fun onTimerFinish(data: ActionItemData?) {
        interactionListener.onTimerFinish(data)
    }

    override fun onTimerSnippetDataType5Clicked(data: ActionItemData?) {
        interactionListener.onTimerSnippetDataType5Clicked(data)
    }

    override fun onTimerSnippetType4ButtonClicked(data: ActionItemData?) {
        interactionListener.onTimerSnippetType4ButtonClicked(data)
    }

    override fun onTimerSnippetType4TimerCompleted(data: ActionItemData?) {
        interactionListener.onTimerSnippetType4TimerCompleted(data)
    }

    override fun onTimerSnippetType5TimerCompleted(data: ActionItemData?) {
        interactionListener.onTimerSnippetType5TimerCompleted(data)
    }

    override fun onTimerType6TagClicked(data: ActionItemData?) {
        interactionListener.onTimerType6TagClicked(data)
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        interactionListener.onTipsSnippetType1ApplyClicked(data)
    }

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
        interactionListener.onTipsSnippetType1CheckBoxClick(isChecked, data)
    }

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, tipId: String?) {
        interactionListener.onTipsSnippetType1Click(data, tipId)
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        interactionListener.onTipsSnippetType1ResetClick(data)
    }

    override fun onTipsSnippetType1ToggleKeyboard(keyboardVisibility: Boolean) {
        interactionListener.onTipsSnippetType1ToggleKeyboard(keyboardVisibility)
    }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
        interactionListener.onTipsSnippetType2ApplyClicked(data)
    }

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, tipId: String?) {
        interactionListener.onTipsSnippetType2TipClicked(data, tipId)
    }

    override fun onTipsSnippetType2ToggleKeyboard(keyboardVisibility: Boolean) {
        interactionListener.onTipsSnippetType2ToggleKeyboard(keyboardVisibility)
    }

    /**
     * The snippet type object travels with the checkbox state, so one listener can serve more than
     * one type 3 tips snippet.
     */
    override fun onTipsSnippetType3CheckBoxClick(isChecked: Boolean, data: ActionItemData?, type: TipsSnippetDataType3?) {
        interactionListener.onTipsSnippetType3CheckBoxClick(isChecked, data, type)
    }

    override fun onTipsSnippetType3CustomCardAmountEntered(data: ZTipPillViewData?, actionData: ActionItemData?) {
        interactionListener.onTipsSnippetType3CustomCardAmountEntered(data, actionData)
    }

    override fun onTipsSnippetType3CustomCardTipClicked(data: ZTipPillViewData?, showCheckEdittext: Boolean) {
        interactionListener.onTipsSnippetType3CustomCardTipClicked(data, showCheckEdittext)
    }

    override fun onTipsSnippetType3SuffixIconClicked(data: ActionItemData?) {
        interactionListener.onTipsSnippetType3SuffixIconClicked(data)
    }

    override fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, showEdittextSnippet: Boolean) {
        interactionListener.onTipsSnippetType3TipClicked(data, showEdittextSnippet)
    }

    /**
     * The view here is non-null, unlike most view arguments in this class, so the listener may act
     * on it directly, for example for keyboard focus.
     */
    override fun onTipsSnippetType3ToggleKeyboard(keyboardVisibility: Boolean, view: View, type: TipsSnippetDataType3?) {
        interactionListener.onTipsSnippetType3ToggleKeyboard(keyboardVisibility, view, type)
    }

    /**
     * sourceId is non-null in this signature and is passed through as is. An empty string still
     * reaches the listener.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) {
        interactionListener.onToggleInteracted(data, sourceId, view)
    }

    override fun onToggleSnippetType1Toggled(toggledType: ToggleSnippetDataType1?) {
        interactionListener.onToggleSnippetType1Toggled(toggledType)
    }

    override fun onToggleVoteSnippetLeftButtonClicked(data1: ActionItemData?) {
        interactionListener.onToggleVoteSnippetLeftButtonClicked(data1)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data2: ToggleVoteSnippetData?) {
        interactionListener.onToggleVoteSnippetRightButtonClicked(data2)
    }

    override fun onTooltipSnippetType1Clicked(item: TooltipSnippetType1Data?) {
        interactionListener.onTooltipSnippetType1Clicked(item)
    }

    override fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data?) {
        interactionListener.onTooltipSnippetType2Clicked(data)
    }

    override fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data?) {
        interactionListener.onTooltipSnippetType3Clicked(data)
    }

    override fun onTooltipSnippetType4Clicked(data: TooltipSnippetType4Data?) {
        interactionListener.onTooltipSnippetType4Clicked(data)
    }

    override fun onTopRightButtonClicked(button: ButtonData?) {
        interactionListener.onTopRightButtonClicked(button)
    }

    /**
     * The icon's view is forwarded along with its data, so the listener can anchor UI to it. The
     * view may be null.
     */
    override fun onTopRightCircularIconClicked(id: String?, iconView: View?, iconData: IconData?) {
        interactionListener.onTopRightCircularIconClicked(id, iconView, iconData)
    }

    override fun onTopRightIconClicked(id: String?, iconData1: ActionItemData?) {
        interactionListener.onTopRightIconClicked(id, iconData1)
    }

    override fun onTopRightImageClicked(imageData: ImageData2?) {
        interactionListener.onTopRightImageClicked(imageData)
    }

    override fun onTransactionTabSelected(data: TransactionCategoryData?, emptyStateData: TabsEmptyStateData?) {
        interactionListener.onTransactionTabSelected(data, emptyStateData)
    }

    /**
     * The item is untyped here and is passed through without a cast. Any type check is left to the
     * listener.
     */
    override fun onType14ItemClicked(item: Any?) {
        interactionListener.onType14ItemClicked(item)
    }

    override fun onType27ButtonClicked(item: ImageTextSnippetDataType27?) {
        interactionListener.onType27ButtonClicked(item)
    }

    override fun onType27ItemClicked(item: ImageTextSnippetDataType27?) {
        interactionListener.onType27ItemClicked(item)
    }

    override fun onType28ItemClicked(type28: ImageTextSnippetDataType28?) {
        interactionListener.onType28ItemClicked(type28)
    }

    override fun onType29ButtonClicked(buttonActionData: ActionItemData?) {
        interactionListener.onType29ButtonClicked(buttonActionData)
    }

    override fun onType29ItemClicked(item: ImageTextSnippetDataType29?) {
        interactionListener.onType29ItemClicked(item)
    }

    override fun onType36ItemClicked(data: ActionItemData?, item: ImageTextSnippetDataType36?, totalCost: Boolean) {
        interactionListener.onType36ItemClicked(data, item, false)
    }

    override fun onType36ItemDecremented(snippetItem: ImageTextSnippetDataType36?) {
        interactionListener.onType36ItemDecremented(snippetItem)
    }

    override fun onType36ItemIncrementFailed(snippetItem: ImageTextSnippetDataType36?) {
        interactionListener.onType36ItemIncrementFailed(snippetItem)
    }

    override fun onType36ItemIncremented(snippetItem: ImageTextSnippetDataType36?) {
        interactionListener.onType36ItemIncremented(snippetItem)
    }

    override fun onType38ItemClicked(snippetItem: ImageTextSnippetDataType38?) {
        interactionListener.onType38ItemClicked(snippetItem)
    }

    override fun onType38ItemDecremented(item: ImageTextSnippetDataType38?) {
        interactionListener.onType38ItemDecremented(item)
    }

    override fun onType38ItemIncrementFailed(item: ImageTextSnippetDataType38?) {
        interactionListener.onType38ItemIncrementFailed(item)
    }

    override fun onType39ItemClicked(item: ImageTextSnippetData?) {
        interactionListener.onType39ItemClicked(item)
    }

    override fun onType39RightButtonClicked(item: ImageTextSnippetData?, actionContext: ActionContext?) {
        interactionListener.onType39RightButtonClicked(item, actionContext)
    }

    /**
     * Only the weak reference is forwarded, never the view itself, so this relay does not keep the
     * view alive.
     */
    override fun onType39ViewImpression(reference: WeakReference<View>?, item: ImageTextSnippetData?) {
        interactionListener.onType39ViewImpression(reference, item)
    }

    override fun onType40ItemClicked(item: ImageTextSnippetDataType40?) {
        interactionListener.onType40ItemClicked(item)
    }

    override fun onType6TimerComplete(data: ActionItemData?) {
        interactionListener.onType6TimerComplete(data)
    }

    override fun onType7SnippetStepperDecrease(data: TextSnippetType7Data2?) {
        interactionListener.onType7SnippetStepperDecrease(data)
    }

    override fun onType7SnippetStepperIncrease(data: TextSnippetType7Data2?) {
        interactionListener.onType7SnippetStepperIncrease(data)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(item: V2ImageTextSnippetDataType59?) {
        interactionListener.onV2ImageTextSnippetDataType59Clicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(item: V2ImageTextSnippetDataType59?) {
        interactionListener.onV2ImageTextSnippetDataType59RightButtonClicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(item: V2ImageTextSnippetDataType59?) {
        interactionListener.onV2ImageTextSnippetDataType59RightIcon1Clicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(item: V2ImageTextSnippetDataType59?) {
        interactionListener.onV2ImageTextSnippetDataType59RightIcon2Clicked(item)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(item: V2ImageTextSnippetDataType10?) {
        interactionListener.onV2ImageTextSnippetType10StepperIncrement(item)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(item: V2ImageTextSnippetDataType10?) {
        interactionListener.onV2ImageTextSnippetType10TopButtonClicked(item)
    }

    override fun onV2ImageTextSnippetType14Clicked(item: V2ImageTextSnippetDataType14?) {
        interactionListener.onV2ImageTextSnippetType14Clicked(item)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(item: V2ImageTextSnippetDataType14?) {
        interactionListener.onV2ImageTextSnippetType14SubtitleTailButtonClicked(item)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(item: ZV2ImageTextSnippetDataType16?) {
        interactionListener.onV2ImageTextSnippetType16StepperIncrement(item)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(item: V2ImageTextSnippetDataType17?) {
        interactionListener.onV2ImageTextSnippetType17ItemClicked(item)
    }

    override fun onV2ImageTextSnippetType23ButtonClicked(item: V2ImageTextSnippetDataType23?, isAdd: Boolean) {
        interactionListener.onV2ImageTextSnippetType23ButtonClicked(item, true)
    }

    override fun onV2ImageTextSnippetType23Clicked(item: V2ImageTextSnippetDataType23?, clickedShowMore: Boolean) {
        interactionListener.onV2ImageTextSnippetType23Clicked(item, clickedShowMore)
    }

    override fun onV2ImageTextSnippetType23Decremented(item: V2ImageTextSnippetDataType23?) {
        interactionListener.onV2ImageTextSnippetType23Decremented(item)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(item: V2ImageTextSnippetDataType23?) {
        interactionListener.onV2ImageTextSnippetType23IncrementFailed(item)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(buttonActionData: ActionItemData?) {
        interactionListener.onV2ImageTextSnippetType30ButtonClicked(buttonActionData)
    }

    override fun onV2ImageTextSnippetType30Clicked(item: ImageTextV2Type30Data?) {
        interactionListener.onV2ImageTextSnippetType30Clicked(item)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(item: V2ImageTextSnippetDataType37?, data: ActionItemData?) {
        interactionListener.onV2ImageTextSnippetType37RightButtonClicked(item, data)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
        interactionListener.onV2ImageTextSnippetType37SnippetClicked(data)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(snippetItem: V2ImageTextSnippetDataType38?) {
        interactionListener.onV2ImageTextSnippetType38ItemClicked(snippetItem)
    }

    override fun onV2ImageTextSnippetType43Clicked(data: ActionItemData?) {
        interactionListener.onV2ImageTextSnippetType43Clicked(data)
    }

    override fun onV2ImageTextSnippetType46Clicked(item: V2ImageTextSnippetDataType46?) {
        interactionListener.onV2ImageTextSnippetType46Clicked(item)
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        interactionListener.onV2ImageTextSnippetType60Clicked(data)
    }

    override fun onV2ImageTextSnippetType60RightButtonClicked(data: ButtonData?, actionContext: ActionContext?) {
        interactionListener.onV2ImageTextSnippetType60RightButtonClicked(data, actionContext)
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        interactionListener.onV2ImageTextSnippetType63Clicked(data)
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        interactionListener.onV2ImageTextSnippetType64Clicked(data)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(data: ActionItemData?, snippetData: ZV2ImageTextSnippetType65Data?) {
        interactionListener.onV2ImageTextSnippetType65ButtonClicked(data, snippetData)
    }

    override fun onV2ImageTextSnippetType65Clicked(data: ActionItemData?, snippetData: ZV2ImageTextSnippetType65Data?) {
        interactionListener.onV2ImageTextSnippetType65Clicked(data, snippetData)
    }

    /**
     * pos is passed on exactly as received. No bounds check against the pages in data is made
     * here.
     */
    override fun onV2ImageTextSnippetType67PageSelected(pos: Int, data: V2ImageTextSnippetType67Data?) {
        interactionListener.onV2ImageTextSnippetType67PageSelected(pos, data)
    }

    override fun onV2ImageTextSnippetType69ItemViewed(item: V2ImageTextSnippetDataType69?) {
        interactionListener.onV2ImageTextSnippetType69ItemViewed(item)
    }

    override fun onV2ImageTextSnippetType69StepperDecrease(item: V2ImageTextSnippetDataType69?) {
        interactionListener.onV2ImageTextSnippetType69StepperDecrease(item)
    }

    override fun onV2ImageTextSnippetType69StepperIncrease(item: V2ImageTextSnippetDataType69?) {
        interactionListener.onV2ImageTextSnippetType69StepperIncrease(item)
    }

    /**
     * Timeline, track selection and track events are accepted and dropped here. None of them
     * reaches interactionListener, so a listener that needs them must be registered elsewhere.
     */
    override fun onTimelineChanged(timeline: Timeline?, reason: Int) {}

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters?) {}

    override fun onTracksChanged(tracks: Tracks?) {}
}
