package com.zomato.android.zcommons.genericbottomsheet

import android.view.View
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.button.ButtonData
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
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7Data2
import java.lang.ref.WeakReference

/**
 * Bottom-sheet view model that implements SnippetInteractionListener by handing every snippet
 * callback to the delegate given at construction. It adds no state and no logic of its own, so the
 * delegate's behaviour for an event is the behaviour of this class for that event.
 */
class GenericBottomSheetViewModel2(val delegate: SnippetInteractionListener) : BaseCommonsKitViewModel(), SnippetInteractionListener, GenericBottomSheetViewModel {

    override fun onV2ResCartType8BottomTagClicked(data: ActionItemData?) {
        delegate.onV2ResCartType8BottomTagClicked(data)
    }

    override fun onV2TextSnippetType83Interaction(
        item: V2TextSnippetDataType83?
    ) {
        delegate.onV2TextSnippetType83Interaction(item)
    }

    override fun onV2TitleSubtitleSnippetType84Interacted(item: V2TitleSubtitleSnippetDataType84?) {
        delegate.onV2TitleSubtitleSnippetType84Interacted(item)
    }

    override fun onType40ItemClicked(item: ImageTextSnippetDataType40?) {
        delegate.onType40ItemClicked(item)
    }

    override fun onType39ItemClicked(item: ImageTextSnippetData?) {
        delegate.onType39ItemClicked(item)
    }

    /**
     * The action context is passed through unchanged so the delegate can tell where the button
     * press came from.
     */
    override fun onType39RightButtonClicked(item: ImageTextSnippetData?, actionContext: ActionContext?) {
        delegate.onType39RightButtonClicked(item,actionContext)
    }

