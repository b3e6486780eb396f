package com.zomato.android.zcommons.referralScratchCard

import android.view.View
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetDataType83
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetDataType84
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type30.ImageTextV2Type30Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type46.V2ImageTextSnippetDataType46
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

/**
 * Adapter that implements SnippetInteractionListener by handing every snippet callback to
 * delegate, so a screen can reuse another listener's handling. Each override passes its arguments
 * through unchanged, with two exceptions: the V3 type 30 click and stepper-click callbacks, which
 * force their flag to true. A new method added to SnippetInteractionListener needs a forwarding
 * override here, or it gets whatever default the interface has instead of reaching delegate.
 */
class ReferralScratchCardViewModel(@JvmField val delegate: SnippetInteractionListener) :
    BaseCommonsKitViewModel(), SnippetInteractionListener {

    /**
     * shouldExpand is passed through as given, unlike the V3 type 30 click paths, which fix their
     * flag to true.
     */
    override fun onV2ImageTextSnippetType23Clicked(
        data: V2ImageTextSnippetDataType23?,
        shouldExpand: Boolean
    ) {
        delegate.onV2ImageTextSnippetType23Clicked(data, shouldExpand)
    }

    override fun onV2ImageTextSnippetType23Decremented(data: V2ImageTextSnippetDataType23?) {
        delegate.onV2ImageTextSnippetType23Decremented(data)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(data: V2ImageTextSnippetDataType23?) {
        delegate.onV2ImageTextSnippetType23IncrementFailed(data)
    }

    override fun onV2ImageTextSnippetType69StepperDecrease(data: V2ImageTextSnippetDataType69?) {
        delegate.onV2ImageTextSnippetType69StepperDecrease(data)
    }

    override fun onV2ImageTextSnippetType69StepperIncrease(data: V2ImageTextSnippetDataType69?) {
        delegate.onV2ImageTextSnippetType69StepperIncrease(data)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        delegate.onV2ImageTextSnippetType30ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType30Clicked(data: ImageTextV2Type30Data?) {
        delegate.onV2ImageTextSnippetType30Clicked(data)
    }

    override fun onV2ImageTextSnippetType43Clicked(data: ActionItemData?) {
        delegate.onV2ImageTextSnippetType43Clicked(data)
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        delegate.onV2ImageTextSnippetType63Clicked(data)
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        delegate.onV2ImageTextSnippetType64Clicked(data)
    }

    override fun onV2ImageTextSnippetType67PageSelected(
        position: Int,
        data: V2ImageTextSnippetType67Data?
    ) {
        delegate.onV2ImageTextSnippetType67PageSelected(position, data)
    }

    override fun onV2ImageTextSnippetType70Clicked(data: ImageTextSnippetType70Data?) {
        delegate.onV2ImageTextSnippetType70Clicked(data)
    }

    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?) {
        delegate.onV2ImageTextSnippetType46Clicked(data)
    }

    override fun onV2ImageTextSnippetType69ItemViewed(data: V2ImageTextSnippetDataType69?) {
        delegate.onV2ImageTextSnippetType69ItemViewed(data)
    }

    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?) {
        delegate.onV2ImageTextType10RightAction2Click(data)
    }

    /**
     * anchorView is non-null here, while the Res17 variant below takes a nullable View. The
     * signatures must stay as the interface declares them, or the override stops compiling.
     */
    override fun onV2Res10TopRightCircularIconClicked(snippetId: String?, anchorView: View, iconData: IconData?) {
        delegate.onV2Res10TopRightCircularIconClicked(snippetId, anchorView, iconData)
    }

    override fun onV2Res17TopRightCircularIconClicked(snippetId: String?, view: View?, iconData: IconData?) {
        delegate.onV2Res17TopRightCircularIconClicked(snippetId,view, iconData)
    }

    override fun onV2ResCardType8Clicked(data: ActionItemData?) {
        delegate.onV2ResCardType8Clicked(data)
    }

    override fun onV2ResCardType8TimerComplete(data: ActionItemData?) {
        delegate.onV2ResCardType8TimerComplete(data)
    }

    override fun onV2ImageTextSnippetType65Clicked(clickAction: ActionItemData?, baseData: ZV2ImageTextSnippetType65Data?) {
        delegate.onV2ImageTextSnippetType65Clicked(clickAction, baseData)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(clickAction: ActionItemData?, baseData: ZV2ImageTextSnippetType65Data?) {
        delegate.onV2ImageTextSnippetType65ButtonClicked(clickAction, baseData)
    }

    override fun onV2TextSnippetType83Interaction(data: V2TextSnippetDataType83?) {
        delegate.onV2TextSnippetType83Interaction(data)
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?) {
        delegate.onV3ImageTextSnippetType12Subtitle4Expanded(data)
    }

    override fun onV3ImageTextSnippetType32Click(clickAction: ActionItemData?, baseData: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32Click(clickAction, baseData)
    }

    override fun onV3ImageTextSnippetType32ButtonClick(clickAction: ActionItemData?, baseData: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32ButtonClick(clickAction, baseData)
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(baseData: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32StepperIncrease(baseData)
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(baseData: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32StepperDecrease(baseData)
    }

    override fun onV3ImageTextSnippetType32StepperIncrementFail(baseData: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32StepperIncrementFail(baseData)
    }

    override fun onV3ImageTextSnippetType29BottomButtonClicked(clickAction: ButtonData?) {
        delegate.onV3ImageTextSnippetType29BottomButtonClicked(clickAction)
    }

    override fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?) {
        delegate.onV3ImageTextSnippetType29IconClicked(iconData)
    }

    override fun onV2ResCardType8StoryOpenClicked(clickAction: ActionItemData?) {
        delegate.onV2ResCardType8StoryOpenClicked(clickAction)
    }

    override fun onV2ResCartType8BottomTagClicked(clickAction: ActionItemData?) {
        delegate.onV2ResCartType8BottomTagClicked(clickAction)
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21?) {
        delegate.onV3ImageTextSnippetType21IncrementFailed(data)
    }

    override fun onV2Type28ItemClicked(data: V2ImageTextSnippetDataType28?) {
        delegate.onV2Type28ItemClicked(data)
    }

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        delegate.onV2Type29ItemClicked(data)
    }

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
        delegate.onV2ImageTextSnippetType76Clicked(data)
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
        delegate.onV2ImageTextSnippetType76ButtonClicked(data)
    }

    /**
     * Takes no arguments, so delegate gets no snippet data for this event and cannot tell which
     * type 79 snippet finished.
     */
    override fun onV2ImageTextSnippetType79TimerEnd() {
        delegate.onV2ImageTextSnippetType79TimerEnd()
    }

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79Clicked(data)
    }

    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79IncrementFail(data)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79LeftButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79StepperDecrement(data)
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79StepperIncrement(data)
    }

    /**
     * Called on each timer tick, so this override stays a plain pass-through. time and timeString
     * go to delegate as received, with no conversion or null handling.
     */
    override fun onV2ImageTextSnippetType79TimerTick(
        timerId: String?,
        time: Long,
        timeString: String?
    ) {
        delegate.onV2ImageTextSnippetType79TimerTick(timerId, time, timeString)
    }

    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79RightIconClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79RightImageClicked(data)
    }

    override fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21?) {
        delegate.onV3ImageTextSnippetType21Decremented(data)
    }

    override fun onV2Type68BottomRightIconClicked(data: IconData?) {
        delegate.onV2Type68BottomRightIconClicked(data)
    }

    /**
     * isVideoCompleted is forwarded as is; this class keeps no playback state of its own.
     */
    override fun onV2Type68VideoStateChange(isVideoCompleted: Boolean) {
        delegate.onV2Type68VideoStateChange(isVideoCompleted)
    }

    override fun onV3ImageTextSnippetType22ButtonClick(clickAction: ButtonData?) {
        delegate.onV3ImageTextSnippetType22ButtonClick(clickAction)
    }

    override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?) {
        delegate.onV3ImageTextSnippetType22Click(data)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(actionItem: ActionItemData?) {
        delegate.onV3ImageTextSnippetType22RightIconClick(actionItem)
    }

    override fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22?) {
        delegate.onV3ImageTextSnippetType22StepperDecrease(data)
    }

    override fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22?) {
        delegate.onV3ImageTextSnippetType22StepperIncrease(data)
    }

    override fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22?) {
        delegate.onV3ImageTextSnippetType22StepperIncrementFail(data)
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(
        baseData: V2ImageTextSnippetDataType37?,
        actionItem: ActionItemData?
    ) {
        delegate.onV2ImageTextSnippetType37RightButtonClicked(baseData, actionItem)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(
        clickAction: ActionItemData?
    ) {
        delegate.onV2ImageTextSnippetType37SnippetClicked(clickAction)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(data: V2ImageTextSnippetDataType38?) {
        delegate.onV2ImageTextSnippetType38ItemClicked(data)
    }

    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?) {
        delegate.onV2Type71SnippetClick(data)
    }

    override fun onV2Type71ButtonClick(clickAction: ActionItemData?) {
        delegate.onV2Type71ButtonClick(clickAction)
    }

    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?) {
        delegate.onV2Type72BottomButtonClicked(data)
    }

    override fun onV2Type72RightIconClicked(actionItem: ActionItemData?) {
        delegate.onV2Type72RightIconClicked(actionItem)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?) {
        delegate.onV2Type72CheckBoxOrSnippetClicked(data)
    }

    override fun onV2Res15TopLeftImageClicked(actionItem: ActionItemData?) {
        delegate.onV2Res15TopLeftImageClicked(actionItem)
    }

    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        delegate.onV2Type13ItemClicked(data)
    }

    override fun onV2Type13RightButtonClicked(rightButtonData: ButtonData?, iconUrl: String?) {
        delegate.onV2Type13RightButtonClicked(rightButtonData, iconUrl)
    }

    override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetType15Data?) {
        delegate.onV3ImageTextSnippetType15Click(data)
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        delegate.onV2ImageTextSnippetType60Clicked(data)
    }

    /**
     * actionContext is forwarded as received, including null.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(
        rightButtonData: ButtonData?,
        actionContext: ActionContext?
    ) {
        delegate.onV2ImageTextSnippetType60RightButtonClicked(rightButtonData, actionContext)
    }

    override fun onV2ResCardType8TimerTagClicked(clickAction: ActionItemData?) {
        delegate.onV2ResCardType8TimerTagClicked(clickAction)
    }

    override fun onV2TitleSubtitleSnippetType84Interacted(data: V2TitleSubtitleSnippetDataType84?) {
        delegate.onV2TitleSubtitleSnippetType84Interacted(data)
    }

    override fun onV2ImageTextSnippetType82ButtonClick(type: V2ImageTextSnippetDataType82?) {
        delegate.onV2ImageTextSnippetType82ButtonClick(type)
    }

    override fun onV2ImageTextSnippetType82Click(type: V2ImageTextSnippetDataType82?) {
        delegate.onV2ImageTextSnippetType82Click(type)
    }

    override fun onV3ImageTextSnippetType24BottomButtonClick(clickAction: ActionItemData?) {
        delegate.onV3ImageTextSnippetType24BottomButtonClick(clickAction)
    }

    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?) {
        delegate.onV3ImageTextSnippetType24Click(data)
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?) {
        delegate.onV3ImageTextSnippetType24LeftButtonClick(data)
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?) {
        delegate.onV3ImageTextSnippetType24RightButtonClick(data)
    }

    /**
     * openExpanded is ignored and delegate always receives true, so every type 30 click reaches
     * delegate as an expanded open. Passing openExpanded through would change what delegate
     * receives for callers that send false.
     */
    override fun onV3ImageTextSnippetType30Clicked(
        data: V3ImageTextSnippetDataType30?,
        openExpanded: Boolean
    ) {
        // Always forwarded as expanded, whatever the caller passes
        delegate.onV3ImageTextSnippetType30Clicked(data, true)
    }

    override fun onV3ImageTextSnippetType30LeftButtonClicked(data: V3ImageTextSnippetDataType30?) {
        delegate.onV3ImageTextSnippetType30LeftButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType30RightButtonClicked(data: V3ImageTextSnippetDataType30?) {
        delegate.onV3ImageTextSnippetType30RightButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?) {
        delegate.onV3ImageTextSnippetType30Decremented(data)
    }

    /**
     * shouldExpand is ignored the same way, so a stepper click also always reaches delegate as
     * expanded. This matches the click callback above, and the two should change together.
     */
    override fun onV3ImageTextSnippetType30StepperClicked(
        data: V3ImageTextSnippetDataType30?,
        shouldExpand: Boolean
    ) {
        // Always forwarded as expanded, whatever the caller passes
        delegate.onV3ImageTextSnippetType30StepperClicked(data, true)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?) {
        delegate.onV3ImageTextSnippetType30IncrementFailed(data)
    }

    /**
     * Unlike the type 30 click, openExpanded is passed through unchanged here, so a type 21 caller
     * that sends false still reaches delegate with false.
     */
    override fun onV3ImageTextSnippetType21Clicked(
        data: V3ImageTextSnippetDataType21?,
        openExpanded: Boolean
    ) {
        delegate.onV3ImageTextSnippetType21Clicked(data, openExpanded)
    }

    override fun onV3ImageTextSnippetType28Click(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType28Click(data)
    }

    override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType31Clicked(data)
    }

    override fun onV3ImageTextSnippetType16ButtonClick(type: V3ImageTextSnippetDataType16?) {
        delegate.onV3ImageTextSnippetType16ButtonClick(type)
    }

}
