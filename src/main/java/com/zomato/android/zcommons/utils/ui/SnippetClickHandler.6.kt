package com.zomato.android.zcommons.utils.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.tooltipsnippet.TooltipSnippetType1Data
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3Data
import com.zomato.ui.lib.data.tooltipsnippet.type4.TooltipSnippetType4Data
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ImageTextSnippetDataType14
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ImageTextV2Type30Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetViewDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type59.V2ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type60.V2ImageTextSnippetType60Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7Data2
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineSnippetData
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.zomato.ui.lib.organisms.snippets.toggle.type1.ToggleSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TabsEmptyStateData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionCategoryData
import java.lang.ref.WeakReference

// Maps snippet interaction callbacks (timers, tips, toggles, tooltips, imagetext and timeline
// snippets) onto the default action handling and the activity-bound execution path.
open class SnippetClickHandler(private val activity: FragmentActivity) : SnippetInteractionListener {

    /**
     * A null data is passed through unchanged; handleClickAction receives null.
     */
    override fun onTimerSnippetType4ButtonClicked(data: ActionItemData?) {
        handleClickAction(data)
    }

    /**
     * Completion is handled exactly like a button tap, so the same ActionItemData runs on either
     * event.
     */
    override fun onTimerSnippetType4TimerCompleted(data: ActionItemData?) {
        handleClickAction(data)
    }

    override fun onTimerSnippetType5TimerCompleted(data: ActionItemData?) {
        handleClickAction(data)
    }

    override fun onTimerSnippetDataType5Clicked(data: ActionItemData?) {
        handleClickAction(data)
    }

    override fun onTimerType6TagClicked(data: ActionItemData?) {
        handleClickAction(data)
    }

    /**
     * This stays a no-op, while the type 4, type 5 and type 6 timer completion callbacks dispatch
     * their action. Subclasses must override it to react to a generic timer finish.
     */
    override fun onTimerFinish(data: ActionItemData?) {
    }

    override fun onTipsSnippetType1Click(data: ZTipPillViewData?, scrollTo: String?) {
        // Unlike the type 2 tip click, this goes through execute, and the action is handled with
        // the value that execute supplies as "it". The scrollTo argument is not used here.
        execute { handleActionItemData(it, data?.getClickAction()) }
    }

    /**
     * This is open rather than an override, so it is not part of SnippetInteractionListener. Only
     * callers that know this class reach it.
     */
    open fun onTipsSnippetType1CustomTipClick(data: ActionItemData?) {
        execute { handleActionItemData(it, data) }
    }

    override fun onTipsSnippetType2TipClicked(data: ZTipPillViewData?, scrollTo: String?) {
        // Type 2 tip clicks skip execute and go straight to handleClickAction. Keep this distinct
        // from the type 1 path when merging the two.
        handleClickAction(data?.getClickAction())
    }

    /**
     * Checkbox, keyboard, apply and custom tip callbacks below are deliberate no-ops here. Screens
     * needing them must override.
     */
    override fun onTipsSnippetType1CheckBoxClick(isChecked: Boolean, data: ActionItemData?) {
    }

    override fun onTipsSnippetType3CheckBoxClick(
        isChecked: Boolean,
        data: ActionItemData?,
        tipsSnippetDataType3: TipsSnippetDataType3?
    ) {
    }

    override fun onTipsSnippetType1ApplyClicked(data: ZTipPillViewData?) {
    }

    override fun onTipsSnippetType1ToggleKeyboard(shouldShow: Boolean) {
    }

    override fun onTipsSnippetType2ToggleKeyboard(shouldShow: Boolean) {
    }

    override fun onTipsSnippetType2ApplyClicked(data: ZTipPillViewData?) {
    }

    override fun onTipsSnippetType3CustomCardTipClicked(data: ZTipPillViewData?, isSelected: Boolean) {
    }

    override fun onTipsSnippetType3TipClicked(data: ZTipPillViewData?, isSelected: Boolean) {
    }

    override fun onTipsSnippetType3CustomCardAmountEntered(data: ZTipPillViewData?, actionData: ActionItemData?) {
    }

    override fun onTipsSnippetType3ToggleKeyboard(
        shouldShow: Boolean,
        view: View,
        tipsSnippetDataType3: TipsSnippetDataType3?
    ) {
    }

    override fun onTipsSnippetType3SuffixIconClicked(data: ActionItemData?) {
    }

    override fun onToggleSnippetType1Toggled(snippetType1Data: ToggleSnippetDataType1?) {
    }

    override fun onToggleVoteSnippetLeftButtonClicked(clickAction: ActionItemData) {
        // The left button already arrives as a non-null action, while the right button is resolved
        // from the snippet data below.
        handleClickAction(clickAction)
    }