    /**
     * The view arrives wrapped in a WeakReference and is forwarded in that same wrapper, so this
     * class never holds a strong reference to it.
     */
    override fun onType39ViewImpression(view: WeakReference<View>?, item: ImageTextSnippetData?) {
        delegate.onType39ViewImpression(view, item)
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(item: ZV3ImageTextSnippetDataType12?) {
        delegate.onV3ImageTextSnippetType12Subtitle4Expanded(item)
    }

    override fun onType38ItemIncrementFailed(item: ImageTextSnippetDataType38?) {
        delegate.onType38ItemIncrementFailed(item)
    }

    override fun onType38ItemDecremented(item: ImageTextSnippetDataType38?) {
        delegate.onType38ItemDecremented(item)
    }

    override fun onType38ItemClicked(item: ImageTextSnippetDataType38?) {
        delegate.onType38ItemClicked(item)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(item: V2ImageTextSnippetDataType38?) {
        delegate.onV2ImageTextSnippetType38ItemClicked(item)
    }

    override fun onType36ItemIncrementFailed(item: ImageTextSnippetDataType36?) {
        delegate.onType36ItemIncrementFailed(item)
    }

    override fun onType36ItemDecremented(item: ImageTextSnippetDataType36?) {
        delegate.onType36ItemDecremented(item)
    }

    override fun onType36ItemIncremented(item: ImageTextSnippetDataType36?) {
        delegate.onType36ItemIncremented(item)
    }

    /**
     * The isChecked value received here is not the one handed on; the delegate gets a fixed
     * argument in that position.
     */
    override fun onType36ItemClicked(item: ActionItemData?, type: ImageTextSnippetDataType36?, isChecked: Boolean) {
        delegate.onType36ItemClicked(item, type, false)
    }

    override fun onType29ItemClicked(item: ImageTextSnippetDataType29?) {
        delegate.onType29ItemClicked(item)
    }

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        delegate.onV2Type29ItemClicked(data)
    }

    override fun onType29ButtonClicked(button: ActionItemData?) {
        delegate.onType29ButtonClicked(button)
    }

    override fun onV2Type28ItemClicked(data: V2ImageTextSnippetDataType28?) {
        delegate.onV2Type28ItemClicked(data)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(data: V2ImageTextSnippetDataType10?) {
        delegate.onV2ImageTextSnippetType10StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(data: V2ImageTextSnippetDataType10?) {
        delegate.onV2ImageTextSnippetType10TopButtonClicked(data)
    }


    /**
     * Named arguments keep the three values in the delegate's parameter order, even though the id
     * and iconData parameters are both nullable.
     */
    override fun onV2Res10TopRightCircularIconClicked(id: String?, anchorView: View, iconData: IconData?) {
        delegate.onV2Res10TopRightCircularIconClicked(
            id = id,
            anchorView = anchorView,
            iconData = iconData,
        )
    }

    override fun onV2Type68BottomRightIconClicked(iconData: IconData?) {
        delegate.onV2Type68BottomRightIconClicked(iconData)
    }

    override fun onV2Type68VideoStateChange(isPlaying: Boolean) {
        delegate.onV2Type68VideoStateChange(isPlaying)
    }

    override fun onV2Res15TopLeftImageClicked(data: ActionItemData?) {
        delegate.onV2Res15TopLeftImageClicked(data)
    }

    override fun onV2ResCardType8Clicked(data: ActionItemData?) {
        delegate.onV2ResCardType8Clicked(data)
    }

    override fun onV2ResCardType8TimerTagClicked(data: ActionItemData?) {
        delegate.onV2ResCardType8TimerTagClicked(data)
    }

    override fun onV2ResCardType8StoryOpenClicked(data: ActionItemData?) {
        delegate.onV2ResCardType8StoryOpenClicked(data)
    }

    override fun onV2ResCardType8TimerComplete(data: ActionItemData?) {
        delegate.onV2ResCardType8TimerComplete(data)
    }


    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?) {
        delegate.onV2Type71SnippetClick(data)
    }

    override fun onV2Type71ButtonClick(data: ActionItemData?) {
        delegate.onV2Type71ButtonClick(data)
    }

    /**
     * The view may be null here, whereas the res10 variant above requires a non-null anchor view.
     */
    override fun onV2Res17TopRightCircularIconClicked(id: String?, view: View?, iconData: IconData?) {
        delegate.onV2Res17TopRightCircularIconClicked(id, view, iconData)
    }

    override fun onV2ImageTextSnippetType14Clicked(data: V2ImageTextSnippetDataType14?) {
        delegate.onV2ImageTextSnippetType14Clicked(data)
    }

    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(data: V2ImageTextSnippetDataType14?) {
        delegate.onV2ImageTextSnippetType14SubtitleTailButtonClicked(data)
    }

    override fun onType6TimerComplete(button: ActionItemData?) {
        delegate.onType6TimerComplete(button)
    }

    override fun onType7SnippetStepperIncrease(item: TextSnippetType7Data2?) {
        delegate.onType7SnippetStepperIncrease(item)
    }

    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?) {
        delegate.onV3ImageTextSnippetType16ButtonClick(data)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?) {
        delegate.onV2Type72CheckBoxOrSnippetClicked(data)
    }

    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?) {
        delegate.onV2Type72BottomButtonClicked(data)
    }

