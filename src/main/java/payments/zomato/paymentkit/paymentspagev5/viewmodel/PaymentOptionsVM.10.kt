package payments.zomato.paymentkit.paymentspagev5.viewmodel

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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineSnippetData
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetDataType1
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider

/**
 * Payments-page contract that joins ActionContext with the shared snippet callbacks. Every bodied
 * override here only forwards to super, so implementers keep the inherited behaviour unless they
 * override again. A plain super call compiles only while exactly one supertype supplies that
 * member; if ActionContext ever declares one of these too, the call must be qualified as
 * super<PaymentsSnippetInteractionProvider>.
 */
interface PaymentOptionsVM : ActionContext, PaymentsSnippetInteractionProvider {

    /**
     * Forwards unchanged. It is kept so the payments contract lists this callback in one place.
     */
    override fun onTicketSnippetType9ButtonClicked(actionItemData: ActionItemData) {
        super.onTicketSnippetType9ButtonClicked(actionItemData)
    }

    // V2 SNIPPETS START
    override fun onV2ResCartType8BottomTagClicked(data: ActionItemData?) {
        // The method name says ResCart while its neighbours say ResCard. It must match the
        // supertype's declaration exactly, so do not rename it here alone.
        super.onV2ResCartType8BottomTagClicked(data)
    }

    override fun onV2ResCardType8TimerComplete(data: ActionItemData?) {
        super.onV2ResCardType8TimerComplete(data)
    }

    override fun onV2ResCardType8TimerTagClicked(data: ActionItemData?) {
        super.onV2ResCardType8TimerTagClicked(data)
    }

    override fun onV2Res15TopLeftImageClicked(data: ActionItemData?) {
        super.onV2Res15TopLeftImageClicked(data)
    }

    /**
     * anchorView is non-null, unlike the data arguments, so callers must always pass the view that
     * was tapped.
     */
    override fun onV2Res10TopRightCircularIconClicked(id: String?, anchorView: View, data: IconData?) {
        super.onV2Res10TopRightCircularIconClicked(id, anchorView, data)
    }

    override fun onV2Res17TopRightCircularIconClicked(id: String?, anchorView: View, data: IconData?) {
        super.onV2Res17TopRightCircularIconClicked(id, anchorView, data)
    }
    // V2 SNIPPETS END


