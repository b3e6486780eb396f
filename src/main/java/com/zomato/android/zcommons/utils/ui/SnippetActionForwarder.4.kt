package com.zomato.android.zcommons.utils.ui

import android.view.View
import androidx.media3.common.Timeline

import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.SnippetType48Data
import com.zomato.ui.lib.organisms.snippets.rescards.SnippetDataProvider
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetUiData
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemData
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.TextSnippetType9Data2
import com.zomato.ui.lib.organisms.snippets.ticket.type11.TicketSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.ticket.type12.TicketSnippetType12Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.ticket.type6.TicketSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineSnippetData
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetDataType1
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/**
 * Adapter that implements SnippetInteractionListener by passing each snippet callback to delegate
 * with the same arguments in the same order. It adds no logic of its own: nothing is checked,
 * copied or defaulted, so nullable arguments reach the delegate exactly as received, null
 * included.
 */
open class SnippetActionForwarder(
    @JvmField val delegate: SnippetClickHandler,
) : SnippetInteractionListener {
    /**
     * Overrides are final so subclasses cannot reroute or drop these events. Every click arrives
     * at delegate unchanged, which keeps the forwarder a pure pass-through. The one exception is
     * the right-button callback of text snippet type 15.
     */
    final override fun onResendOtpButtonClicked(data: ActionItemData?, actionContext: ActionContext?) {
        delegate.onResendOtpButtonClicked(data, actionContext)
    }

    final override fun onResetTipButtonClicked(data: TipsSnippetDataType3?) {
        delegate.onResetTipButtonClicked(data)
    }

    final override fun onRestaurantClick(provider: SnippetDataProvider?, data: ActionItemData?, actionData: ActionItemData?) {
        delegate.onRestaurantClick(provider, data, actionData)
    }

    final override fun onRightActionClicked(data: SectionHeaderVR.SectionHeaderItem?) {
        delegate.onRightActionClicked(data)
    }

    final override fun onRightButtonClicked(data: ButtonData?) {
        delegate.onRightButtonClicked(data)
    }

    final override fun onRightButtonInteracted(data: ButtonData?) {
        delegate.onRightButtonInteracted(data)
    }

    final override fun onRightIconClicked(view: View?, data: ZTextViewSnippetData?) {
        delegate.onRightIconClicked(view, data)
    }

    final override fun onRightTextTapped(clickAction: ActionItemData?) {
        delegate.onRightTextTapped(clickAction)
    }

    final override fun onSavingsSnippetBottomContainerClicked(
        actionItem: ActionItemData?,
        data: ZSavingSnippetDataType1?
    ) {
        delegate.onSavingsSnippetBottomContainerClicked(actionItem, data)
    }

    final override fun onScratchCardSnippetType1ButtonClicked(type: ScratchCardSnippetDataType1?) {
        delegate.onScratchCardSnippetType1ButtonClicked(type)
    }

    final override fun onScratchCardSnippetType1Clicked(type: ScratchCardSnippetDataType1?) {
        delegate.onScratchCardSnippetType1Clicked(type)
    }

    final override fun onSearchBarSnippetType1Tapped(actionItem: ActionItemData?) {
        delegate.onSearchBarSnippetType1Tapped(actionItem)
    }

    /**
     * data is non-null in this signature, so the compiler rejects a null crystal snippet before
     * the call; only context may be null.
     */
    final override fun onSecondButtonClicked(data: CrystalSnippetDataType2, context: ActionContext?) {
        delegate.onSecondButtonClicked(data, context)
    }

    final override fun onShareButtonTapped(data: ShareSnippetUiData?) {
        delegate.onShareButtonTapped(data)
    }

    /**
     * Shuffle-mode changes are swallowed here and never reach delegate, so a delegate that needs
     * this player event gets nothing through this forwarder. Because the method is final, a
     * subclass cannot route it onward either; that would mean changing this class.
     */
    final override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        // Player event not needed here.
    }

    final override fun onSingleImageClicked(actionItem: ActionItemData?) {
        delegate.onSingleImageClicked(actionItem)
    }

    final override fun onSingleTagItemClicked(tagClickAction: ActionItemData?) {
        delegate.onSingleTagItemClicked(tagClickAction)
    }

    /**
     * Skip-silence changes stop here like the other player callbacks; delegate is never told, and
     * final keeps subclasses from changing that.
     */
    final override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
        // Player event not needed here.
    }

    final override fun onSlotSelectionMade() {
        delegate.onSlotSelectionMade()
    }

    final override fun onSnackbarType4SnippetImpression(data: SnackbarSnippetDataType4?) {
        delegate.onSnackbarType4SnippetImpression(data)
    }

    final override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?) {
        delegate.onSnippet37BottomButtonClicked(data)
    }

    final override fun onSnippetClicked(actionItem: ActionItemData?) {
        delegate.onSnippetClicked(actionItem)
    }

    final override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
        delegate.onSnippetDismissed(data)
    }

    final override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32BottomButtonClicked(data)
    }

    final override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32BottomRightButtonClicked(data)
    }

    final override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
        delegate.onSnippetType32Clicked(data)
    }

    /**
     * clickAction may be null, but data is declared non-null. Callers must supply the snippet data
     * even when no action is attached.
     */
    final override fun onSnippetType37Clicked(clickAction: ActionItemData?, data: ImageTextSnippetDataType37) {
        delegate.onSnippetType37Clicked(clickAction, data)
    }

    final override fun onSnippetType37RightButtonClicked(clickAction: ActionItemData?, data: ImageTextSnippetDataType37?) {
        delegate.onSnippetType37RightButtonClicked(clickAction, data)
    }

    final override fun onSnippetType37TimerEnd(clickAction: ActionItemData?) {
        delegate.onSnippetType37TimerEnd(clickAction)
    }

    /**
     * The callback is handed to delegate as is and is never invoked here. Whether it fires, and
     * with which Boolean, depends only on delegate.
     */
    final override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callback: ((Boolean) -> Unit)?) {
        delegate.onSnippetType37ToggleButtonClicked(data, callback)
    }

    final override fun onSnippetType48Clicked(data: ActionItemData?, snippetData: SnippetType48Data?) {
        delegate.onSnippetType48Clicked(data, snippetData)
    }

    final override fun onStaggeredRvSnippetType1itemClicked(actionItem: ActionItemData?) {
        delegate.onStaggeredRvSnippetType1itemClicked(actionItem)
    }

    final override fun onStepperDecrementIconClicked(data: InteractiveSnippetDataType3?) {
        delegate.onStepperDecrementIconClicked(data)
    }

    final override fun onStepperIncrementIconClicked(data: InteractiveSnippetDataType3?) {
        delegate.onStepperIncrementIconClicked(data)
    }

    final override fun onSubtitleButtonClicked(action: ActionItemData?) {
        delegate.onSubtitleButtonClicked(action)
    }

    final override fun onSubtitleIconClicked(action: ActionItemData?) {
        delegate.onSubtitleIconClicked(action)
    }

    final override fun onSuffixButtonClicked(data: TextData2?) {
        delegate.onSuffixButtonClicked(data)
    }

    /**
     * Surface size changes are dropped, so width and height, even zero or negative, have no effect
     * through this class.
     */
    final override fun onSurfaceSizeChanged(width: Int, height: Int) {
        // Player event not needed here.
    }

    final override fun onSwitchClicked(view: View?, data: ActionSnippetType4Data?) {
        delegate.onSwitchClicked(view, data)
    }

    final override fun onTabLayoutScrolled(scrollState: Int) {
        delegate.onTabLayoutScrolled(scrollState)
    }

    /**
     * position is nullable and is passed through without a bounds check or default, so delegate
     * must handle null and out-of-range indexes itself.
     */
    final override fun onTabSnippetItemClicked(snippetData: TabSnippetData?, item: TabSnippetItemData?, position: Int?) {
        delegate.onTabSnippetItemClicked(snippetData, item, position)
    }

    final override fun onTabSnippetItemUnSelected(snippetData: TabSnippetData?, item: TabSnippetItemData?) {
        delegate.onTabSnippetItemUnSelected(snippetData, item)
    }

    final override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        delegate.onTagLayoutType1Clicked(data)
    }

    final override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        delegate.onTagLayoutType2Clicked(data)
    }

    final override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        delegate.onTagLayoutType3ActionClicked(data)
    }

    final override fun onTextButtonSnippetType5Clicked(data: ActionItemData?) {
        delegate.onTextButtonSnippetType5Clicked(data)
    }

    final override fun onTextButtonType3ButtonClicked(action: ActionItemData?) {
        delegate.onTextButtonType3ButtonClicked(action)
    }

    final override fun onTextButtonType3Clicked(actionItemData: ActionItemData?) {
        delegate.onTextButtonType3Clicked(actionItemData)
    }

    /**
     * value may be null, and an empty string is forwarded as well; no trimming or filtering
     * happens before delegate sees it.
     */
    final override fun onTextChanged(value: String?) {
        delegate.onTextChanged(value)
    }

    final override fun onTextClicked(view: View?, data: ZTextViewSnippetData?) {
        delegate.onTextClicked(view, data)
    }

    final override fun onTextFieldFocusChange(hasFocus: Boolean) {
        delegate.onTextFieldFocusChange(hasFocus)
    }

    final override fun onTextParentClicked(view: View?, data: ZTextViewSnippetData?) {
        delegate.onTextParentClicked(view, data)
    }

    final override fun onTextSnippetType10Clicked(data: TextSnippetType10Data?) {
        delegate.onTextSnippetType10Clicked(data)
    }

    final override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
        delegate.onTextSnippetType13Clicked(data)
    }

    final override fun onTextSnippetType15BottomButtonClicked(data: ActionItemData?) {
        delegate.onTextSnippetType15BottomButtonClicked(data)
    }

    final override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        delegate.onTextSnippetType15Clicked(data)
    }

    /**
     * Unlike every other forward here, this override is not final, so a subclass can replace it.
     * If a subclass overrides it without calling super, the right-button click on
     * TextSnippetType15Data no longer reaches delegate.
     */
    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
        delegate.onTextSnippetType15RightButtonClicked(data)
    }

    final override fun onTextSnippetType15TitleButtonClicked(buttonItemData: ActionItemData?) {
        delegate.onTextSnippetType15TitleButtonClicked(buttonItemData)
    }

    final override fun onTextSnippetType15TooltipButtonClicked(data: ActionItemData?, blurb: String?) {
        delegate.onTextSnippetType15TooltipButtonClicked(data, blurb)
    }

    final override fun onTextSnippetType16Clicked(data: ActionItemData?) {
        delegate.onTextSnippetType16Clicked(data)
    }

    final override fun onTextSnippetType17ItemClicked(data: TextSnippetType17Item?) {
        delegate.onTextSnippetType17ItemClicked(data)
    }

    final override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?) {
        delegate.onTextSnippetType20Clicked(data)
    }

    final override fun onTextSnippetType21Clicked(data: ActionItemData?) {
        delegate.onTextSnippetType21Clicked(data)
    }

    final override fun onTextSnippetType22Clicked(data: ActionItemData?) {
        delegate.onTextSnippetType22Clicked(data)
    }

    final override fun onTextSnippetType2Clicked(data: ActionItemData?) {
        delegate.onTextSnippetType2Clicked(data)
    }

    final override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        delegate.onTextSnippetType3Click(data)
    }

    final override fun onTextSnippetType3RightIconClick(data: ActionItemData?, actionContext: ActionContext?) {
        delegate.onTextSnippetType3RightIconClick(data, actionContext)
    }

    final override fun onTextSnippetType5Clicked(data: ActionItemData?) {
        delegate.onTextSnippetType5Clicked(data)
    }

    /**
     * newRating is forwarded without range checking, so any Int, including zero or negative
     * values, reaches delegate.
     */
    final override fun onTextSnippetType9RatingChanged(snippetData: TextSnippetType9Data2?, newRating: Int) {
        delegate.onTextSnippetType9RatingChanged(snippetData, newRating)
    }

    /**
     * root and textboxView are non-null here, so focus changes can only be reported with both
     * views present.
     */
    final override fun onTextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, hasFocus: Boolean) {
        delegate.onTextboxEditTextFocusChange(root, textboxView, hasFocus)
    }

    final override fun onTicketSnippetType11BottomButtonClicked(data: TicketSnippetType11Data?) {
        delegate.onTicketSnippetType11BottomButtonClicked(data)
    }

    final override fun onTicketSnippetType11Clicked(data: TicketSnippetType11Data?) {
        delegate.onTicketSnippetType11Clicked(data)
    }

    final override fun onTicketSnippetType12Clicked(actionItem: TicketSnippetType12Data?) {
        delegate.onTicketSnippetType12Clicked(actionItem)
    }

    final override fun onTicketSnippetType12RightTagClicked(clickAction: ActionItemData?) {
        delegate.onTicketSnippetType12RightTagClicked(clickAction)
    }

    final override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        delegate.onTicketSnippetType3Click(data)
    }

    final override fun onTicketSnippetType5BottomContainerButtonClicked(clickAction: ActionItemData?) {
        delegate.onTicketSnippetType5BottomContainerButtonClicked(clickAction)
    }

    final override fun onTicketSnippetType5Clicked(clickAction: ActionItemData?) {
        delegate.onTicketSnippetType5Clicked(clickAction)
    }

    /**
     * view is non-null while title and data may be null. The forwarder keeps those nullabilities
     * unchanged for delegate.
     */
    final override fun onTicketSnippetType5RightIconClicked(title: String?, view: View, data: IconData?) {
        delegate.onTicketSnippetType5RightIconClicked(title, view, data)
    }

    final override fun onTicketSnippetType6BottomButtonClicked(data: TicketSnippetType6Data?) {
        delegate.onTicketSnippetType6BottomButtonClicked(data)
    }

    final override fun onTicketSnippetType6Clicked(data: TicketSnippetType6Data?) {
        delegate.onTicketSnippetType6Clicked(data)
    }

    final override fun onTicketSnippetType7Click(data: ActionItemData?) {
        delegate.onTicketSnippetType7Click(data)
    }

    final override fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data?) {
        delegate.onTicketSnippetType8Clicked(data)
    }

    final override fun onTicketSnippetType9ButtonClicked(data: ActionItemData?) {
        delegate.onTicketSnippetType9ButtonClicked(data)
    }

    /**
     * Timeline changes are dropped whatever the reason code or a null timeline; delegate is not
     * informed and subclasses cannot intercept it.
     */
    final override fun onTimelineChanged(timeline: Timeline?, reason: Int) {
        // Player event not needed here.
    }

    final override fun onTimelineType3CheckBoxClicked(data: TimelineData?, snippetData: TimelineSnippetData?) {
        delegate.onTimelineType3CheckBoxClicked(data, snippetData)
    }

    final override fun onTimelineType3Clicked(data: TimelineSnippetData?) {
        delegate.onTimelineType3Clicked(data)
    }

    final override fun onTimelineType3HeaderLongClicked(data: TimelineSnippetData?) {
        delegate.onTimelineType3HeaderLongClicked(data)
    }

    final override fun onTimelineType3InstructionEdit(item: TimelineData?, data: TimelineSnippetData?) {
        delegate.onTimelineType3InstructionEdit(item, data)
    }

    final override fun onTimelineType3RightButtonClicked(data: ButtonData?) {
        delegate.onTimelineType3RightButtonClicked(data)
    }

    final override fun onTimelineType3RightIconClicked(item: TimelineData?, data: TimelineSnippetData?) {
        delegate.onTimelineType3RightIconClicked(item, data)
    }

    final override fun onTimerFinish(clickAction: ActionItemData?) {
        delegate.onTimerFinish(clickAction)
    }

    final override fun onTimerSnippetDataType5Clicked(clickAction: ActionItemData?) {
        delegate.onTimerSnippetDataType5Clicked(clickAction)
    }

    final override fun onTimerSnippetType4ButtonClicked(clickAction: ActionItemData?) {
        delegate.onTimerSnippetType4ButtonClicked(clickAction)
    }

    final override fun onTimerSnippetType4TimerCompleted(clickAction: ActionItemData?) {
        delegate.onTimerSnippetType4TimerCompleted(clickAction)
    }

    final override fun onTimerSnippetType5TimerCompleted(clickAction: ActionItemData?) {
        delegate.onTimerSnippetType5TimerCompleted(clickAction)
    }

    final override fun onTimerType6TagClicked(clickAction: ActionItemData?) {
        delegate.onTimerType6TagClicked(clickAction)
    }

    final override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        delegate.onTipsSnippetType1ApplyClicked(data)
    }

    final override fun onTipsSnippetType1CheckBoxClick(checked: Boolean, data: ActionItemData?) {
        delegate.onTipsSnippetType1CheckBoxClick(checked, data)
    }

    final override fun onTipsSnippetType1Click(data: ZTipPillViewData?, tick: String?) {
        delegate.onTipsSnippetType1Click(data, tick)
    }

    final override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        delegate.onTipsSnippetType1ResetClick(data)
    }

    final override fun onTipsSnippetType1ToggleKeyboard(toggle: Boolean) {
        delegate.onTipsSnippetType1ToggleKeyboard(toggle)
    }

    final override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
        delegate.onTipsSnippetType2ApplyClicked(data)
    }

    final override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, selectedTip: String?) {
        delegate.onTipsSnippetType2TipClicked(data, selectedTip)
    }

    final override fun onTipsSnippetType2ToggleKeyboard(toggle: Boolean) {
        delegate.onTipsSnippetType2ToggleKeyboard(toggle)
    }

    final override fun onTipsSnippetType3CheckBoxClick(checked: Boolean, data: ActionItemData?, snippetData: TipsSnippetDataType3?) {
        delegate.onTipsSnippetType3CheckBoxClick(checked, data, snippetData)
    }

    /**
     * The entered custom tip amount travels as ActionItemData and is not parsed or validated here.
     */
    final override fun onTipsSnippetType3CustomCardAmountEntered(data: ZTipPillViewData?, amount: ActionItemData?) {
        delegate.onTipsSnippetType3CustomCardAmountEntered(data, amount)
    }

    final override fun onTipsSnippetType3CustomCardTipClicked(data: ZTipPillViewData?, selectedTip: Boolean) {
        delegate.onTipsSnippetType3CustomCardTipClicked(data, selectedTip)
    }

    final override fun onTipsSnippetType3SuffixIconClicked(data: ActionItemData?) {
        delegate.onTipsSnippetType3SuffixIconClicked(data)
    }

    final override fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, selectedTip: Boolean) {
        delegate.onTipsSnippetType3TipClicked(data, selectedTip)
    }

    /**
     * view is required to be non-null for this keyboard toggle, while the snippet data may be
     * absent.
     */
    final override fun onTipsSnippetType3ToggleKeyboard(toggle: Boolean, view: View, data: TipsSnippetDataType3?) {
        delegate.onTipsSnippetType3ToggleKeyboard(toggle, view, data)
    }

    /**
     * sourceId is non-null and listener is a nullable View; both are passed straight through to
     * delegate.
     */
    final override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, listener: View?) {
        delegate.onToggleInteracted(data, sourceId, listener)
    }

    final override fun onToggleSnippetType1Toggled(data: ToggleSnippetDataType1?) {
        delegate.onToggleSnippetType1Toggled(data)
    }

    final override fun onToggleVoteSnippetLeftButtonClicked(actionItem: ActionItemData?) {
        delegate.onToggleVoteSnippetLeftButtonClicked(actionItem)
    }

}