    override fun onToggleVoteSnippetRightButtonClicked(data: ToggleVoteSnippetData) {
        // The right button may be absent, in which case a null action is dispatched.
        handleClickAction(data.getRightButton()?.clickAction)
    }

    /**
     * Media track callbacks are not acted on by this handler.
     */
    override fun onTrackSelectionParametersChanged(trackSelectionParameters: TrackSelectionParameters?) {
    }

    override fun onTracksChanged(tracks: Tracks?) {
    }

    override fun onType7SnippetStepperIncrease(data: TextSnippetType7Data2?) {
        // Increase and decrease both dispatch the same stepperData.clickAction. The direction is
        // not passed on, so the action itself has to carry any difference.
        execute { handleActionItemData(it, data?.stepperData?.clickAction) }
    }

    override fun onType7SnippetStepperDecrease(data: TextSnippetType7Data2?) {
        // This is the same action as increase, on purpose of the shared stepper data. Changing one
        // without the other makes them diverge.
        execute { handleActionItemData(it, data?.stepperData?.clickAction) }
    }

    override fun onTransactionTabSelected(tabData: TransactionCategoryData, tabsEmptyStateData: TabsEmptyStateData?) {
    }

    override fun onTopRightButtonClicked(data: ButtonData?) {
        // Tracking runs before the action is handled, so the "tap" event is sent even when the
        // button has no click action. A null button is still passed to track.
        AtomicLibUtils.getProviders()?.onDestroy()?.track(data, "tap", null)
        handleClickAction(data?.getClickAction())
    }

    override fun onTopRightImageClicked(data: ImageData2?) {
    }

    override fun onTopRightIconClicked(id: String?, data: ActionItemData?) {
    }

    override fun onTopRightCircularIconClicked(id: String?, anchorView: View, data: IconData?) {
        // The id and anchorView arguments are ignored. Only the icon's own click action runs.
        handleClickAction(data?.getClickAction())
    }

    override fun onType39ItemClicked(data: ImageTextSnippetData?) {
        handleClickAction(data?.getClickAction())
    }

    /**
     * This is open and empty by default. Info taps on type 39 do nothing unless a subclass
     * overrides it.
     */
    open fun onType39InfoClicked(data: ImageTextSnippetData?) {
    }

    override fun onType39RightButtonClicked(data: ImageTextSnippetData?, context: ActionContext?) {
        // This is the only handler here that forwards an ActionContext along with the action.
        // Dropping it changes what handleClickAction receives for type 39 right buttons.
        handleClickAction(data?.getRightButton()?.clickAction, context)
    }

    override fun onType39ViewImpression(view: WeakReference<View>, type39Data: ImageTextSnippetData?) {
    }

    override fun onType36ItemClicked(
        actionItemData: ActionItemData?,
        snippetData: ImageTextSnippetDataType36?,
        isChecked: Boolean
    ) {
    }

    override fun onType36ItemIncremented(snippetData: ImageTextSnippetDataType36?) {
    }

    override fun onType36ItemDecremented(snippetData: ImageTextSnippetDataType36?) {
    }

    override fun onType36ItemIncrementFailed(snippetData: ImageTextSnippetDataType36?) {
    }

    override fun onType38ItemDecremented(snippetData: ImageTextSnippetDataType38?) {
    }

    override fun onType38ItemIncrementFailed(snippetData: ImageTextSnippetDataType38?) {
    }

    override fun onType38ItemClicked(snippetData: ImageTextSnippetDataType38?) {
    }

    override fun onType40ItemClicked(snippetData: ImageTextSnippetDataType40?) {
        handleClickAction(snippetData?.clickAction)
    }

    override fun onType29ItemClicked(data: ImageTextSnippetDataType29?) {
        handleClickAction(data?.clickAction)
    }

    override fun onType29ButtonClicked(buttonAction: ActionItemData?) {
        handleClickAction(buttonAction)
    }

    override fun onType14ItemClicked(snippetData: Any?) {
        // The parameter is typed Any, so the safe cast decides what is handled. Anything that is
        // not ImageTextSnippetDataType14, including null, yields a null action.
        handleClickAction((snippetData as? ImageTextSnippetDataType14)?.clickAction)
    }

    override fun onType28ItemClicked(snippetData: ImageTextSnippetDataType28?) {
        handleClickAction(snippetData?.clickAction)
    }

    override fun onType27ItemClicked(data: ImageTextSnippetDataType27?) {
        handleClickAction(data?.clickAction)
    }

    override fun onType6TimerComplete(data: ActionItemData?) {
        handleClickAction(data)
    }

    override fun onTipsSnippetType1ResetClick(resetData: ButtonData?) {
        // The reset button's action goes through execute with its supplied value, like the type 1
        // tip click.
        execute { handleActionItemData(it, resetData?.getClickAction()) }
    }