    // V3 SNIPPETS START
    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?) {
        super.onV3ImageTextSnippetType12Subtitle4Expanded(data)
    }
    // V3 SNIPPETS END

    // v2type13
    override fun onV2Type13RightButtonClicked(data: ButtonData?, id: String?) {
        super.onV2Type13RightButtonClicked(data, id)
    }

    // v2type29
    override fun onV2Type29ItemClicked(type: V2ImageTextSnippetDataType29?) {
        super.onV2Type29ItemClicked(type)
    }

    // v2type28
    override fun onV2Type28ItemClicked(type: V2ImageTextSnippetDataType28?) {
        super.onV2Type28ItemClicked(type)
    }

    // Type 79 snippet
    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) {
        super.onV2ImageTextSnippetType79RightImageClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) {
        super.onV2ImageTextSnippetType79RightIconClicked(data)
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
        super.onV2ImageTextSnippetType79LeftButtonClicked(data)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(type: V2ImageTextSnippetDataType72?) {
        super.onV2Type72CheckBoxOrSnippetClicked(type)
    }

    override fun onV2Type72RightIconClicked(iconData: ActionItemData?) {
        super.onV2Type72RightIconClicked(iconData)
    }

    override fun onV2Type72BottomButtonClicked(type: V2ImageTextSnippetDataType72?) {
        super.onV2Type72BottomButtonClicked(type)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?) {
        super.onV2ImageTextSnippetType16StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType69ItemViewed(type: V2ImageTextSnippetDataType69?) {
        super.onV2ImageTextSnippetType69ItemViewed(type)
    }

    /**
     * Receives only the new playing state, with no snippet data, so a handler cannot tell which
     * video changed.
     */
    override fun onV2Type68VideoStateChange(isPlaying: Boolean) {
        super.onV2Type68VideoStateChange(isPlaying)
    }

    override fun onV2Type68BottomRightIconClicked(data: IconData?) {
        super.onV2Type68BottomRightIconClicked(data)
    }

    /**
     * position comes first and is a plain Int, so it has no null case, while data may still be
     * null.
     */
    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?) {
        super.onV2ImageTextSnippetType67PageSelected(position, data)
    }

    /**
     * The ActionContext parameter is passed through as given and may be null. It is not replaced
     * with this interface, so handlers must not assume it refers to this view model.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(data: ButtonData?, viewModel: ActionContext?) {
        super.onV2ImageTextSnippetType60RightButtonClicked(data, viewModel)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(rowItemData: V2ImageTextSnippetDataType10?) {
        super.onV2ImageTextSnippetType10TopButtonClicked(rowItemData)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(rowItemData: V2ImageTextSnippetDataType10?) {
        super.onV2ImageTextSnippetType10StepperIncrement(rowItemData)
    }

    override fun onType27ButtonClicked(data: ImageTextSnippetDataType27?) {
        super.onType27ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType70Clicked(data: ImageTextSnippetType70Data?) {
        super.onV2ImageTextSnippetType70Clicked(data)
    }

    override fun onV2TextSnippetType83Interaction(textSnippetDataType83: V2TextSnippetDataType83?) {
        super.onV2TextSnippetType83Interaction(textSnippetDataType83)
    }

    override fun onV2TitleSubtitleSnippetType84Interacted(textSnippetDataType84: V2TitleSubtitleSnippetDataType84?) {
        super.onV2TitleSubtitleSnippetType84Interacted(textSnippetDataType84)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(data: V2ImageTextSnippetDataType37?, actionItemData: ActionItemData?) {
        super.onV2ImageTextSnippetType37RightButtonClicked(data, actionItemData)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(actionItemData: ActionItemData?) {
        super.onV2ImageTextSnippetType37SnippetClicked(actionItemData)
    }

    override fun onTooltipSnippetType1Clicked(snippetData: TooltipSnippetType1Data?) {
        super.onTooltipSnippetType1Clicked(snippetData)
    }

    override fun onTooltipSnippetType2Clicked(snippetData: TooltipSnippetType2Data?) {
        super.onTooltipSnippetType2Clicked(snippetData)
    }

    override fun onTooltipSnippetType3Clicked(snippetData: TooltipSnippetType3Data?) {
        super.onTooltipSnippetType3Clicked(snippetData)
    }

    override fun onTooltipSnippetType4Clicked(snippetData: TooltipSnippetType4Data?) {
        super.onTooltipSnippetType4Clicked(snippetData)
    }

    override fun onType39InfoClicked(data: ImageTextSnippetData?) {
        super.onType39InfoClicked(data)
    }

    /**
     * Same pattern as type 60. The caller's ActionContext is forwarded rather than this instance.
     */
    override fun onType39RightButtonClicked(data: ImageTextSnippetData?, actionContext: ActionContext?) {
        super.onType39RightButtonClicked(data, actionContext)
    }

    override fun onType39ItemClicked(data: ImageTextSnippetData?) {
        super.onType39ItemClicked(data)
    }

    override fun onType6TimerComplete(timerActionItemData: ActionItemData?) {
        super.onType6TimerComplete(timerActionItemData)
    }

    /**
     * The view arrives wrapped in a WeakReference so an impression handler does not keep the view
     * alive. Read it with get() and handle a cleared reference.
     */
    override fun onType39ViewImpression(view: WeakReference<View>, data: ImageTextSnippetData?) {
        super.onType39ViewImpression(view, data)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        super.onType29ItemClicked(data)
    }

    override fun onType29ButtonClicked(data: ActionItemData?) {
        super.onType29ButtonClicked(data)
    }

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?) {
        super.onType28ItemClicked(data)
    }

    override fun onTimerSnippetType4ButtonClicked(data: ActionItemData?) {
        super.onTimerSnippetType4ButtonClicked(data)
    }

    override fun onTimerSnippetType4TimerCompleted(timerActionItemData: ActionItemData?) {
        super.onTimerSnippetType4TimerCompleted(timerActionItemData)
    }

    override fun onTimerSnippetType5TimerCompleted(timerActionItemData: ActionItemData?) {
        super.onTimerSnippetType5TimerCompleted(timerActionItemData)
    }

    override fun onTimerSnippetDataType5Clicked(data: ActionItemData?) {
        super.onTimerSnippetDataType5Clicked(data)
    }

    override fun onTimerType6TagClicked(tagClickedActionItemData: ActionItemData?) {
        super.onTimerType6TagClicked(tagClickedActionItemData)
    }

    override fun onTimerFinish(data: ActionItemData?) {
        super.onTimerFinish(data)
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
        super.onTipsSnippetType1ApplyClicked(data)
    }

    override fun onTipsSnippetType1ToggleKeyboard(isOpening: Boolean) {
        super.onTipsSnippetType1ToggleKeyboard(isOpening)
    }

    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
        super.onTipsSnippetType1CheckBoxClick(isChecked, data)
    }

    /**
     * tipAmount travels beside the pill data as a nullable String, so any parsing or null handling
     * is left to the handler.
     */
    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, tipAmount: String?) {
        super.onTipsSnippetType2TipClicked(data, tipAmount)
    }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
        super.onTipsSnippetType2ApplyClicked(data)
    }

    override fun onTipsSnippetType2ToggleKeyboard(isOpening: Boolean) {
        super.onTipsSnippetType2ToggleKeyboard(isOpening)
    }

    override fun onTipsSnippetType3CustomCardTipClicked(data: ZTipPillViewData?, hasFocus: Boolean) {
        super.onTipsSnippetType3CustomCardTipClicked(data, hasFocus)
    }

    /**
     * resendUpdateRequest is forwarded untouched. Whether a repeat request is sent depends
     * entirely on the inherited or overriding handler.
     */
    override fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, resendUpdateRequest: Boolean) {
        super.onTipsSnippetType3TipClicked(data, resendUpdateRequest)
    }

    override fun onTipsSnippetType3CustomCardAmountEntered(amountTextData: ZTipPillViewData?, data: ActionItemData?) {
        super.onTipsSnippetType3CustomCardAmountEntered(amountTextData, data)
    }

    /**
     * Three arguments are forwarded in this order: the checked state, the action, then the
     * snippet. Keep the order in step with the supertype signature.
     */
    override fun onTipsSnippetType3CheckBoxClick(isChecked: Boolean, data: ActionItemData?, snippetData: TipsSnippetDataType3?) {
        super.onTipsSnippetType3CheckBoxClick(isChecked, data, snippetData)
    }

    /**
     * Both view and snippetData are forwarded. view is non-null here, unlike the type 1 and type 2
     * keyboard callbacks, which pass only the flag.
     */
    override fun onTipsSnippetType3ToggleKeyboard(isOpening: Boolean, view: View, snippetData: TipsSnippetDataType3?) {
        super.onTipsSnippetType3ToggleKeyboard(isOpening, view, snippetData)
    }

    override fun onTipsSnippetType3SuffixIconClicked(data: ActionItemData?) {
        super.onTipsSnippetType3SuffixIconClicked(data)
    }

    override fun onTopRightIconClicked(id: String?, data: ActionItemData?) {
        super.onTopRightIconClicked(id, data)
    }

    override fun onTopRightImageClicked(data: ImageData2?) {
        super.onTopRightImageClicked(data)
    }

    override fun onTopRightCircularIconClicked(id: String?, anchorView: View, data: IconData?) {
        super.onTopRightCircularIconClicked(id, anchorView, data)
    }

    /**
     * sourceId is a non-null String while the data and view may be null, so handlers can always
     * key on the source.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, sourceId: String, view: View?) {
        super.onToggleInteracted(data, sourceId, view)
    }

    override fun onToggleSnippetType1Toggled(data: ToggleSnippetDataType1?) {
        super.onToggleSnippetType1Toggled(data)
    }

    override fun onTimelineType3HeaderLongClicked(snippetData: TimelineSnippetData?) {
        super.onTimelineType3HeaderLongClicked(snippetData)
    }

    override fun onTimelineType3CheckBoxClicked(data: TimelineData?, snippetData: TimelineSnippetData?) {
        super.onTimelineType3CheckBoxClicked(data, snippetData)
    }

    override fun onTimelineType3Clicked(snippetData: TimelineSnippetData?) {
        super.onTimelineType3Clicked(snippetData)
    }

    override fun onTimelineType3RightButtonClicked(clickedAction: ButtonData?) {
        super.onTimelineType3RightButtonClicked(clickedAction)
    }

    override fun onTimelineType3RightIconClicked(data: TimelineData?, snippetData: TimelineSnippetData?) {
        super.onTimelineType3RightIconClicked(data, snippetData)
    }

    override fun onTimelineType3InstructionEdit(data: TimelineData?, snippetData: TimelineSnippetData?) {
        super.onTimelineType3InstructionEdit(data, snippetData)
    }

    // Advertisements
    override fun impressionTrackerInAdsSnippet(adId: String?, adCallbacks: String?, adUrls: HashMap<String, List<String>?>?)

    /**
     * This and impressionTrackerInAdsSnippet above are redeclared without a body, which makes them
     * abstract in this interface. Every implementing class must therefore supply both, whatever
     * the supertype provides. The adUrls map allows a null map and null lists inside it.
     */
    override fun adSnippetClicked(data: V2ImageTextSnippetDataType40?)
}
