package com.zomato.android.zcommons.referralScratchCard

import android.view.View
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7Data2
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.TextSnippetType9Data2
import com.zomato.ui.lib.organisms.snippets.ticket.type11.TicketSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.ticket.type12.TicketSnippetType12Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.ticket.type6.TicketSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineSnippetData
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import java.lang.ref.WeakReference

/**
 * This view model acts as the SnippetInteractionListener handed to the referral scratch card
 * snippets. Apart from the three media callbacks noted below, each interaction is relayed to
 * delegate with the same arguments and in the order received. Null snippet data is passed through
 * unchanged, and nothing is filtered, deduplicated or transformed on the way, so any null handling
 * belongs to the delegate. No snippet state is stored here.
 */
class ReferralScratchCardViewModel :
    BaseCommonsKitViewModel(), SnippetInteractionListener {

    /**
     * Every forwarding override below dereferences this property, so it must be assigned before
     * the first snippet callback can arrive. Any callback that fires earlier throws
     * UninitializedPropertyAccessException instead of being dropped. Reassigning it later
     * redirects all subsequent events to the new listener, and events already delivered are not
     * replayed.
     */
    lateinit var delegate : SnippetInteractionListener

    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData?) {
        delegate.onTextSnippetType15TitleButtonClicked(data)
    }

    override fun onTextSnippetType15TooltipButtonClicked(data: ActionItemData?, additionalInfo: String?) {
        delegate.onTextSnippetType15TooltipButtonClicked(data,additionalInfo)
    }

    override fun onTextSnippetType16Clicked(data: ActionItemData?) {
        delegate.onTextSnippetType16Clicked(data)
    }

    override fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?) {
        delegate.onTextSnippetType17ItemClicked(item)
    }

    override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?) {
        delegate.onTextSnippetType20Clicked(data)
    }

    override fun onTextSnippetType21Clicked(data: ActionItemData?) {
        delegate.onTextSnippetType21Clicked(data)
    }

    override fun onTextSnippetType22Clicked(data: ActionItemData?) {
        delegate.onTextSnippetType22Clicked(data)
    }

    override fun onTextSnippetType2Clicked(data: ActionItemData?) {
        delegate.onTextSnippetType2Clicked(data)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        delegate.onTextSnippetType3Click(data)
    }

    override fun onTextSnippetType3RightIconClick(data: ActionItemData?, actionContext: ActionContext?) {
        delegate.onTextSnippetType3RightIconClick(data,actionContext)
    }

    override fun onTextSnippetType5Clicked(data: ActionItemData?) {
        delegate.onTextSnippetType5Clicked(data)
    }

    override fun onTextSnippetType9RatingChanged(data: TextSnippetType9Data2?, rating: Int) {
        delegate.onTextSnippetType9RatingChanged(data,rating)
    }

    /**
     * The focus change for a text box is relayed together with the root view and the text box
     * instance. This lets the delegate decide about scrolling or keyboard handling without this
     * class holding either view.
     */
    override fun onTextboxEditTextFocusChange(
        root: View,
        textboxView: TextBoxSnippet,
        hasFocus: Boolean
    ) {
        delegate.onTextboxEditTextFocusChange(root,textboxView,hasFocus)
    }

    /**
     * The media timeline, track-selection and track callbacks are the only members here that do
     * not reach the delegate. Their bodies are intentionally empty, so playback-related changes
     * stop at this view model. Forwarding them later would also subject them to the initialization
     * rule on delegate.
     */
    override fun onTimelineChanged(timeline: Timeline?, reason:Int) {
    }

    override fun onTicketSnippetType11BottomButtonClicked(data: TicketSnippetType11Data?) {
        delegate.onTicketSnippetType11BottomButtonClicked(data)
    }

    override fun onTicketSnippetType11Clicked(data: TicketSnippetType11Data?) {
        delegate.onTicketSnippetType11Clicked(data)
    }

    override fun onTicketSnippetType12Clicked(data: TicketSnippetType12Data?) {
        delegate.onTicketSnippetType12Clicked(data)
    }

    override fun onTicketSnippetType12RightTagClicked(data: ActionItemData?) {
        delegate.onTicketSnippetType12RightTagClicked(data)
    }

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        delegate.onTicketSnippetType3Click(data)
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {
        delegate.onTicketSnippetType5BottomContainerButtonClicked(data)
    }

    override fun onTicketSnippetType5Clicked(data: ActionItemData?) {
        delegate.onTicketSnippetType5Clicked(data)
    }

    override fun onTicketSnippetType5RightIconClicked(
        uniqueType: String?,
        view: View,
        data: IconData?
    ) {
        delegate.onTicketSnippetType5RightIconClicked(uniqueType,view,data)
    }

    override fun onTicketSnippetType6BottomButtonClicked(data: TicketSnippetType6Data?) {
        delegate.onTicketSnippetType6BottomButtonClicked(data)
    }

    override fun onTicketSnippetType6Clicked(data: TicketSnippetType6Data?) {
        delegate.onTicketSnippetType6Clicked(data)
    }

    override fun onTicketSnippetType7Click(data: ActionItemData?) {
        delegate.onTicketSnippetType7Click(data)
    }

    override fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data?) {
        delegate.onTicketSnippetType8Clicked(data)
    }

    override fun onTicketSnippetType9ButtonClicked(data: ActionItemData?) {
        delegate.onTicketSnippetType9ButtonClicked(data)
    }

    override fun onTimelineType3CheckBoxClicked(
        data: TimelineData?,
        snippetData: TimelineSnippetData?
    ) {
        delegate.onTimelineType3CheckBoxClicked(data, snippetData)
    }

    override fun onTimelineType3Clicked(snippetData: TimelineSnippetData?) {
        delegate.onTimelineType3Clicked(snippetData)
    }

    override fun onTimelineType3HeaderLongClicked(snippetData: TimelineSnippetData?) {
        delegate.onTimelineType3HeaderLongClicked(snippetData)
    }

    override fun onTimelineType3InstructionEdit(
        data: TimelineData?,
        snippetData: TimelineSnippetData?
    ) {
        delegate.onTimelineType3InstructionEdit(data, snippetData)
    }

    override fun onTimelineType3RightButtonClicked(data: ButtonData?) {
        delegate.onTimelineType3RightButtonClicked(data)
    }

    override fun onTimelineType3RightIconClicked(
        data: TimelineData?,
        snippetData: TimelineSnippetData?
    ) {
        delegate.onTimelineType3RightIconClicked(data, snippetData)
    }

    override fun onTimerFinish(actionItemData: ActionItemData?) {
        delegate.onTimerFinish(actionItemData)
    }

    override fun onTimerSnippetDataType5Clicked(data: ActionItemData?) {
        delegate.onTimerSnippetDataType5Clicked(data)
    }

    override fun onTimerSnippetType4ButtonClicked(data: ActionItemData?) {
        delegate.onTimerSnippetType4ButtonClicked(data)
    }

    override fun onTimerSnippetType4TimerCompleted(data: ActionItemData?) {
        delegate.onTimerSnippetType4TimerCompleted(data)
    }

    override fun onTimerSnippetType5TimerCompleted(data: ActionItemData?) {
        delegate.onTimerSnippetType5TimerCompleted(data)
    }

    override fun onTimerType6TagClicked(data: ActionItemData?) {
        delegate.onTimerType6TagClicked(data)
    }

    /**
     * This is empty like onTimelineChanged. Parameter changes from a player are absorbed here, and
     * the delegate never sees them.
     */
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters?) {
    }

    /**
     * This is empty as well. Track changes, including a null Tracks, are accepted and ignored
     * without touching the delegate.
     */
    override fun onTracksChanged(tracks: Tracks?) {
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
       delegate.onTipsSnippetType1ApplyClicked(data)
    }

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
        delegate.onTipsSnippetType1CheckBoxClick(isChecked, data)
    }

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, refId: String?) {
        delegate.onTipsSnippetType1Click(data, refId)
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        delegate.onTipsSnippetType1ResetClick(data)
    }

    override fun onTipsSnippetType1ToggleKeyboard(openTextField: Boolean) {
        delegate.onTipsSnippetType1ToggleKeyboard(openTextField)
    }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
        delegate.onTipsSnippetType2ApplyClicked(data)
    }

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, source: String?) {
        delegate.onTipsSnippetType2TipClicked(data, source)
    }

    override fun onTipsSnippetType2ToggleKeyboard(isShowKeyboard: Boolean) {
        delegate.onTipsSnippetType2ToggleKeyboard(isShowKeyboard)
    }

    override fun onTipsSnippetType3CheckBoxClick(
        isChecked: Boolean,
        data: ActionItemData?,
        type3Data: TipsSnippetDataType3?
    ) {
        delegate.onTipsSnippetType3CheckBoxClick(isChecked, data, type3Data)
    }

    override fun onTipsSnippetType3CustomCardAmountEntered(
        data: ZTipPillViewData?,
        actionItemData: ActionItemData?
    ) {
        delegate.onTipsSnippetType3CustomCardAmountEntered(data, actionItemData)
    }

    override fun onTipsSnippetType3CustomCardTipClicked(
        data: ZTipPillViewData?,
        isChecked: Boolean
    ) {
        delegate.onTipsSnippetType3CustomCardTipClicked(data, isChecked)
    }

    override fun onTipsSnippetType3SuffixIconClicked(data: ActionItemData?) {
        delegate.onTipsSnippetType3SuffixIconClicked(data)
    }

    override fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, isSelected: Boolean) {
        delegate.onTipsSnippetType3TipClicked(data, isSelected)
    }

    override fun onTipsSnippetType3ToggleKeyboard(
        shouldOpenFocus: Boolean,
        view: View,
        type3Data: TipsSnippetDataType3?
    ) {
        delegate.onTipsSnippetType3ToggleKeyboard(shouldOpenFocus, view, type3Data)
    }

    override fun onToggleInteracted(
        actionItemData: ToggleButtonData?,
        sourceId: String,
        rootView: View?
    ) {
        delegate.onToggleInteracted(actionItemData,sourceId,rootView)
    }

    override fun onToggleSnippetType1Toggled(type1Data: ToggleSnippetDataType1?) {
        delegate.onToggleSnippetType1Toggled(type1Data)
    }

    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData?) {
        delegate.onToggleVoteSnippetLeftButtonClicked(data)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData?) {
        delegate.onToggleVoteSnippetRightButtonClicked(data)
    }

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) {
        delegate.onTooltipSnippetType1Clicked(data)
    }

    override fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data?) {
        delegate.onTooltipSnippetType2Clicked(data)
    }

    override fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data?) {
        delegate.onTooltipSnippetType3Clicked(data)
    }

    override fun onTooltipSnippetType4Clicked(data: TooltipSnippetType4Data?) {
        delegate.onTooltipSnippetType4Clicked(data)
    }

    override fun onTopRightButtonClicked(data: ButtonData?) {
        delegate.onTopRightButtonClicked(data)
    }

    override fun onTopRightCircularIconClicked(
        uniqueResultKey: String?,
        view: View?,
        data: IconData?
    ) {
        delegate.onTopRightCircularIconClicked(uniqueResultKey,view,data)
    }

    override fun onTopRightIconClicked(uniqueResultKey: String?, data: ActionItemData?) {
        delegate.onTopRightIconClicked(uniqueResultKey,data)
    }

    override fun onTopRightImageClicked(imageData: ImageData2?) {
        delegate.onTopRightImageClicked(imageData)
    }

    override fun onTransactionTabSelected(
        tabsData: TransactionCategoryData?,
        tabsEmptyStateData: TabsEmptyStateData?
     ) {
        delegate.onTransactionTabSelected(tabsData, tabsEmptyStateData)
    }

    override fun onType14ItemClicked(data: Any?) {
        delegate.onType14ItemClicked(data)
    }

    override fun onType27ButtonClicked(data: ImageTextSnippetDataType27?) {
        delegate.onType27ButtonClicked(data)
    }

    override fun onType27ItemClicked(data: ImageTextSnippetDataType27?) {
        delegate.onType27ItemClicked(data)
    }

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        delegate.onType28ItemClicked(data)
    }

    override fun onType29ButtonClicked(data: ActionItemData?) {
        delegate.onType29ButtonClicked(data)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        delegate.onType29ItemClicked(data)
    }

    override fun onType36ItemClicked(
        data: ActionItemData?,
        itemData: ImageTextSnippetDataType36?,
        isRightImageClicked: Boolean
    ) {
        delegate.onType36ItemClicked(data, itemData,false )
    }

    override fun onType36ItemDecremented(data: ImageTextSnippetDataType36?) {
        delegate.onType36ItemDecremented(data)
    }

    override fun onType36ItemIncrementFailed(data: ImageTextSnippetDataType36?) {
        delegate.onType36ItemIncrementFailed(data)
    }

    override fun onType36ItemIncremented(data: ImageTextSnippetDataType36?) {
        delegate.onType36ItemIncremented(data)
    }

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?) {
        delegate.onType38ItemClicked(data)
    }

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?) {
        delegate.onType38ItemDecremented(data)
    }

    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?) {
        delegate.onType38ItemIncrementFailed(data)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetData?) {
        delegate.onType39ItemClicked(data)
    }

    override fun onType39RightButtonClicked(
        data: ImageTextSnippetData?,
        actionContext: ActionContext?
    ) {
        delegate.onType39RightButtonClicked(data,actionContext)
    }

    /**
     * The root view arrives already wrapped in a WeakReference and is handed on in that same
     * wrapper. This view model therefore never adds its own strong reference to the snippet's
     * view.
     */
    override fun onType39ViewImpression(
        rootReference: WeakReference<View>?,
        data: ImageTextSnippetData?
    ) {
        delegate.onType39ViewImpression(rootReference,data)
    }

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?) {
        delegate.onType40ItemClicked(data)
    }

    override fun onType6TimerComplete(data: ActionItemData?) {
        delegate.onType6TimerComplete(data)
    }

    override fun onType7SnippetStepperDecrease(data: TextSnippetType7Data2?) {
        delegate.onType7SnippetStepperDecrease(data)
    }

    override fun onType7SnippetStepperIncrease(data: TextSnippetType7Data2?) {
        delegate.onType7SnippetStepperIncrease(data)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        delegate.onV2ImageTextSnippetDataType59Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {
        delegate.onV2ImageTextSnippetDataType59RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) {
        delegate.onV2ImageTextSnippetDataType59RightIcon1Clicked(data)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {
        delegate.onV2ImageTextSnippetDataType59RightIcon2Clicked(data)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) {
        delegate.onV2ImageTextSnippetType10StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) {
        delegate.onV2ImageTextSnippetType10TopButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) {
        delegate.onV2ImageTextSnippetType14Clicked(data)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {
        delegate.onV2ImageTextSnippetType14SubtitleTailButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?) {
        delegate.onV2ImageTextSnippetType16StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        delegate.onV2ImageTextSnippetType17ItemClicked(data)
    }

    override fun onV2ImageTextSnippetType23ButtonClicked(
        data: V2ImageTextSnippetDataType23?,
        isButtonClicked: Boolean
    ) {
        delegate.onV2ImageTextSnippetType23ButtonClicked(data, true)
    }
}