    override fun onV2Type72RightIconClicked(iconData: ActionItemData?) {
        delegate.onV2Type72RightIconClicked(iconData)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(
        item: V2ImageTextSnippetDataType59?
    ) {
        delegate.onV2ImageTextSnippetDataType59Clicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(item: V2ImageTextSnippetDataType59?) {
        delegate.onV2ImageTextSnippetDataType59RightButtonClicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(item: V2ImageTextSnippetDataType59?) {
        delegate.onV2ImageTextSnippetDataType59RightIcon1Clicked(item)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(item: V2ImageTextSnippetDataType59?) {
        delegate.onV2ImageTextSnippetDataType59RightIcon2Clicked(item)
    }

    /**
     * The checked state is forwarded as received.
     */
    override fun onV3ImageTextSnippetType21Clicked(
        item: V3ImageTextSnippetDataType21?,
        isChecked: Boolean
    ) {
        delegate.onV3ImageTextSnippetType21Clicked(item, isChecked)
    }

    override fun onV3ImageTextSnippetType21Decremented(item: V3ImageTextSnippetDataType21?) {
        delegate.onV3ImageTextSnippetType21Decremented(item)
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(item: V3ImageTextSnippetDataType21?) {
        delegate.onV3ImageTextSnippetType21IncrementFailed(item)
    }

    override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetType15Data?) {
        delegate.onV3ImageTextSnippetType15Click(data)
    }

    override fun onV2ImageTextSnippetType46Clicked(data: V2ImageTextSnippetDataType46?) {
        delegate.onV2ImageTextSnippetType46Clicked(data)
    }

    /**
     * The isChecked value received here is not the one handed on; the delegate gets a fixed
     * argument in that position.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(item: V2ImageTextSnippetDataType23?, isChecked: Boolean) {
        delegate.onV2ImageTextSnippetType23ButtonClicked(item, true)
    }

    override fun onV2ImageTextSnippetType23Decremented(item: V2ImageTextSnippetDataType23?) {
        delegate.onV2ImageTextSnippetType23Decremented(item)
    }

    override fun onV2ImageTextSnippetType23IncrementFailed(item: V2ImageTextSnippetDataType23?) {
        delegate.onV2ImageTextSnippetType23IncrementFailed(item)
    }

    /**
     * Unlike the type23 button callback above, this one forwards isChecked unchanged.
     */
    override fun onV2ImageTextSnippetType23Clicked(item: V2ImageTextSnippetDataType23?, isChecked: Boolean) {
        delegate.onV2ImageTextSnippetType23Clicked(item, isChecked)
    }

    override fun onV2ImageTextSnippetType30ButtonClicked(button: ActionItemData?) {
        delegate.onV2ImageTextSnippetType30ButtonClicked(button)
    }

    override fun onV2ImageTextSnippetType30Clicked(data: ImageTextV2Type30Data?) {
        delegate.onV2ImageTextSnippetType30Clicked(data)
    }

    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        delegate.onV2Type13ItemClicked(data)
    }

    /**
     * The snippet id travels separately from the button data, in that order.
     */
    override fun onV2Type13RightButtonClicked(action: ButtonData?, id: String?) {
        delegate.onV2Type13RightButtonClicked(action, id)
    }

    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?) {
        delegate.onV2ImageTextType10RightAction2Click(data)
    }

    /**
     * The button data and action context are forwarded together, in that order.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(data: ButtonData?, actionContext: ActionContext?) {
        delegate.onV2ImageTextSnippetType60RightButtonClicked(data, actionContext)
    }

    override fun onV2ImageTextSnippetType43Clicked(button: ActionItemData?) {
        delegate.onV2ImageTextSnippetType43Clicked(button)
    }

    override fun onV3ImageTextSnippetType22ButtonClick(buttonData: ButtonData?) {
        delegate.onV3ImageTextSnippetType22ButtonClick(buttonData)
    }

    override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?) {
        delegate.onV3ImageTextSnippetType22Click(data)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?) {
        delegate.onV3ImageTextSnippetType22RightIconClick(data)
    }

    override fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22?) {
        delegate.onV3ImageTextSnippetType22StepperIncrease(data)
    }

    override fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22?) {
        delegate.onV3ImageTextSnippetType22StepperDecrease(data)
    }

    override fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22?) {
        delegate.onV3ImageTextSnippetType22StepperIncrementFail(data)
    }

    override fun onV2ImageTextSnippetType82Click(data: V2ImageTextSnippetDataType82?) {
        delegate.onV2ImageTextSnippetType82Click(data)
    }

    override fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82?) {
        delegate.onV2ImageTextSnippetType82ButtonClick(data)
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        delegate.onV2ImageTextSnippetType64Clicked(data)
    }

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
        delegate.onV2ImageTextSnippetType76Clicked(data)
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
        delegate.onV2ImageTextSnippetType76ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79IncrementFail(data)
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79StepperDecrement(data)
    }

    /**
     * The timer tick values are forwarded unchanged, including millisUntilFinished.
     */
    override fun onV2ImageTextSnippetType79TimerTick(id: String?, millisUntilFinished: Long, text: String?) {
        delegate.onV2ImageTextSnippetType79TimerTick(id, millisUntilFinished, text)
    }

    /**
     * This callback carries no data, so the delegate cannot tell from it which type79 snippet's
     * timer ended.
     */
    override fun onV2ImageTextSnippetType79TimerEnd() {
        delegate.onV2ImageTextSnippetType79TimerEnd()
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79LeftButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79Clicked(data)
    }

    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79RightIconClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) {
        delegate.onV2ImageTextSnippetType79RightImageClicked(data)
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        delegate.onV2ImageTextSnippetType60Clicked(data)
    }

    override fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?) {
        delegate.onV2ImageTextSnippetType17ItemClicked(data)
    }