    override fun onType27ButtonClicked(data: ImageTextSnippetDataType27?) {
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(snippetData: V2ImageTextSnippetDataType10?) {
        // Here execute's lambda ignores its argument and calls handleClickAction. The action
        // reaches the same handler as a direct call, only wrapped by execute.
        execute { handleClickAction(snippetData?.getTopButtonData()?.getClickAction()) }
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(snippetData: V2ImageTextSnippetDataType10?) {
        // The stepper's click action runs only on increment. There is no decrement override in
        // this class for type 10.
        execute { handleClickAction(snippetData?.getStepperData()?.getClickAction()) }
    }

    override fun onV2ImageTextSnippetType17ItemClicked(type17Data: V2ImageTextSnippetDataType17?) {
        handleClickAction(type17Data?.clickAction)
    }

    override fun onV2ImageTextSnippetType23ButtonClicked(type23Data: V2ImageTextSnippetDataType23?, isChecked: Boolean) {
    }

    override fun onV2ImageTextSnippetType23Clicked(type23Data: V2ImageTextSnippetDataType23?, isChecked: Boolean) {
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(type23Data: V2ImageTextSnippetDataType23?) {
    }

    override fun onV2ImageTextSnippetType23Decremented(type23Data: V2ImageTextSnippetDataType23?) {
    }

    override fun onV2ImageTextSnippetType60Clicked(type60Data: V2ImageTextSnippetType60Data?) {
        handleClickAction(type60Data?.getClickAction())
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(type16Data: ZV2ImageTextSnippetDataType16?) {
        // This follows the same pattern as type 10: the type 16 stepper action runs inside
        // execute, and only increment is wired.
        execute { handleClickAction(type16Data?.stepper?.getClickAction()) }
    }

    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) {
        handleClickAction(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {
    }

    override fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38?) {
        handleClickAction(data?.getClickAction())
    }

    override fun onV2ImageTextSnippetDataType59Clicked(data: V2ImageTextSnippetDataType59?) {
        handleClickAction(data?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(data: V2ImageTextSnippetDataType59?) {
        // The right button, icon 1 and icon 2 each dispatch their own click action. A missing
        // element gives null rather than falling back to the snippet's main action.
        handleClickAction(data?.getButtonData()?.getClickAction())
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(data: V2ImageTextSnippetDataType59?) {
        handleClickAction(data?.getRightIcon1()?.getClickAction())
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(data: V2ImageTextSnippetDataType59?) {
        handleClickAction(data?.getRightIcon2()?.getClickAction())
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
        handleClickAction(data)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(data: V2ImageTextSnippetDataType37?, clickAction: ActionItemData?) {
        // The snippet data is ignored, and only the click action passed alongside it runs.
        handleClickAction(clickAction)
    }

    override fun onV2ImageTextSnippetType30Clicked(data: ImageTextV2Type30Data?) {
        // Both the type 30 card and button clicks are wrapped in execute, unlike most item clicks
        // in this class.
        execute { handleClickAction(data?.clickAction) }
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(actionData: ActionItemData?) {
        execute { handleClickAction(actionData) }
    }

    override fun onToggleInteracted(toggleButtonData: ToggleButtonData?, sourceId: String, view: View?) {
    }

    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?) {
        handleClickAction(data?.clickAction)
    }

    override fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?) {
    }

    override fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data?) {
    }

    override fun onTimelineType3Clicked(data: TimelineSnippetData?) {
    }

    override fun onTimelineType3HeaderLongClicked(data: TimelineSnippetData?) {
    }

    override fun onTimelineType3InstructionEdit(data: TimelineData?, timelineSnippetData: TimelineSnippetData?) {
    }

    override fun onTimelineType3RightButtonClicked(clickAction: ButtonData?) {
    }

    override fun onTimelineType3RightIconClicked(data: TimelineData?, timelineSnippetData: TimelineSnippetData?) {
    }

    override fun onV2ImageTextSnippetType43Clicked(clickAction: ActionItemData?) {
        handleClickAction(clickAction)
    }

    // override this function
    open fun onTipRiderButtonClicked(isSelected: Boolean?) {
    }

    override fun onTooltipSnippetType3Clicked(data: TooltipSnippetType3Data?) {
        handleClickAction(data?.clickAction)
    }

    /**
     * This is open and not an override, so type 55 clicks come only from callers holding this
     * class. Subclasses may replace the default dispatch.
     */
    open fun onV2ImageTextSnippet55Clicked(data: V2ImageTextSnippetViewDataType55?) {
        handleClickAction(data?.clickAction)
    }

    override fun onTooltipSnippetType4Clicked(data: TooltipSnippetType4Data?) {
        handleClickAction(data?.clickAction)
    }


}
