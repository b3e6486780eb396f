package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.view.View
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7Data2
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider

/**
 * Contract for the payments options screen: it is an ActionContext and receives every snippet
 * interaction callback that PaymentOptionsVM declares. Each member is redeclared as an abstract
 * override with no body, so any default body in a supertype no longer applies. Every implementer
 * must supply all of these, and dropping one here brings the inherited default back.
 */
interface PaymentOptionsVM :
    ActionContext,
    PaymentsSnippetInteractionProvider {
    /**
     * Parameter nullability is fixed by the supertype signatures. Callbacks typed with `?` must
     * handle a null argument, such as a snippet with no action attached, while non-null ones may
     * use the argument directly.
     */
    public override fun onTimerSnippetType4TimerCompleted(actionData: ActionItemData)
    public override fun onTimerSnippetType5TimerCompleted(actionData: ActionItemData)
    public override fun onTimerType6TagClicked(actionData: ActionItemData)
    public override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?)
    public override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, actionData: ActionItemData?)
    public override fun onTipsSnippetType1Click(data: ZTipPillViewData?, text: String?)
    public override fun onTipsSnippetType1CustomTipClick(actionData: ActionItemData?)
    public override fun onTipsSnippetType1ResetClick(buttonData: ButtonData?)
    public override fun onTipsSnippetType1ToggleKeyboard(isVisible: Boolean)
    public override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?)
    /**
     * Here the pill data is non-null, unlike the Type1 and Type2 apply callbacks, so this handler
     * needs no null guard for `data`.
     */
    public override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData, text: String?)
    public override fun onTipsSnippetType2ToggleKeyboard(isVisible: Boolean)
    /**
     * The snippet data is passed along with the checkbox state, so the handler can see which Type3
     * snippet was toggled even when `actionData` is null.
     */
    public override fun onTipsSnippetType3CheckBoxClick(isChecked: Boolean, actionData: ActionItemData?, data: TipsSnippetDataType3)
    public override fun onTipsSnippetType3CustomCardAmountEntered(data: ZTipPillViewData, actionData: ActionItemData?)
    public override fun onTipsSnippetType3CustomCardTipClicked(data: ZTipPillViewData?, isTipUntipped: Boolean)
    public override fun onTipsSnippetType3SuffixIconClicked(actionData: ActionItemData?)
    public override fun onTipsSnippetType3TipClicked(data: ZTipPillViewData, isTipUntipped: Boolean)
    /**
     * Both `view` and `data` may be null on a keyboard toggle, so any focus or scroll handling
     * must tolerate their absence.
     */
    public override fun onTipsSnippetType3ToggleKeyboard(isVisible: Boolean, view: View?, data: TipsSnippetDataType3?)
    /**
     * `itemId` and `view` are non-null, while the toggle button data may be null.
     */
    public override fun onToggleInteracted(button: ToggleButtonData?, itemId: String, view: View)
    public override fun onToggleSnippetType1Toggled(toggleSnippetInitModel1: ToggleSnippetDataType1)
    public override fun onToggleVoteSnippetLeftButtonClicked(actionData: ActionItemData)
    public override fun onToggleVoteSnippetRightButtonClicked(snippetData: ToggleVoteSnippetData)
    public override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?)
    public override fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data?)
    public override fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data?)
    public override fun onTooltipSnippetType4Clicked(data: TooltipSnippetType4Data?)
    public override fun onTopRightButtonClicked(button: ButtonData)
    public override fun onTopRightCircularIconClicked(id: String?, view: View?, iconData: IconData)
    public override fun onTopRightIconClicked(itemId: String?, actionData: ActionItemData?)
    public override fun onTopRightImageClicked(imageData: ImageData2)
    /**
     * These two signatures match the androidx.media3 Player.Listener callbacks for track selection
     * parameters and available tracks. They are reached through the supertype, so implementers
     * receive player track events alongside snippet clicks.
     */
    public override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters)
    public override fun onTracksChanged(tracks: Tracks)
    public override fun onTransactionTabSelected(data: TransactionCategoryData, emptyStateData: TabsEmptyStateData)
    /**
     * The item is typed `Any?`, so the handler has to check its runtime type before using it. It
     * may also be null.
     */
    public override fun onType14ItemClicked(item: Any?)
    public override fun onType27ButtonClicked(snippetData: ImageTextSnippetDataType27)
    public override fun onType27ItemClicked(snippetData: ImageTextSnippetDataType27)
    public override fun onType28ItemClicked(item: ImageTextSnippetDataType28)
    public override fun onType29ButtonClicked(actionData: ActionItemData)
    public override fun onType29ItemClicked(snippetData: ImageTextSnippetDataType29)
    /**
     * A click arrives with both the action and the checked state, so the handler can apply or undo
     * based on `isChecked` instead of reading it back from the snippet.
     */
    public override fun onType36ItemClicked(actionData: ActionItemData, snippetData: ImageTextSnippetDataType36, isChecked: Boolean)
    public override fun onType36ItemDecremented(snippetData: ImageTextSnippetDataType36)
    /**
     * Increment-failure callbacks report a stepper that refused to go up. For Type36 the snippet
     * may be null, but for Type38 it is non-null.
     */
    public override fun onType36ItemIncrementFailed(snippetData: ImageTextSnippetDataType36?)
    public override fun onType36ItemIncremented(snippetData: ImageTextSnippetDataType36)
    public override fun onType38ItemClicked(snippetData: ImageTextSnippetDataType38)
    public override fun onType38ItemDecremented(snippetData: ImageTextSnippetDataType38)
    public override fun onType38ItemIncrementFailed(snippetData: ImageTextSnippetDataType38)
    public override fun onType39InfoClicked(snippetData: ImageTextSnippetData)
    public override fun onType39ItemClicked(snippetData: ImageTextSnippetData)
    /**
     * The ActionContext is passed in explicitly, so the right-button action can be resolved
     * against the caller's context and not only this one.
     */
    public override fun onType39RightButtonClicked(snippetData: ImageTextSnippetData, actionContext: ActionContext)
    /**
     * The tracker is held through a WeakReference, so `get()` can return null once the referent is
     * collected. The reference itself may also be null, so an impression handler must not assume
     * either is present.
     */
    public override fun onType39ViewImpression(tracker: WeakReference<*>?, data: ImageTextSnippetData?)
    public override fun onType40ItemClicked(snippetData: ImageTextSnippetDataType40)
    public override fun onType6TimerComplete(actionData: ActionItemData)
    public override fun onType7SnippetStepperDecrease(snippetData: TextSnippetType7Data2?)
    public override fun onType7SnippetStepperIncrease(snippetData: TextSnippetType7Data2?)
    public override fun onV2ImageTextSnippet55Clicked(data: V2ImageTextSnippetViewDataType55?)
    public override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?)
    public override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?)
    public override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?)
    public override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?)
    public override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?)
    public override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?)
    public override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?)
    public override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?)
    public override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?)
    public override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?)
    public override fun onV2ImageTextSnippetType23ButtonClicked(data: V2ImageTextSnippetDataType23?, isChecked: Boolean)
    public override fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, isSelected: Boolean)
    public override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?)
    public override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?)
    public override fun onV2ImageTextSnippetType30ButtonClicked(actionData: ActionItemData)
    public override fun onV2ImageTextSnippetType30Clicked(data: ImageTextV2Type30Data?)
    public override fun onV2ImageTextSnippetType37RightButtonClicked(data: V2ImageTextSnippetDataType37?, actionData: ActionItemData?)
    public override fun onV2ImageTextSnippetType37SnippetClicked(actionData: ActionItemData?)
    public override fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38?)
    public override fun onV2ImageTextSnippetType43Clicked(data: ActionItemData?)
    public override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?)
    public override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?)
    /**
     * Only the button and an optional ActionContext arrive here, not the Type60 snippet data. Any
     * handling that needs the snippet has to rely on the button alone.
     */
    public override fun onV2ImageTextSnippetType60RightButtonClicked(button: ButtonData?, actionContext: ActionContext?)
    public override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?)
    public override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?)
    public override fun onV2ImageTextSnippetType65ButtonClicked(actionData: ActionItemData?, data: ZV2ImageTextSnippetType65Data?)
    public override fun onV2ImageTextSnippetType65Clicked(actionData: ActionItemData?, data: ZV2ImageTextSnippetType65Data?)
    public override fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?)
    /**
     * `position` is the selected page index. Because `data` may be null, the index should not be
     * used to look up pages without a null check.
     */
    public override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?)
    public override fun onV2ImageTextSnippetType69ItemViewed(data: V2ImageTextSnippetDataType69?)
    public override fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69)
    public override fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69)
    public override fun onV2ImageTextSnippetType70Clicked(data: ImageTextSnippetType70Data?)
    public override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?)
    public override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?)
    public override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?)
    public override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?)
    public override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?)
    public override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?)
    public override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?)
    public override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?)
    public override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?)
    public override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?)
    /**
     * The timer end callback carries no arguments, so any state tied to the running timer must
     * already be held by the implementer.
     */
    public override fun onV2ImageTextSnippetType79TimerEnd()
    /**
     * `totalTimeInMs` is in milliseconds, while the time left arrives as an already formatted
     * nullable String, not as a number. For example, 90000 ms is a total of 1.5 minutes, and the
     * minutes text is shown as given.
     */
    public override fun onV2ImageTextSnippetType79TimerTick(buttonTitle: String?, totalTimeInMs: Long, timeLeftInMinutes: String?)
    public override fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82?)
    public override fun onV2ImageTextSnippetType82Click(data: V2ImageTextSnippetDataType82?)
    public override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?)
    /**
     * Unlike `onTopRightCircularIconClicked`, here `id` and `view` are non-null and the icon data
     * is nullable. Handlers cannot be shared between the two without adapting nullability.
     */
    public override fun onV2Res10TopRightCircularIconClicked(id: String, view: View, iconData: IconData?)
    public override fun onV2Res15TopLeftImageClicked(actionData: ActionItemData?)
    public override fun onV2Res17TopRightCircularIconClicked(id: String, view: View, iconData: IconData?)
    public override fun onV2ResCardType8Clicked(actionData: ActionItemData)
    public override fun onV2ResCardType8StoryOpenClicked(actionData: ActionItemData)
    public override fun onV2ResCardType8TimerComplete(actionData: ActionItemData)
    public override fun onV2ResCardType8TimerTagClicked(actionData: ActionItemData)
    /**
     * Note the spelling `ResCart` in this name: an implementation must override exactly this name
     * to satisfy the supertype.
     */
    public override fun onV2ResCartType8BottomTagClicked(actionData: ActionItemData?)
    public override fun onV2TextSnippetType83Interaction(data: V2TextSnippetDataType83?)
    public override fun onV2TitleSubtitleSnippetType84Interacted(data: V2TitleSubtitleSnippetDataType84?)
    public override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?)
    public override fun onV2Type13RightButtonClicked(button: ButtonData?, itemId: String?)
    public override fun onV2Type28ItemClicked(item: V2ImageTextSnippetDataType28?)
    public override fun onV2Type29ItemClicked(item: V2ImageTextSnippetDataType29?)
    public override fun onV2Type68BottomRightIconClicked(data: IconData?)
    /**
     * `state` is only a Boolean flag for the video state change, and no snippet data comes with
     * it.
     */
    public override fun onV2Type68VideoStateChange(state: Boolean)
    public override fun onV2Type71ButtonClick(actionData: ActionItemData?)
    public override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?)
    public override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?)
    public override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?)
    public override fun onV2Type72RightIconClicked(actionData: ActionItemData?)
    public override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?)
    public override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetType15Data?)
    public override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?)
    /**
     * Selection arrives as `selectedState` with nullable snippet data, so a null snippet must not
     * be treated as a deselection.
     */
    public override fun onV3ImageTextSnippetType21Clicked(snippetData: V3ImageTextSnippetDataType21?, selectedState: Boolean)
    public override fun onV3ImageTextSnippetType21Decremented(snippetData: V3ImageTextSnippetDataType21?)
    public override fun onV3ImageTextSnippetType21IncrementFailed(snippetData: V3ImageTextSnippetDataType21?)
    public override fun onV3ImageTextSnippetType22ButtonClick(buttonData: ButtonData?)
    public override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?)
    public override fun onV3ImageTextSnippetType22RightIconClick(actionData: ActionItemData?)
    public override fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22?)
    public override fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22?)
    public override fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22?)
    public override fun onV3ImageTextSnippetType24BottomButtonClick(actionData: ActionItemData?)
    public override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?)
    public override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?)
    public override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?)
    public override fun onV3ImageTextSnippetType28Click(actionData: ActionItemData?)
    /**
     * Both Type29 callbacks take non-null arguments, so these handlers receive the button or icon
     * directly with no guard needed.
     */
    public override fun onV3ImageTextSnippetType29BottomButtonClicked(snippetData: ButtonData)
    public override fun onV3ImageTextSnippetType29IconClicked(snippetData: IconData)
    public override fun onV3ImageTextSnippetType30Clicked(data: V3ImageTextSnippetDataType30?, selectedState: Boolean)
    public override fun onV3ImageTextSnippetType30Decremented(snippetData: V3ImageTextSnippetDataType30?)
    public override fun onV3ImageTextSnippetType30IncrementFailed(snippetData: V3ImageTextSnippetDataType30?)
    public override fun onV3ImageTextSnippetType30LeftButtonClicked(snippetData: V3ImageTextSnippetDataType30?)
    public override fun onV3ImageTextSnippetType30RightButtonClicked(snippetData: V3ImageTextSnippetDataType30?)
    public override fun onV3ImageTextSnippetType30StepperClicked(data: V3ImageTextSnippetDataType30?, selectedState: Boolean)
    public override fun onV3ImageTextSnippetType31Clicked(actionData: ActionItemData?)
    public override fun onV3ImageTextSnippetType32ButtonClick(actionData: ActionItemData?, data: ZV3ImageTextSnippetDataType32?)
    public override fun onV3ImageTextSnippetType32Click(actionData: ActionItemData?, data: ZV3ImageTextSnippetDataType32?)
    /**
     * Only the decrease callback is declared for Type32. There is no matching increase or
     * increment-failure callback in this list.
     */
    public override fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32?)
}