    override fun onType7SnippetStepperDecrease(item: TextSnippetType7Data2?) {
        delegate.onType7SnippetStepperDecrease(item)
    }

    override fun onV2ImageTextSnippetType70Clicked(snippetData: ImageTextSnippetType70Data?) {
        delegate.onV2ImageTextSnippetType70Clicked(snippetData)
    }

    override fun onV2ImageTextSnippetType69ItemViewed(item: V2ImageTextSnippetDataType69?) {
        delegate.onV2ImageTextSnippetType69ItemViewed(item)
    }

    override fun onV2ImageTextSnippetType69StepperIncrease(item: V2ImageTextSnippetDataType69?) {
        delegate.onV2ImageTextSnippetType69StepperIncrease(item)
    }

    override fun onV2ImageTextSnippetType69StepperDecrease(item: V2ImageTextSnippetDataType69?) {
        delegate.onV2ImageTextSnippetType69StepperDecrease(item)
    }

    /**
     * The button comes before the snippet data, matching the delegate's parameter order.
     */
    override fun onV2ImageTextSnippetType65Clicked(button: ActionItemData?, data: ZV2ImageTextSnippetType65Data?) {
        delegate.onV2ImageTextSnippetType65Clicked(button, data)
    }

    override fun onV2ImageTextSnippetType16StepperIncrement(snippetData: ZV2ImageTextSnippetDataType16?) {
        delegate.onV2ImageTextSnippetType16StepperIncrement(snippetData)
    }

    /**
     * Same argument order as the type65 click above: the button first, then the snippet data.
     */
    override fun onV2ImageTextSnippetType65ButtonClicked(button: ActionItemData?, data: ZV2ImageTextSnippetType65Data?) {
        delegate.onV2ImageTextSnippetType65ButtonClicked(button, data)
    }

    /**
     * The snippet item comes before the action data, matching the delegate's parameter order.
     */
    override fun onV2ImageTextSnippetType37RightButtonClicked(item: V2ImageTextSnippetDataType37?, data: ActionItemData?) {
        delegate.onV2ImageTextSnippetType37RightButtonClicked(item, data)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
        delegate.onV2ImageTextSnippetType37SnippetClicked(data)
    }

    override fun onV2ImageTextSnippetType63Clicked(type: V2ImageTextSnippetType63Data?) {
        delegate.onV2ImageTextSnippetType63Clicked(type)
    }

    /**
     * The page position is forwarded together with the snippet data, in that order.
     */
    override fun onV2ImageTextSnippetType67PageSelected(position: Int, snippetData: V2ImageTextSnippetType67Data?) {
        delegate.onV2ImageTextSnippetType67PageSelected(position, snippetData)
    }

    /**
     * Type16 impressions end here and are not forwarded, so the delegate never receives this
     * callback from this class.
     */
    override fun onV3ImageTextSnippetType16Impression(data: V3ImageTextSnippetDataType16?) {

    }

    /**
     * Bottom button clicks on V3 type16 snippets are dropped here rather than sent to the
     * delegate. Its data parameter is non-null, unlike most callbacks in this class.
     */
    override fun onV3ImageTextSnippetType16BottomButtonClick(data: V3ImageTextSnippetDataType16) {
    }

    /**
     * Carousel image clicks on V3 type16 snippets are dropped and not forwarded. Its data
     * parameter is non-null.
     */
    override fun onV3ImageTextSnippetType16CarouselImageClick(data: V3ImageTextSnippetDataType16) {
    }

    /**
     * Full-width bottom button clicks on V3 type16 snippets are dropped and not forwarded. By
     * contrast, the type16 button click above is forwarded.
     */
    override fun onV3ImageTextSnippetType16BottomButtonFullWidthClick(data: V3ImageTextSnippetDataType16?) {

    }

    /**
     * Registration is a no-op here. A listener passed in is neither stored nor called, and the
     * delegate stays the only receiver of forwarded events.
     */
    override fun registerSnippetInteractionListener(listener: SnippetInteractionListener?) {

    }

    /**
     * Unregistration is likewise a no-op, so the delegate cannot be removed or replaced after
     * construction.
     */
    override fun unregisterSnippetInteractionListener(listener: SnippetInteractionListener?) {

    }

}
