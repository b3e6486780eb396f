package com.zomato.android.zcommons.genericbottomsheet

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
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3Data
import com.zomato.ui.lib.data.tooltipsnippet.type4.TooltipSnippetType4Data
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.SnippetType48Data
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
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

/**
 * Forwards each snippet callback it overrides to delegate unchanged, with the same arguments in
 * the same order. Adding a callback to SnippetInteractionListener does not route it here unless an
 * override is added, so the new callback falls through to whatever that interface or
 * BaseCommonsKitViewModel supplies.
 */
class GenericBottomSheetViewModel2(val delegate: SnippetInteractionListener) :
    BaseCommonsKitViewModel(), SnippetInteractionListener, GenericBottomSheetViewModel {

  /**
   * Search text changes are dropped here and never reach delegate, so a listener that filters on
   * search input sees nothing from this bottom sheet.
   */
  override fun handleSearchTextChange(query: String) {}

  /**
   * Impressions are passed on as they arrive. Nothing is deduplicated here, so a snippet that is
   * bound again is reported again.
   */
  override fun onSnackbarType4SnippetImpression(type: SnackbarSnippetDataType4?) {
    delegate.onSnackbarType4SnippetImpression(type)
  }

  override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37?) {
    delegate.onSnippet37BottomButtonClicked(data)
  }

  override fun onSnippetClicked(data: ActionItemData?) {
    delegate.onSnippetClicked(data)
  }

  override fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {
    delegate.onSnippetDismissed(data)
  }

  override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32?) {
    delegate.onSnippetType32BottomButtonClicked(data)
  }

  override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32?) {
    delegate.onSnippetType32BottomRightButtonClicked(data)
  }

  override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32?) {
    delegate.onSnippetType32Clicked(data)
  }

  /**
   * data is non-null in this signature, unlike most of the others, so a caller has to supply the
   * snippet data even when actionData is null.
   */
  override fun onSnippetType37Clicked(actionData: ActionItemData?, data: ImageTextSnippetDataType37) {
    delegate.onSnippetType37Clicked(actionData, data)
  }

  override fun onSnippetType37RightButtonClicked(data: ActionItemData?, snippetData: ImageTextSnippetDataType37?) {
    delegate.onSnippetType37RightButtonClicked(data, snippetData)
  }

  override fun onSnippetType37TimerEnd(data: ActionItemData?) {
    delegate.onSnippetType37TimerEnd(data)
  }

  /**
   * callback is handed over untouched. Whether and when it is called with the new toggle state is
   * left entirely to delegate, and a null callback is passed on as null.
   */
  override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callback: ((Boolean) -> Unit)?) {
    delegate.onSnippetType37ToggleButtonClicked(data, callback)
  }

  override fun onSnippetType48Clicked(data: ActionItemData?, snippetData: SnippetType48Data?) {
    delegate.onSnippetType48Clicked(data, snippetData)
  }

  override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
    delegate.onStaggeredRvSnippetType1itemClicked(data)
  }

  override fun onStepperDecrementIconClicked(type: InteractiveSnippetDataType3?) {
    delegate.onStepperDecrementIconClicked(type)
  }

  override fun onStepperIncrementIconClicked(type: InteractiveSnippetDataType3?) {
    delegate.onStepperIncrementIconClicked(type)
  }

  override fun onSubtitleButtonClicked(data: ActionItemData?) {
    delegate.onSubtitleButtonClicked(data)
  }

  override fun onSubtitleIconClicked(data: ActionItemData?) {
    delegate.onSubtitleIconClicked(data)
  }

  override fun onSuffixButtonClicked(data: TextData2?) {
    delegate.onSuffixButtonClicked(data)
  }

  /**
   * Left empty on purpose: surface size changes are not forwarded, so delegate never learns the
   * player surface width and height through this view model.
   */
  override fun onSurfaceSizeChanged(width: Int, height: Int) {
  }

  override fun onSwitchClicked(view: View?, data: ActionSnippetType4Data?) {
    delegate.onSwitchClicked(view, data)
  }

  /**
   * position is the scrolled tab index and is forwarded without a bounds check.
   */
  override fun onTabLayoutScrolled(position: Int) {
    delegate.onTabLayoutScrolled(position)
  }

  /**
   * position may be null and is forwarded as it is, with no fallback index put in its place.
   */
  override fun onTabSnippetItemClicked(tabData: TabSnippetData?, item: TabSnippetItemData?, position: Int?) {
    delegate.onTabSnippetItemClicked(tabData, item, position)
  }

  /**
   * An unselection is reported separately from a selection, so delegate gets a call for each of
   * the two states.
   */
  override fun onTabSnippetItemUnSelected(tabData: TabSnippetData?, item: TabSnippetItemData?) {
    delegate.onTabSnippetItemUnSelected(tabData, item)
  }

  override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
    delegate.onTagLayoutType1Clicked(data)
  }

  override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
    delegate.onTagLayoutType2Clicked(data)
  }

  override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
    delegate.onTagLayoutType3ActionClicked(data)
  }

  override fun onTextButtonSnippetType5Clicked(data: ActionItemData?) {
    delegate.onTextButtonSnippetType5Clicked(data)
  }

  override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
    delegate.onTextButtonType3ButtonClicked(data)
  }

  override fun onTextButtonType3Clicked(data: ActionItemData?) {
    delegate.onTextButtonType3Clicked(data)
  }

  override fun onTextChanged(text: String?) {
    delegate.onTextChanged(text)
  }

  override fun onTextClicked(view: View?, data: ZTextViewSnippetData?) {
    delegate.onTextClicked(view, data)
  }

  override fun onTextFieldFocusChange(hasFocus: Boolean) {
    delegate.onTextFieldFocusChange(hasFocus)
  }

  override fun onTextParentClicked(view: View?, data: ZTextViewSnippetData?) {
    delegate.onTextParentClicked(view, data)
  }

  override fun onTextSnippetType10Clicked(data: TextSnippetType10Data?) {
    delegate.onTextSnippetType10Clicked(data)
  }

  override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {
    delegate.onTextSnippetType13Clicked(data)
  }

  override fun onTextSnippetType15BottomButtonClicked(data: ActionItemData?) {
    delegate.onTextSnippetType15BottomButtonClicked(data)
  }

  override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
    delegate.onTextSnippetType15Clicked(data)
  }

  override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
    delegate.onTextSnippetType15RightButtonClicked(data)
  }

  override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData?) {
    delegate.onTextSnippetType15TitleButtonClicked(data)
  }

  override fun onTextSnippetType15TooltipButtonClicked(data: ActionItemData?, text: String?) {
    delegate.onTextSnippetType15TooltipButtonClicked(data, text)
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

  override fun onTextSnippetType3RightIconClick(data: ActionItemData?, context: ActionContext?) {
    delegate.onTextSnippetType3RightIconClick(data, context)
  }

  override fun onTextSnippetType5Clicked(data: ActionItemData?) {
    delegate.onTextSnippetType5Clicked(data)
  }

  /**
   * rating is forwarded as received, with no clamping or range check on this side.
   */
  override fun onTextSnippetType9RatingChanged(data: TextSnippetType9Data2?, rating: Int) {
    delegate.onTextSnippetType9RatingChanged(data, rating)
  }

  /**
   * root and textboxView are non-null here, so a focus change can only be reported once the text
   * box view exists.
   */
  override fun onTextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, hasFocus: Boolean) {
    delegate.onTextboxEditTextFocusChange(root, textboxView, hasFocus)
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

  /**
   * view is non-null while id and iconData may be null. The view is passed so delegate can anchor
   * UI to the tapped icon.
   */
  override fun onTicketSnippetType5RightIconClicked(id: String?, view: View, iconData: IconData?) {
    delegate.onTicketSnippetType5RightIconClicked(id, view, iconData)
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

  /**
   * Playback timeline changes are swallowed here, and reason is ignored as well. Only snippet
   * interactions go on to delegate, not Media3 player events.
   */
  override fun onTimelineChanged(timeline: Timeline?, reason: Int) {
  }

  override fun onTimelineType3CheckBoxClicked(timelineData: TimelineData?, snippetData: TimelineSnippetData?) {
    delegate.onTimelineType3CheckBoxClicked(timelineData, snippetData)
  }

  override fun onTimelineType3Clicked(snippetData: TimelineSnippetData?) {
    delegate.onTimelineType3Clicked(snippetData)
  }

  override fun onTimelineType3HeaderLongClicked(snippetData: TimelineSnippetData?) {
    delegate.onTimelineType3HeaderLongClicked(snippetData)
  }

  override fun onTimelineType3InstructionEdit(timelineData: TimelineData?, snippetData: TimelineSnippetData?) {
    delegate.onTimelineType3InstructionEdit(timelineData, snippetData)
  }

  override fun onTimelineType3RightButtonClicked(buttonData: ButtonData?) {
    delegate.onTimelineType3RightButtonClicked(buttonData)
  }

  override fun onTimelineType3RightIconClicked(timelineData: TimelineData?, snippetData: TimelineSnippetData?) {
    delegate.onTimelineType3RightIconClicked(timelineData, snippetData)
  }

  override fun onTimerFinish(data: ActionItemData?) {
    delegate.onTimerFinish(data)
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

  override fun onTipsSnippetType1ApplyClicked(tipData: ZTipPillViewData?) {
    delegate.onTipsSnippetType1ApplyClicked(tipData)
  }

  /**
   * The checkbox state is passed as it stands after the click, not as a flipped copy.
   */
  override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
    delegate.onTipsSnippetType1CheckBoxClick(isChecked, data)
  }

  override fun onTipsSnippetType1Click(tipData: ZTipPillViewData?, text: String?) {
    delegate.onTipsSnippetType1Click(tipData, text)
  }

  override fun onTipsSnippetType1ResetClick(buttonData: ButtonData?) {
    delegate.onTipsSnippetType1ResetClick(buttonData)
  }

  override fun onTipsSnippetType1ToggleKeyboard(show: Boolean) {
    delegate.onTipsSnippetType1ToggleKeyboard(show)
  }

  override fun onTipsSnippetType2ApplyClicked(tipData: ZTipPillViewData?) {
    delegate.onTipsSnippetType2ApplyClicked(tipData)
  }

  override fun onTipsSnippetType2TipClicked(tipData: ZTipPillViewData?, text: String?) {
    delegate.onTipsSnippetType2TipClicked(tipData, text)
  }

  override fun onTipsSnippetType2ToggleKeyboard(show: Boolean) {
    delegate.onTipsSnippetType2ToggleKeyboard(show)
  }

  /**
   * The checkbox state comes first, ahead of the action and snippet data, and this order has to
   * match the delegate signature because all three are passed positionally.
   */
  override fun onTipsSnippetType3CheckBoxClick(isChecked: Boolean, data: ActionItemData?, snippetData: TipsSnippetDataType3?) {
    delegate.onTipsSnippetType3CheckBoxClick(isChecked, data, snippetData)
  }

  override fun onTipsSnippetType3CustomCardAmountEntered(tipData: ZTipPillViewData?, data: ActionItemData?) {
    delegate.onTipsSnippetType3CustomCardAmountEntered(tipData, data)
  }

  /**
   * isSelected reports the selection state of the custom tip card and is forwarded without being
   * recomputed here.
   */
  override fun onTipsSnippetType3CustomCardTipClicked(tipData: ZTipPillViewData?, isSelected: Boolean) {
    delegate.onTipsSnippetType3CustomCardTipClicked(tipData, isSelected)
  }

  override fun onTipsSnippetType3SuffixIconClicked(data: ActionItemData?) {
    delegate.onTipsSnippetType3SuffixIconClicked(data)
  }

  /**
   * isSelected is passed through as given, and whether the tip gets selected or cleared is left to
   * delegate.
   */
  override fun onTipsSnippetType3TipClicked(tipData: ZTipPillViewData?, isSelected: Boolean) {
    delegate.onTipsSnippetType3TipClicked(tipData, isSelected)
  }

  /**
   * view is non-null so that delegate has a view for showing or hiding the keyboard; show says
   * which of the two to do.
   */
  override fun onTipsSnippetType3ToggleKeyboard(show: Boolean, view: View, snippetData: TipsSnippetDataType3?) {
    delegate.onTipsSnippetType3ToggleKeyboard(show, view, snippetData)
  }

  /**
   * sourceId is non-null and identifies where the toggle came from. A null data with a valid
   * sourceId is still forwarded.
   */
  override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) {
    delegate.onToggleInteracted(data, sourceId, view)
  }

  override fun onToggleSnippetType1Toggled(data: ToggleSnippetDataType1?) {
    delegate.onToggleSnippetType1Toggled(data)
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

  override fun onTopRightButtonClicked(buttonData: ButtonData?) {
    delegate.onTopRightButtonClicked(buttonData)
  }

  /**
   * view may be null in this callback, unlike onTicketSnippetType5RightIconClicked, so delegate
   * cannot count on having an anchor view.
   */
  override fun onTopRightCircularIconClicked(id: String?, view: View?, iconData: IconData?) {
    delegate.onTopRightCircularIconClicked(id, view, iconData)
  }

  override fun onTopRightIconClicked(id: String?, data: ActionItemData?) {
    delegate.onTopRightIconClicked(id, data)
  }

  override fun onTopRightImageClicked(imageData: ImageData2?) {
    delegate.onTopRightImageClicked(imageData)
  }

  /**
   * Track selection parameter changes from Media3 stop here and are never passed to delegate.
   */
  override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters?) {
  }

  /**
   * Track changes are ignored as well. This, together with the timeline, surface size and track
   * selection hooks, makes up the whole set of player callbacks that never reach delegate.
   */
  override fun onTracksChanged(tracks: Tracks?) {
  }

  /**
   * Both the category and its empty-state data are passed together, so delegate can render an
   * empty tab without a second lookup. Either one may be null.
   */
  override fun onTransactionTabSelected(categoryData: TransactionCategoryData?, emptyStateData: TabsEmptyStateData?) {
    delegate.onTransactionTabSelected(categoryData, emptyStateData)
  }

  /**
   * item is typed Any? and forwarded without a cast or type check, so delegate has to work out
   * what it received.
   */
  override fun onType14ItemClicked(item: Any?) {
    delegate.onType14ItemClicked(item)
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

}
