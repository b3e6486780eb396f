package payments.zomato.paymentkit.common

import android.view.View
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetDataType83
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetDataType84
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.V2ImageTextSnippetDataType14
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ImageTextV2Type30Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetViewDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineSnippetData
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.organisms.snippets.ticket.type6.TicketSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7Data2
import com.zomato.ui.lib.utils.SnippetTypeAggregate
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5View

// Collects the callbacks raised by payment and snippet views, such as taps, toggles,
// timers and track changes.
interface PaymentsSnippetInteractionProvider :
    SnippetTypeAggregate,
    payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View.PaymentSnippetType1Interaction,
    PaymentSnippetType2View.PaymentSnippetType2Interaction,
    PaymentSnippetType3View.PaymentSnippetType3Interaction,
    PaymentSnippetType4View.PaymentSnippetType4Interaction,
    PaymentSnippetType5View.PaymentSnippetType5Interaction {

    /**
     * Type 6 and type 8 ticket callbacks take non-null data, unlike most callbacks in this
     * interface, which accept null.
     */
    override fun onTicketSnippetType6Clicked(ticketSnippetType6: TicketSnippetType6Data)

    override fun onTicketSnippetType7Click(ticketSnippetType7: ActionItemData?)

    override fun onTicketSnippetType8Clicked(ticketSnippetType8: TicketSnippetType8Data)

    override fun onTicketSnippetType9ButtonClicked(snippetType9: ActionItemData?)

    /**
     * Timeline here is the media3 type and may be null; implementers should not assume a valid
     * position when it is.
     */
    override fun onTimelineChanged(timeline: Timeline?, position: Int)

    /**
     * Both arguments may be null independently; handle each on its own.
     */
    override fun onTimelineType3CheckBoxClicked(
        timelineType6Data: TimelineData?,
        data: TimelineSnippetData?
    )

    override fun onTimelineType3Clicked(data: TimelineSnippetData?)

    override fun onTimelineType3HeaderLongClicked(data: TimelineSnippetData?)

    override fun onTimelineType3InstructionEdit(data: TimelineData?, tag: TimelineSnippetData?)

    override fun onTimelineType3RightButtonClicked(data: ButtonData?)

    override fun onTimelineType3RightIconClicked(
        data: TimelineData?,
        tag: TimelineSnippetData?
    )

    override fun onTimerFinish(snippetData: ActionItemData?)

    override fun onTimerSnippetDataType5Clicked(snippetData: ActionItemData?)

    override fun onTimerSnippetType4ButtonClicked(snippetData: ActionItemData?)

    override fun onTimerSnippetType4TimerCompleted(snippetData: ActionItemData?)

    override fun onTimerSnippetType5TimerCompleted(snippetData: ActionItemData?)

    override fun onTimerType6TagClicked(snippetData: ActionItemData?)

    override fun onTipsSnippetType1ApplyClicked(tipData: ZTipPillViewData?)

    /**
     * isChecked is never null, but checkBoxData can be, so the new state may arrive without any
     * action to perform.
     */
    override fun onTipsSnippetType1CheckBoxClick(
        isChecked: Boolean,
        checkBoxData: ActionItemData?
    )

    override fun onTipsSnippetType1Click(tipData: ZTipPillViewData?, tag: String?)

    /**
     * Declared here rather than overridden, so every implementer must supply it even though the
     * snippet interfaces it is grouped with do not require it.
     */
    fun onTipsSnippetType1CustomTipClick(customTipData: ActionItemData?)

    override fun onTipsSnippetType1ResetClick(resetBtnData: ButtonData?)

    /**
     * These keyboard callbacks pass a non-null Boolean, so implementations should show or hide the
     * keyboard on each call rather than toggle blindly.
     */
    override fun onTipsSnippetType1ToggleKeyboard(showKeyboard: Boolean)

    override fun onTipsSnippetType2ApplyClicked(tipData: ZTipPillViewData?)

    override fun onTipsSnippetType2TipClicked(tipData: ZTipPillViewData?, tag: String?)

    override fun onTipsSnippetType2ToggleKeyboard(showKeyboard: Boolean)

    /**
     * recyclerData may be null even when the checkbox state is given.
     */
    override fun onTipsSnippetType3CheckBoxClick(
        isChecked: Boolean,
        checkBoxData: ActionItemData?,
        recyclerData: TipsSnippetDataType3?
    )

    /**
     * Either argument may be null, including when an amount has been entered.
     */
    override fun onTipsSnippetType3CustomCardAmountEntered(
        customTipData: ZTipPillViewData?,
        data: ActionItemData?
    )

    override fun onTipsSnippetType3CustomCardTipClicked(
        customTipData: ZTipPillViewData?,
        showEditText: Boolean
    )

    override fun onTipsSnippetType3SuffixIconClicked(data: ActionItemData?)

    override fun onTipsSnippetType3TipClicked(tipData: ZTipPillViewData?, showEditText: Boolean)

    /**
     * The view argument may be null, so any focus or keyboard handling must allow for it.
     */
    override fun onTipsSnippetType3ToggleKeyboard(
        showKeyboard: Boolean,
        data: View?,
        snippetData: TipsSnippetDataType3?
    )

    /**
     * The parent view may be null, so anchoring UI to it needs a check first.
     */
    override fun onToggleInteracted(data: ToggleButtonData?, tag: String?, parent: View?)

    override fun onToggleSnippetType1Toggled(tag: ToggleSnippetDataType1?)

    override fun onToggleVoteSnippetLeftButtonClicked(actionItem: ActionItemData?)

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData?)

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?)

    override fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data?)

    override fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data?)

    override fun onTooltipSnippetType4Clicked(data: TooltipSnippetType4Data?)

    override fun onTopRightButtonClicked(data: ButtonData?)

    /**
     * Three top-right circular icon callbacks share this signature; each may receive null for any
     * argument.
     */
    override fun onTopRightCircularIconClicked(tag: String?, parent: View?, data: IconData?)

    override fun onTopRightIconClicked(tag: String?, data: ActionItemData?)

    override fun onTopRightImageClicked(data: ImageData2?)

    /**
     * Both media3 playback callbacks accept null, so implementations must tolerate a missing
     * parameters or tracks object.
     */
    override fun onTrackSelectionParametersChanged(trackSelectionParameters: TrackSelectionParameters?)

    override fun onTracksChanged(tracks: Tracks?)

    override fun onTransactionTabSelected(emptyStateCta: TransactionCategoryData?, data: TabsEmptyStateData?)

    /**
     * item is typed Any?, so implementations must check its type before using it.
     */
    override fun onType14ItemClicked(item: Any?)

    override fun onType27ButtonClicked(data: ImageTextSnippetDataType27?)

    override fun onType27ItemClicked(data: ImageTextSnippetDataType27?)

    override fun onType28ItemClicked(data: ImageTextSnippetDataType28?)

    override fun onType29ButtonClicked(data: ActionItemData?)

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?)

    /**
     * The Boolean flag is named type and carries no further meaning in this interface;
     * implementers must not rely on a meaning for it beyond what the calling view defines.
     */
    override fun onType36ItemClicked(data: ActionItemData?, type36: ImageTextSnippetDataType36?, type: Boolean)

    override fun onType36ItemDecremented(imageTextSnippetDataType36: ImageTextSnippetDataType36?)

    /**
     * Increment-failed callbacks are separate from increment and decrement, so a failed increment
     * does not also arrive as onType36ItemIncremented.
     */
    override fun onType36ItemIncrementFailed(imageTextSnippetDataType36: ImageTextSnippetDataType36?)

    override fun onType36ItemIncremented(imageTextSnippetDataType36: ImageTextSnippetDataType36?)

    override fun onType38ItemClicked(data: ImageTextSnippetDataType38?)

    override fun onType38ItemDecremented(data: ImageTextSnippetDataType38?)

    /**
     * Type 38 has decrement and increment-failed callbacks here but no increment callback.
     */
    override fun onType38ItemIncrementFailed(data: ImageTextSnippetDataType38?)

    /**
     * Declared only on this interface, not inherited; it takes the same nullable
     * ImageTextSnippetData as the other type 39 callbacks, so implementers may route it through
     * the same handling.
     */
    fun onType39InfoClicked(data: ImageTextSnippetData?)

    override fun onType39ItemClicked(data: ImageTextSnippetData?)

    override fun onType39RightButtonClicked(data: ImageTextSnippetData?, type: ActionContext?)

    /**
     * The view is passed as a WeakReference of unknown type; it may be null or already cleared, so
     * implementers must check before use.
     */
    override fun onType39ViewImpression(viewPos: WeakReference<*>?, data: ImageTextSnippetData?)

    override fun onType40ItemClicked(data: ImageTextSnippetDataType40?)

    override fun onType6TimerComplete(data: ActionItemData?)

    override fun onType7SnippetStepperDecrease(data: TextSnippetType7Data2?)

    override fun onType7SnippetStepperIncrease(data: TextSnippetType7Data2?)

    /**
     * Declared here and not an override; its argument type is the view-data class for type 55, not
     * a plain ActionItemData.
     */
    fun onV2ImageTextSnippet55Clicked(data: V2ImageTextSnippetViewDataType55?)

    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?)

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?)

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?)

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?)

    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?)

    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?)

    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?)

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?)

    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?)

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?)

    /**
     * Both type 23 click callbacks carry an extra non-null Boolean alongside nullable data.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23?, type: Boolean)

    override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, type: Boolean)

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?)

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?)

    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?)

    override fun onV2ImageTextSnippetType30Clicked(data: ImageTextV2Type30Data?)

    override fun onV2ImageTextSnippetType37RightButtonClicked(data: V2ImageTextSnippetDataType37?, actionData: ActionItemData?)

    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?)

    override fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38?)

    override fun onV2ImageTextSnippetType43Clicked(data: ActionItemData?)

    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?)

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?)

    override fun onV2ImageTextSnippetType60RightButtonClicked(buttonData: ButtonData?, actionContext: ActionContext?)

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?)

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?)

    override fun onV2ImageTextSnippetType65ButtonClicked(data: ActionItemData?, type: ZV2ImageTextSnippetType65Data?)

    override fun onV2ImageTextSnippetType65Clicked(itemData: ActionItemData?, data: ZV2ImageTextSnippetType65Data?)

    /**
     * Declared here without override, unlike onV2ImageTextSnippetType67PageSelected; it receives
     * only the ActionItemData, not the type 67 data.
     */
    fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?)

    /**
     * position is non-null while data may be null.
     */
    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?)

    override fun onV2ImageTextSnippetType69ItemViewed(data: V2ImageTextSnippetDataType69?)

    override fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69?)

    override fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69?)

    override fun onV2ImageTextSnippetType70Clicked(data: ImageTextSnippetType70Data?)

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?)

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?)

    override fun onV2ImageTextSnippetType79Clicked(itemData: V2ImageTextSnippetType79Data?)

    /**
     * Separate from the stepper callbacks; a failed increment is reported here rather than through
     * onV2ImageTextSnippetType79StepperIncrement.
     */
    override fun onV2ImageTextSnippetType79IncrementFail(quantityData: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79LeftButtonClicked(quantityData: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79RightButtonClicked(quantityData: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79RightIconClicked(quantityData: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79RightImageClicked(quantityData: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79StepperDecrement(quantityData: V2ImageTextSnippetType79Data?)

    override fun onV2ImageTextSnippetType79StepperIncrement(quantityData: V2ImageTextSnippetType79Data?)

    /**
     * Takes no arguments, so the implementer cannot tell from the call which type 79 snippet's
     * timer ended.
     */
    override fun onV2ImageTextSnippetType79TimerEnd()

    /**
     * quantityData is a non-null Long while time and data may be null; callers pass a numeric
     * value on every tick.
     */
    override fun onV2ImageTextSnippetType79TimerTick(time: String?, quantityData: Long, data: String?)

    override fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82?)

    override fun onV2ImageTextSnippetType82Click(data: V2ImageTextSnippetDataType82?)

    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?)

    override fun onV2Res10TopRightCircularIconClicked(tag: String?, parent: View?, data: IconData?)

    override fun onV2Res15TopLeftImageClicked(clickAction: ActionItemData?)

    override fun onV2Res17TopRightCircularIconClicked(tag: String?, parent: View?, data: IconData?)

    override fun onV2ResCardType8Clicked(data: ActionItemData?)

    override fun onV2ResCardType8StoryOpenClicked(data: ActionItemData?)

    override fun onV2ResCardType8TimerComplete(data: ActionItemData?)

    override fun onV2ResCardType8TimerTagClicked(data: ActionItemData?)

    override fun onV2ResCartType8BottomTagClicked(data: ActionItemData?)

    override fun onV2TextSnippetType83Interaction(data: V2TextSnippetDataType83?)

    override fun onV2TitleSubtitleSnippetType84Interacted(data: V2TitleSubtitleSnippetDataType84?)

    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?)

    override fun onV2Type13RightButtonClicked(buttonData: ButtonData?, headerImageTag: String?)

    override fun onV2Type28ItemClicked(data: V2ImageTextSnippetDataType28?)

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?)

    override fun onV2Type68BottomRightIconClicked(data: IconData?)

    /**
     * videoState is a non-null Boolean, so there is no unknown state to handle here.
     */
    override fun onV2Type68VideoStateChange(videoState: Boolean)

    override fun onV2Type71ButtonClick(data: ActionItemData?)

    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?)

    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?)

    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?)

    override fun onV2Type72RightIconClicked(data: ActionItemData?)

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?)

    override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetType15Data?)

    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?)

    override fun onV3ImageTextSnippetType21Clicked(data: V3ImageTextSnippetDataType21?, type: Boolean)
}
