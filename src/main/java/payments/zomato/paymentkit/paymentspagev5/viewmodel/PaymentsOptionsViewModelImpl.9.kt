package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.media3.common.Timeline
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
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
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.SnippetType48Data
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
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider

// Forwards snippet interaction callbacks to the snippet interaction provider.
class PaymentsOptionsViewModelImpl(
    private val snippetInteractionProvider: PaymentsSnippetInteractionProvider,
    initialPaymentObject: Any?,
    helper: PaymentsOptionsVMHelper,
    paymentInstrumentsRepo: IPaymentMethodsRepo,
    coroutineContext: CoroutineContext = Dispatchers.IO
) : ViewModel(),
    CoroutineScope,
    PaymentOptionsVM,
    PaymentsSnippetInteractionProvider by snippetInteractionProvider {


    /**
     * The class is declared with "by snippetInteractionProvider", so any member not overridden
     * here is already forwarded. Each explicit override replaces that generated forwarding, so
     * removing a pass-through override keeps the same behaviour, but changing its body changes
     * what the provider sees.
     */
    override fun onSnippetType37TimerEnd(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetType37TimerEnd(data)
    }

    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData?, callBack: (Boolean) -> Unit) {
        snippetInteractionProvider.onSnippetType37ToggleButtonClicked(data, callBack)
    }

    override fun onSnippetType48Clicked(data: ActionItemData?, snippetData: SnippetType48Data?) {
        snippetInteractionProvider.onSnippetType48Clicked(data, snippetData)
    }

    override fun onStaggeredRvSnippetType1itemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onStaggeredRvSnippetType1itemClicked(data)
    }

    /**
     * onStart is forwarded to the provider. Do not confuse it with onStarted below, which is
     * handled by the view model itself and never reaches the provider.
     */
    override fun onStart() {
        snippetInteractionProvider.onStart()
    }

    /**
     * onStarted is not forwarded. It runs the PaymentOptionsVM default and then the view model's
     * own loading refresh, so the provider's onStarted is never called from here.
     */
    override fun onStarted() {
        // The qualified super<PaymentOptionsVM> call is needed because more than one supertype can
        // declare this member. The qualifier picks the PaymentOptionsVM implementation explicitly
        // rather than the delegated one.
        super<PaymentOptionsVM>.onStarted()
        // The loading refresh runs after the interface default has finished. Any state that
        // default sets is therefore in place before the loading state is recomputed.
        refreshLoadingState()
    }

    override fun onStepperDecrementIconClicked(type: InteractiveSnippetDataType3?) {
        snippetInteractionProvider.onStepperDecrementIconClicked(type)
    }

    override fun onStepperIncrementIconClicked(type: InteractiveSnippetDataType3?) {
        snippetInteractionProvider.onStepperIncrementIconClicked(type)
    }

    override fun onSubItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSubItemButtonClicked(data)
    }

    override fun onSubtitleIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSubtitleIconClicked(data)
    }

    /**
     * onSuccess is not forwarded to the provider. It runs the PaymentOptionsVM default with the
     * same, possibly null, response and then marks data as loaded.
     */
    override fun onSuccess(response: ApiCallActionResponse?) {
        // The response is passed through unchanged, including null. Any null handling is left to
        // the PaymentOptionsVM default.
        super<PaymentOptionsVM>.onSuccess(response)
        // dataLoadedState runs only after the default handler returns. If that handler throws, the
        // loaded state is not applied.
        dataLoadedState()
    }

    override fun onSuffixButtonClicked(textData: TextData2?) {
        snippetInteractionProvider.onSuffixButtonClicked(textData)
    }

    /**
     * The empty body overrides delegation, so surface inset changes are deliberately ignored here
     * and the provider never receives them. Both inset values are discarded whatever their sign or
     * size.
     */
    override fun onSurfaceSizeChanged(
        clientSurfaceHorizontalInsetPx: Int,
        clientSurfaceVerticalInsetPx: Int
    ) {
    }

    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data?) {
        snippetInteractionProvider.onSwitchClicked(view, data)
    }

    override fun onTabLayoutScrolled(scrolledPercentage: Int) {
        snippetInteractionProvider.onTabLayoutScrolled(scrolledPercentage)
    }

    /**
     * The position may be null and is handed on as is. No index check or defaulting happens in
     * this class.
     */
    override fun onTabSnippetItemClicked(
        baseTabSnippetData: TabSnippetData,
        data: TabSnippetItemData?,
        position: Int?
    ) {
        snippetInteractionProvider.onTabSnippetItemClicked(baseTabSnippetData, data, position)
    }

    /**
     * Unselection is forwarded separately from selection, so the provider sees both the old tab
     * leaving and the new tab being chosen.
     */
    override fun onTabSnippetItemUnSelected(
        baseTabSnippetData: TabSnippetData,
        data: TabSnippetItemData?
    ) {
        snippetInteractionProvider.onTabSnippetItemUnSelected(baseTabSnippetData, data)
    }

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1?) {
        snippetInteractionProvider.onTagLayoutType1Clicked(data)
    }

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2?) {
        snippetInteractionProvider.onTagLayoutType2Clicked(data)
    }

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3?) {
        snippetInteractionProvider.onTagLayoutType3ActionClicked(data)
    }

    override fun onTextButtonSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextButtonSnippetType5Clicked(data)
    }

    override fun onTextButtonType3ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3ButtonClicked(data)
    }

    override fun onTextButtonType3Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextButtonType3Clicked(data)
    }

    /**
     * The text may be null and is passed through without trimming or an empty check.
     */
    override fun onTextChanged(currentText: String?) {
        snippetInteractionProvider.onTextChanged(currentText)
    }

    override fun onTextClicked(view: View, data: ZTextViewSnippetData?) {
        snippetInteractionProvider.onTextClicked(view, data)
    }

    override fun onTextFieldFocusChange(hasFocus: Boolean) {
        snippetInteractionProvider.onTextFieldFocusChange(hasFocus)
    }

    override fun onTextParentClicked(view: View, data: ZTextViewSnippetData?) {
        snippetInteractionProvider.onTextParentClicked(view, data)
    }

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data) {
        snippetInteractionProvider.onTextSnippetType10Clicked(data)
    }

    override fun onTextSnippetType13Clicked(textSnippetType13Data: TextSnippetType13Data?) {
        snippetInteractionProvider.onTextSnippetType13Clicked(textSnippetType13Data)
    }

    override fun onTextSnippetType15BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType15BottomButtonClicked(data)
    }

    override fun onTextSnippetType15Clicked(textSnippetType15Data: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15Clicked(textSnippetType15Data)
    }

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
        snippetInteractionProvider.onTextSnippetType15RightButtonClicked(data)
    }

    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType15TitleButtonClicked(data)
    }

    override fun onTextSnippetType15TooltipButtonClicked(data: ActionItemData?, tooltipTitle: String?) {
        snippetInteractionProvider.onTextSnippetType15TooltipButtonClicked(data, tooltipTitle)
    }

    override fun onTextSnippetType16Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType16Clicked(data)
    }

    override fun onTextSnippetType17ItemClicked(data: TextSnippetType17Item?) {
        snippetInteractionProvider.onTextSnippetType17ItemClicked(data)
    }

    override fun onTextSnippetType20Clicked(data: TextSnippetType20Data?) {
        snippetInteractionProvider.onTextSnippetType20Clicked(data)
    }

    override fun onTextSnippetType21Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType21Clicked(data)
    }

    override fun onTextSnippetType21RightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType21RightIconClicked(data)
    }

    override fun onTextSnippetType22Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType22Clicked(data)
    }

    override fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTextSnippetType2Clicked(actionItemData)
    }

    override fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        snippetInteractionProvider.onTextSnippetType3Click(data)
    }

    override fun onTextSnippetType3RightIconClick(data: ActionItemData?, actionContext: ActionContext?) {
        snippetInteractionProvider.onTextSnippetType3RightIconClick(data, actionContext)
    }

    override fun onTextSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTextSnippetType5Clicked(data)
    }

    /**
     * The rating is forwarded without range checking. Any bounds are left to the provider.
     */
    override fun onTextSnippetType9RatingChanged(textSnippetData: TextSnippetType9Data2?, rating: Int) {
        snippetInteractionProvider.onTextSnippetType9RatingChanged(textSnippetData, rating)
    }

    /**
     * The root view and the text box view are both handed over, so the provider can act on layout
     * as well as on the field itself.
     */
    override fun onTextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, hasFocus: Boolean) {
        snippetInteractionProvider.onTextboxEditTextFocusChange(root, textboxView, hasFocus)
    }

    override fun onTicketSnippetType11BottomButtonClicked(data: TicketSnippetType11Data?) {
        snippetInteractionProvider.onTicketSnippetType11BottomButtonClicked(data)
    }

    override fun onTicketSnippetType11Clicked(data: TicketSnippetType11Data?) {
        snippetInteractionProvider.onTicketSnippetType11Clicked(data)
    }

    override fun onTicketSnippetType12Clicked(data: TicketSnippetType12Data?) {
        snippetInteractionProvider.onTicketSnippetType12Clicked(data)
    }

    override fun onTicketSnippetType12RightTagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType12RightTagClicked(data)
    }

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data?) {
        snippetInteractionProvider.onTicketSnippetType3Click(data)
    }

    override fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5BottomContainerButtonClicked(data)
    }

    override fun onTicketSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType5Clicked(data)
    }

    /**
     * The action id may be null while the view is required. Both are passed through unchanged.
     */
    override fun onTicketSnippetType5RightIconClicked(actionId: String?, view: View, data: IconData?) {
        snippetInteractionProvider.onTicketSnippetType5RightIconClicked(actionId, view, data)
    }

    override fun onTicketSnippetType6BottomButtonClicked(data: TicketSnippetType6Data?) {
        snippetInteractionProvider.onTicketSnippetType6BottomButtonClicked(data)
    }

    override fun onTicketSnippetType6Clicked(data: TicketSnippetType6Data?) {
        snippetInteractionProvider.onTicketSnippetType6Clicked(data)
    }

    override fun onTicketSnippetType7Click(data: ActionItemData?) {
        snippetInteractionProvider.onTicketSnippetType7Click(data)
    }

    override fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data?) {
        snippetInteractionProvider.onTicketSnippetType8Clicked(data)
    }

    override fun onTicketSnippetType9ButtonClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onTicketSnippetType9ButtonClicked(actionItemData)
    }

    /**
     * The empty body also overrides delegation, so player timeline changes are dropped here.
     * Neither the timeline, which may be null, nor the reason code is passed on.
     */
    override fun onTimelineChanged(timeline: Timeline?, reason: Int) {
    }

    override fun onTimelineType3CheckBoxClicked(data: TimelineData?, snippetData: TimelineSnippetData?) {
        snippetInteractionProvider.onTimelineType3CheckBoxClicked(data, snippetData)
    }

    override fun onTimelineType3Clicked(snippetData: TimelineSnippetData?) {
        snippetInteractionProvider.onTimelineType3Clicked(snippetData)
    }

    override fun onTimelineType3HeaderLongClicked(snippetData: TimelineSnippetData?) {
        snippetInteractionProvider.onTimelineType3HeaderLongClicked(snippetData)
    }

    override fun onTimelineType3InstructionEdit(data: TimelineData?, snippetData: TimelineSnippetData?) {
        snippetInteractionProvider.onTimelineType3InstructionEdit(data, snippetData)
    }

    override fun onTimelineType3RightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTimelineType3RightButtonClicked(data)
    }

    override fun onTimelineType3RightIconClicked(data: TimelineData?, snippetData: TimelineSnippetData?) {
        snippetInteractionProvider.onTimelineType3RightIconClicked(data, snippetData)
    }

    override fun onTimerFinish(data: ActionItemData?) {
        snippetInteractionProvider.onTimerFinish(data)
    }

    override fun onTimerSnippetDataType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetDataType5Clicked(data)
    }

    override fun onTimerSnippetType4ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType4ButtonClicked(data)
    }

    override fun onTimerSnippetType4TimerCompleted(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType4TimerCompleted(data)
    }

    override fun onTimerSnippetType5TimerCompleted(data: ActionItemData?) {
        snippetInteractionProvider.onTimerSnippetType5TimerCompleted(data)
    }

    override fun onTimerType6TagClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTimerType6TagClicked(data)
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType1ApplyClicked(data)
    }

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CheckBoxClick(isChecked, data)
    }

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, pillId: String?) {
        snippetInteractionProvider.onTipsSnippetType1Click(data, pillId)
    }

    override fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType1CustomTipClick(data)
    }

    override fun onTipsSnippetType1ResetClick(data: ButtonData?) {
        snippetInteractionProvider.onTipsSnippetType1ResetClick(data)
    }

    override fun onTipsSnippetType1ToggleKeyboard(openKeyboard: Boolean) {
        snippetInteractionProvider.onTipsSnippetType1ToggleKeyboard(openKeyboard)
    }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
        snippetInteractionProvider.onTipsSnippetType2ApplyClicked(data)
    }

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, selectedTip: String?) {
        snippetInteractionProvider.onTipsSnippetType2TipClicked(data, selectedTip)
    }

    override fun onTipsSnippetType2ToggleKeyboard(openKeyboard: Boolean) {
        snippetInteractionProvider.onTipsSnippetType2ToggleKeyboard(openKeyboard)
    }

    override fun onTipsSnippetType3CheckBoxClick(isChecked: Boolean, data: ActionItemData?, snippetData: TipsSnippetDataType3?) {
        snippetInteractionProvider.onTipsSnippetType3CheckBoxClick(isChecked, data, snippetData)
    }

    /**
     * The amount arrives as action data rather than a number, so this class does no parsing or
     * validation of the entered amount.
     */
    override fun onTipsSnippetType3CustomCardAmountEntered(data: ZTipPillViewData?, amountData: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType3CustomCardAmountEntered(data, amountData)
    }

    override fun onTipsSnippetType3CustomCardTipClicked(data: ZTipPillViewData?, isClicked: Boolean) {
        snippetInteractionProvider.onTipsSnippetType3CustomCardTipClicked(data, isClicked)
    }

    override fun onTipsSnippetType3SuffixIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onTipsSnippetType3SuffixIconClicked(data)
    }

    override fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, isClicked: Boolean) {
        snippetInteractionProvider.onTipsSnippetType3TipClicked(data, isClicked)
    }

    /**
     * The view is passed along with the keyboard flag, so the provider can focus or clear focus on
     * that specific view.
     */
    override fun onTipsSnippetType3ToggleKeyboard(openKeyboard: Boolean, view: View, data: TipsSnippetDataType3?) {
        snippetInteractionProvider.onTipsSnippetType3ToggleKeyboard(openKeyboard, view, data)
    }

    /**
     * The source id is non-null while the toggle data and view may be null. All three are
     * forwarded unchanged.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) {
        snippetInteractionProvider.onToggleInteracted(data, sourceId, view)
    }

    override fun onToggleSnippetType1Toggled(data: ToggleSnippetDataType1?) {
        snippetInteractionProvider.onToggleSnippetType1Toggled(data)
    }

    override fun onToggleVoteSnippetLeftButtonClicked(data: ActionItemData) {
        snippetInteractionProvider.onToggleVoteSnippetLeftButtonClicked(data)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        snippetInteractionProvider.onToggleVoteSnippetRightButtonClicked(data)
    }

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) {
        snippetInteractionProvider.onTooltipSnippetType1Clicked(data)
    }

    override fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data?) {
        snippetInteractionProvider.onTooltipSnippetType2Clicked(data)
    }

    override fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data?) {
        snippetInteractionProvider.onTooltipSnippetType3Clicked(data)
    }

    override fun onTooltipSnippetType4Clicked(data: TooltipSnippetType4Data?) {
        snippetInteractionProvider.onTooltipSnippetType4Clicked(data)
    }

    override fun onTopRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onTopRightButtonClicked(data)
    }
}
