package payments.zomato.paymentkit.common

import android.view.View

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
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetDataType83
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetDataType84
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemData
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
import com.zomato.ui.lib.organisms.snippets.ticket.type12.TicketSnippetType12Data
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineSnippetData
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetDataType1
import com.zomato.ui.lib.utils.SnippetTypeAggregate
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data

import java.lang.ref.WeakReference

import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5View

// Default no-op handlers for snippet interactions.
interface PaymentsSnippetInteractionProvider :
    SnippetTypeAggregate,
    PaymentSnippetType1View.PaymentSnippetType1Interaction,
    PaymentSnippetType2View.PaymentSnippetType2Interaction,
    PaymentSnippetType3View.PaymentSnippetType3Interaction,
    PaymentSnippetType4View.PaymentSnippetType4Interaction,
    PaymentSnippetType5View.PaymentSnippetType5Interaction {

    /**
     * Every member here has an empty default body, so an implementing screen overrides only the
     * callbacks its snippets raise, and any event it leaves alone is dropped silently. Because a
     * body exists, adding a new callback here never forces a change in existing implementers. Text
     * may arrive as null, so an override should not assume an empty string.
     */
    fun onTextChanged(text: String?) {
        /*no: op*/
    }

    fun onTextFieldFocusChange(hasFocus: Boolean) {
        /*no: op*/
    }

    /**
     * The root, the textbox and the focus flag are all non-null, so an override can use the views
     * directly. The focus flag carries both gaining and losing focus.
     */
    fun onTextboxEditTextFocusChange(root: View, textboxView: TextBoxSnippet, hasFocus: Boolean) {
        /*no: op*/
    }

    /**
     * The data may be null even while the view is non-null, so an override must guard the data
     * before reading tip state. The flag tells whether the keyboard toggle is escaping.
     */
    fun onTipsSnippetType3ToggleKeyboard(
        isEscaping: Boolean,
        view: View,
        data: TipsSnippetDataType3?,
    ) {
        /*no: op*/
    }

    /**
     * The source id is non-null but the view and toggle data may be null. An override that anchors
     * UI to the view needs its own fallback.
     */
    fun onToggleInteracted(
        data: ToggleButtonData?,
        sourceId: String,
        view: View?
    ) {
        /*no: op*/
    }

    /**
     * The view is passed through a WeakReference, so calling get() can return null once the view
     * is gone. Read it once, check it, and hold no strong reference beyond the call.
     */
    fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetData?) {
        /*no: op*/
    }

    fun onType39ItemClicked(data: ImageTextSnippetData?) {
        /*no: op*/
    }

    fun onType39RightButtonClicked(data: ImageTextSnippetData?, actionContext: ActionContext?) {
        /*no: op*/
    }

    fun onType39InfoClicked(data: ImageTextSnippetData?) {
        /*no: op*/
    }

    fun onTextSnippetType17ItemClicked(data: TextSnippetType17Item?) {
        /*no: op*/
    }

    fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?) {
        /*no: op*/
    }

    fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data?) {
        /*no: op*/
    }

    fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data?) {
        /*no: op*/
    }

    fun onTooltipSnippetType4Clicked(data: TooltipSnippetType4Data?) {
        /*no: op*/
    }

    /**
     * The index is passed as a bare Int with no range check here, so an override should bound it
     * against its own tab list before indexing.
     */
    fun onTabLayoutScrolled(activeTabIndex: Int) {
        /*no: op*/
    }

    /**
     * The parent tab data is non-null while the item may be null. An override can always reach the
     * parent tab even when no item is given.
     */
    fun onTabSnippetItemUnSelected(baseTabSnippetData: TabSnippetData, data: TabSnippetItemData?) {
        /*no: op*/
    }

    fun onTagLayoutType3ActionClicked(tagLayout: TagLayoutItemDataType3?) {
        /*no: op*/
    }

    fun onType27ButtonClicked(data: ImageTextSnippetDataType27?) { /*no: op*/
    }

    /**
     * The body is empty with no marker. It behaves like the no-op defaults around it, and a
     * right-button event here is ignored unless overridden.
     */
    fun onV2ImageTextSnippetType60RightButtonClicked(
        data: ButtonData?,
        actionContext: ActionContext?
    ) {
    }

    fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?) { /*no: op*/
    }

    fun onV2ImageTextSnippetType37SnippetClicked(snippetData: ActionItemData?) { /*no: op*/
    }

    fun onV2ImageTextSnippetType37RightButtonClicked(
        snippetData: V2ImageTextSnippetDataType37?,
        buttonData: ActionItemData?
    ) { /*no: op*/
    }

    fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) { /*no: op*/
    }

    fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) { /*no: op*/
    }

    fun onV2ImageTextSnippetType16StepperIncrement(snippetData: ZV2ImageTextSnippetDataType16?) { /*no: op*/
    }

    /**
     * The body is empty with no marker and ignores the event by default, the same as the other
     * no-op members.
     */
    fun onV2TitleSubtitleSnippetType84Interacted(snippetData: V2TitleSubtitleSnippetDataType84?) {
    }

    fun onV2TextSnippetType83Interaction(snippetData: V2TextSnippetDataType83?) {
    }

    fun onV2ResCartType8BottomTagClicked(data: ActionItemData?) {
        /*no: op*/
    }

    fun onV2ResCardType8TimerTagClicked(data: ActionItemData?) {
        /*no: op*/
    }

    fun onV2ResCardType8TimerComplete(data: ActionItemData?) { /*no: op*/
    }

    fun onTextSnippetType15BottomButtonClicked(data: ActionItemData?) {
        /*no: op*/
    }

    fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {
        /*no: op*/
    }

    fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data?) {
        /*no: op*/
    }

    fun onTextSnippetType15TitleButtonClicked(data: ActionItemData?) {
        /*no: op*/
    }

    /**
     * The id is a separate nullable argument from the action data. An override must handle either
     * one, or both, being null.
     */
    fun onTextSnippetType15TooltipButtonClicked(data: ActionItemData?, id: String?) {
        /*no: op*/
    }

    fun onTextSnippetType16Clicked(data: ActionItemData?) {
        /*no: op*/
    }

    fun onTextSnippetType20Clicked(data: TextSnippetType20Data?) {
        /*no: op*/
    }

    fun onTextSnippetType21Clicked(data: ActionItemData?) {
        /*no: op*/
    }

    fun onTextSnippetType21RightIconClicked(data: ActionItemData?) {
        /*no: op*/
    }

    fun onTextSnippetType22Clicked(data: ActionItemData?) {
        /*no: op*/
    }

    /**
     * The action data is non-null here, unlike most callbacks, so an override may use it without a
     * null check. Changing it to nullable would change the override signature in every
     * implementer.
     */
    fun onTextSnippetType2Clicked(actionItemData: ActionItemData) {
        /*no: op*/
    }

    fun onTextSnippetType3Click(data: TextSnippetType3Data?) {
        /*no: op*/
    }

    fun onTextSnippetType3RightIconClick(data: ActionItemData?, actionContext: ActionContext?) {
        /*no: op*/
    }

    fun onTicketSnippetType12Clicked(data: TicketSnippetType12Data?) {
        /*no: op*/
    }

    fun onTicketSnippetType12RightTagClicked(data: ActionItemData?) {
        /*no: op*/
    }

    fun onTicketSnippetType5BottomContainerButtonClicked(data: ActionItemData?) {
        /*no: op*/
    }

    fun onTicketSnippetType5Clicked(data: ActionItemData?) {
        /*no: op*/
    }

    /**
     * The view is non-null and can serve as an anchor. The id and the icon data may be null.
     */
    fun onTicketSnippetType5RightIconClicked(id: String?, view: View, iconData: IconData?) {
        /*no: op*/
    }

    fun onTicketSnippetType7Click(data: ActionItemData?) {
        /*no: op*/
    }

    /**
     * As with the type 2 text snippet, the action data is non-null, and overrides rely on that
     * signature.
     */
    fun onTicketSnippetType9ButtonClicked(actionItemData: ActionItemData) {
        /*no: op*/
    }

    /**
     * The timeline item and the enclosing snippet are passed separately, and both may be null, so
     * an override must not assume either one.
     */
    fun onTimelineType3CheckBoxClicked(data: TimelineData?, snippetData: TimelineSnippetData?) {
        /*no: op*/
    }

    fun onTimelineType3Clicked(snippetData: TimelineSnippetData?) {
        /*no: op*/
    }

    fun onTimelineType3HeaderLongClicked(snippetData: TimelineSnippetData?) {
        /*no: op*/
    }

    fun onTimelineType3InstructionEdit(data: TimelineData?, snippetData: TimelineSnippetData?) {
        /*no: op*/
    }

    fun onTimelineType3RightButtonClicked(buttonData: ButtonData?) {
        /*no: op*/
    }

    fun onTimelineType3RightIconClicked(data: TimelineData?, snippetData: TimelineSnippetData?) {
        /*no: op*/
    }

    fun onTimerFinish(data: ActionItemData?) {
        /*no: op*/
    }

    fun onTimerSnippetDataType5Clicked(data: ActionItemData?) {
        /*no: op*/
    }

    fun onTimerSnippetType4ButtonClicked(data: ActionItemData?) {
        /*no: op*/
    }

    fun onTimerSnippetType4TimerCompleted(data: ActionItemData?) {
        /*no: op*/
    }

    fun onTimerSnippetType5TimerCompleted(data: ActionItemData?) {
        /*no: op*/
    }

    fun onTimerType6TagClicked(data: ActionItemData?) {
        /*no: op*/
    }

    fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        /*no: op*/
    }

    fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
        /*no: op*/
    }

    fun onTipsSnippetType1ToggleKeyboard(show: Boolean) {
        /*no: op*/
    }

    fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
        /*no: op*/
    }

    /**
     * The tip pill and the id are both nullable and independent of each other.
     */
    fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, id: String?) {
        /*no: op*/
    }

    fun onTipsSnippetType2ToggleKeyboard(show: Boolean) {
        /*no: op*/
    }

    fun onTipsSnippetType3CheckBoxClick(
        isChecked: Boolean,
        data: ActionItemData?,
        snippetData: TipsSnippetDataType3?
    ) {
        /*no: op*/
    }

    /**
     * The amount is carried inside the pill or action data rather than as a number, so an override
     * reads and validates it there. Either argument may be null.
     */
    fun onTipsSnippetType3CustomCardAmountEntered(data: ZTipPillViewData?, actionItemData: ActionItemData?) {
        /*no: op*/
    }

    /**
     * The isSelected flag tells whether the tip was selected or deselected, so one override
     * handles both directions.
     */
    fun onTipsSnippetType3CustomCardTipClicked(data: ZTipPillViewData?, isSelected: Boolean) {
        /*no: op*/
    }

    fun onTipsSnippetType3SuffixIconClicked(data: ActionItemData?) {
        /*no: op*/
    }

    fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, isSelected: Boolean) {
        /*no: op*/
    }

    fun onToggleSnippetType1Toggled(data: ToggleSnippetDataType1?) {
        /*no: op*/
    }

    fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) {
        /*no: op*/
    }

    /**
     * The anchor view is non-null for placing popups, while the id and the icon may be null. The
     * v2 res 10 and res 17 variants below share this shape.
     */
    fun onTopRightCircularIconClicked(id: String?, anchorView: View, iconData: IconData?) {
        /*no: op*/
    }

    fun onTopRightIconClicked(id: String?, data: ActionItemData?) {
        /*no: op*/
    }

    fun onTopRightImageClicked(data: ImageData2?) {
        /*no: op*/
    }

    fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        /*no: op*/
    }

    fun onType29ButtonClicked(data: ActionItemData?) {
        /*no: op*/
    }

    fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        /*no: op*/
    }

    fun onType6TimerComplete(data: ActionItemData?) {
        /*no: op*/
    }

    /**
     * The position is a raw page index that is not checked against the data. The data may be null
     * even when a position is given.
     */
    fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?) {
        /*no: op*/
    }

    fun onV2ImageTextSnippetType69ItemViewed(data: V2ImageTextSnippetDataType69?) {
        /*no: op*/
    }

    fun onV2ImageTextSnippetType70Clicked(data: ImageTextSnippetType70Data?) {
        /*no: op*/
    }

    fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
        /*no: op*/
    }

    fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) {
        /*no: op*/
    }

    fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) {
        /*no: op*/
    }

    fun onV2Res10TopRightCircularIconClicked(id: String?, anchorView: View, iconData: IconData?) {
        /*no: op*/
    }

    fun onV2Res15TopLeftImageClicked(data: ActionItemData?) {
        /*no: op*/
    }

    fun onV2Res17TopRightCircularIconClicked(id: String?, anchorView: View, iconData: IconData?) {
        /*no: op*/
    }

    fun onV2Type13RightButtonClicked(data: ButtonData?, id: String?) {
        /*no: op*/
    }

    fun onV2Type28ItemClicked(data: V2ImageTextSnippetDataType28?) {
        /*no: op*/
    }

    fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        /*no: op*/
    }

    fun onV2Type68BottomRightIconClicked(data: IconData?) {
        /*no: op*/
    }

    /**
     * Only the playback flag is passed, with no snippet data, so an override cannot tell which
     * snippet changed state.
     */
    fun onV2Type68VideoStateChange(isPlaying: Boolean) {
        /*no: op*/
    }

    fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?) {
        /*no: op*/
    }

    fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?) {
        /*no: op*/
    }

    fun onV2Type72RightIconClicked(data: ActionItemData?) {
        /*no: op*/
    }

    /**
     * The flag gives the new selection state, so one callback covers both selecting and clearing.
     */
    fun onV3ImageTextSnippetType21Clicked(data: V3ImageTextSnippetDataType21?, isSelected: Boolean) {
        /*no: op*/
    }

    fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21?) {
        /*no: op*/
    }

    /**
     * This fires when an increment is refused. It is separate from the decrement callback, so an
     * override can react to the failure without changing any count.
     */
    fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21?) {
        /*no: op*/
    }

    fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22?) {
        /*no: op*/
    }

    fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22?) {
        /*no: op*/
    }

    fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22?) {
        /*no: op*/
    }

}
