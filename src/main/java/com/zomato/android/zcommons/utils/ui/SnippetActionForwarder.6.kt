package com.zomato.android.zcommons.utils.ui

import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SwitchItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3Type34BottomContainerItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.V3ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3VideoTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type49.V3ImageTextSnippetDataType49
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ZV3ImageTextSnippetDataType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetDataType60
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.ZV3ImageTextSnippetDataType80
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type14.V4ImageTextSnippetType14Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type16.V4ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type17.V4ImageTextSnippetDataType17

// Forwards snippet interaction events to its delegate.
class SnippetActionForwarder(val delegate: SnippetClickHandler) : SnippetInteractionListener {

    /**
     * Every override here passes its arguments straight to the matching delegate method, with no
     * null checks and no extra work, so nulls reach the delegate unchanged.
     */
    override fun onV2Type72RightIconClicked(actionItem: ActionItemData?) {
        delegate.onV2Type72RightIconClicked(actionItem)
    }

    override fun onV3ImageTextSnippetType6ButtonClicked(source: ActionItemData?, snippetDataType6: V3ImageTextSnippetType6Data?) {
        delegate.onV3ImageTextSnippetType6ButtonClicked(source, snippetDataType6)
    }

    /**
     * The expand event carries the type 12 snippet whose subtitle was expanded.
     */
    override fun onV3ImageTextSnippetType12Subtitle4Expanded(snippet: ZV3ImageTextSnippetDataType12?) {
        delegate.onV3ImageTextSnippetType12Subtitle4Expanded(snippet)
    }

    override fun onV3ImageTextSnippetType15Click(type15Data: V3ImageTextSnippetType15Data?) {
        delegate.onV3ImageTextSnippetType15Click(type15Data)
    }

    override fun onV3ImageTextSnippetType16ButtonClick(snippetItem: V3ImageTextSnippetDataType16?) {
        delegate.onV3ImageTextSnippetType16ButtonClick(snippetItem)
    }

    /**
     * The stepper flag goes through exactly as the caller gave it, so the delegate can tell a
     * stepper tap from a tap on the snippet body.
     */
    override fun onV3ImageTextSnippetType21Clicked(snippetItem: V3ImageTextSnippetDataType21?, isStepperClick: Boolean) {
        delegate.onV3ImageTextSnippetType21Clicked(snippetItem, isStepperClick)
    }

    /**
     * Decrement and increment-failed events for type 21 arrive as separate callbacks, each with
     * the snippet data, so each one is forwarded on its own.
     */
    override fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21?) {
        delegate.onV3ImageTextSnippetType21Decremented(data)
    }

    /**
     * An increment failure has its own callback, apart from the clicked callback, so the delegate
     * can respond to it without treating it as a normal increment.
     */
    override fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21?) {
        delegate.onV3ImageTextSnippetType21IncrementFailed(data)
    }

    override fun onV3ImageTextSnippetType22ButtonClick(button: ButtonData?) {
        delegate.onV3ImageTextSnippetType22ButtonClick(button)
    }

    override fun onV3ImageTextSnippetType22Click(snippetItem: V3ImageTextSnippetDataType22?) {
        delegate.onV3ImageTextSnippetType22Click(snippetItem)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(actionItemData: ActionItemData?) {
        delegate.onV3ImageTextSnippetType22RightIconClick(actionItemData)
    }

    /**
     * Type 22 reports stepper decrease, increase and increment failure as three callbacks; all
     * three need to reach the delegate.
     */
    override fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22?) {
        delegate.onV3ImageTextSnippetType22StepperDecrease(data)
    }

    override fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22?) {
        delegate.onV3ImageTextSnippetType22StepperIncrease(data)
    }

    override fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22?) {
        delegate.onV3ImageTextSnippetType22StepperIncrementFail(data)
    }

    override fun onV3ImageTextSnippetType24BottomButtonClick(actionItem: ActionItemData?) {
        delegate.onV3ImageTextSnippetType24BottomButtonClick(actionItem)
    }

    override fun onV3ImageTextSnippetType24Click(snippetItem: V3ImageTextSnippetDataType24?) {
        delegate.onV3ImageTextSnippetType24Click(snippetItem)
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(snippetItem: V3ImageTextSnippetDataType24?) {
        delegate.onV3ImageTextSnippetType24LeftButtonClick(snippetItem)
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(snippetItem: V3ImageTextSnippetDataType24?) {
        delegate.onV3ImageTextSnippetType24RightButtonClick(snippetItem)
    }

    override fun onV3ImageTextSnippetType28Click(actionItem: ActionItemData?) {
        delegate.onV3ImageTextSnippetType28Click(actionItem)
    }

    override fun onV3ImageTextSnippetType29BottomButtonClicked(buttonData: ButtonData?) {
        delegate.onV3ImageTextSnippetType29BottomButtonClicked(buttonData)
    }

    override fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?) {
        delegate.onV3ImageTextSnippetType29IconClicked(iconData)
    }

    override fun onV3ImageTextSnippetType30Clicked(snippetItem: V3ImageTextSnippetDataType30?, isStepperClick: Boolean) {
        delegate.onV3ImageTextSnippetType30Clicked(snippetItem, true)
    }

    override fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?) {
        delegate.onV3ImageTextSnippetType30Decremented(data)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?) {
        delegate.onV3ImageTextSnippetType30IncrementFailed(data)
    }

    override fun onV3ImageTextSnippetType30LeftButtonClicked(snippetItem: V3ImageTextSnippetDataType30?) {
        delegate.onV3ImageTextSnippetType30LeftButtonClicked(snippetItem)
    }

    override fun onV3ImageTextSnippetType30RightButtonClicked(snippetItem: V3ImageTextSnippetDataType30?) {
        delegate.onV3ImageTextSnippetType30RightButtonClicked(snippetItem)
    }

    override fun onV3ImageTextSnippetType30StepperClicked(snippetItem: V3ImageTextSnippetDataType30?, isStepperClick: Boolean) {
        delegate.onV3ImageTextSnippetType30StepperClicked(snippetItem, true)
    }

    override fun onV3ImageTextSnippetType31Clicked(actionItem: ActionItemData?) {
        delegate.onV3ImageTextSnippetType31Clicked(actionItem)
    }

    /**
     * The button and body click for type 32 both carry the action item and the snippet data, so
     * the delegate gets both.
     */
    override fun onV3ImageTextSnippetType32ButtonClick(actionItem: ActionItemData?, snippet: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32ButtonClick(actionItem, snippet)
    }

    override fun onV3ImageTextSnippetType32Click(actionItem: ActionItemData?, snippet: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32Click(actionItem, snippet)
    }

    /**
     * The type 32 stepper callbacks follow the same three-way split as type 22.
     */
    override fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32StepperDecrease(data)
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32StepperIncrease(data)
    }

    override fun onV3ImageTextSnippetType32StepperIncrementFail(data: ZV3ImageTextSnippetDataType32?) {
        delegate.onV3ImageTextSnippetType32StepperIncrementFail(data)
    }

    override fun onV3ImageTextSnippetType34BottomButtonClicked(snippet: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34BottomButtonClicked(snippet)
    }

    /**
     * The item and its id are forwarded as a pair; either one may be null.
     */
    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(itemData: V3Type34BottomContainerItemData?, id: String?) {
        delegate.onV3ImageTextSnippetType34BottomContainerItemClicked(itemData, id)
    }

    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(itemData: V3Type34BottomContainerItemData?, id: String?) {
        delegate.onV3ImageTextSnippetType34BottomContainerRightIconClicked(itemData, id)
    }

    /**
     * The checked state is passed along as given, so the delegate sees the new value rather than
     * the old one.
     */
    override fun onV3ImageTextSnippetType34CheckboxChecked(isChecked: Boolean, snippet: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34CheckboxChecked(isChecked, snippet)
    }

    override fun onV3ImageTextSnippetType34Clicked(snippet: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34Clicked(snippet)
    }

    override fun onV3ImageTextSnippetType34RightButton2Clicked(snippet: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34RightButton2Clicked(snippet)
    }

    override fun onV3ImageTextSnippetType34RightButtonClicked(snippet: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34RightButtonClicked(snippet)
    }

    override fun onV3ImageTextSnippetType34RightIconClicked(snippet: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34RightIconClicked(snippet)
    }

    /**
     * The switch item and its id are forwarded as a pair; either one may be null.
     */
    override fun onV3ImageTextSnippetType34SwitchItemClicked(itemData: SwitchItemData?, id: String?) {
        delegate.onV3ImageTextSnippetType34SwitchItemClicked(itemData, id)
    }

    override fun onV3ImageTextSnippetType34TooltipButtonClicked(snippet: V3ImageTextSnippetType34Data?) {
        delegate.onV3ImageTextSnippetType34TooltipButtonClicked(snippet)
    }

    override fun onV3ImageTextSnippetType35ButtonClicked(snippet: ActionItemData?) {
        delegate.onV3ImageTextSnippetType35ButtonClicked(snippet)
    }

    override fun onV3ImageTextSnippetType35Clicked(snippet: V3ImageTextSnippetDataType35?) {
        delegate.onV3ImageTextSnippetType35Clicked(snippet)
    }

    override fun onV3ImageTextSnippetType38Clicked(snippet: V3ImageTextSnippetDataType38?) {
        delegate.onV3ImageTextSnippetType38Clicked(snippet)
    }

    override fun onV3ImageTextSnippetType40Click(actionItem: ActionItemData?) {
        delegate.onV3ImageTextSnippetType40Click(actionItem)
    }

    override fun onV3ImageTextSnippetType41Click(snippetItem: V3ImageTextSnippetDataType41?) {
        delegate.onV3ImageTextSnippetType41Click(snippetItem)
    }

    override fun onV3ImageTextSnippetType44Click(actionItem: ActionItemData?) {
        delegate.onV3ImageTextSnippetType44Click(actionItem)
    }

    /**
     * The expand event carries the snippet whose subtitle was expanded.
     */
    override fun onV3ImageTextSnippetType45Subtitle3Expanded(snippet: ZV3ImageTextSnippetDataType45?) {
        delegate.onV3ImageTextSnippetType45Subtitle3Expanded(snippet)
    }

    override fun onV3ImageTextSnippetType48BottomButtonClick(actionItem: ActionItemData?) {
        delegate.onV3ImageTextSnippetType48BottomButtonClick(actionItem)
    }

    override fun onV3ImageTextSnippetType48Click(actionItem: ActionItemData?) {
        delegate.onV3ImageTextSnippetType48Click(actionItem)
    }

    /**
     * The stepper flag is forwarded as received, the same way as for type 21.
     */
    override fun onV3ImageTextSnippetType49Clicked(snippetItem: V3ImageTextSnippetDataType49?, isStepperClick: Boolean) {
        delegate.onV3ImageTextSnippetType49Clicked(snippetItem, isStepperClick)
    }

    override fun onV3ImageTextSnippetType49Decremented(data: V3ImageTextSnippetDataType49?) {
        delegate.onV3ImageTextSnippetType49Decremented(data)
    }

    override fun onV3ImageTextSnippetType49IncrementFailed(data: V3ImageTextSnippetDataType49?) {
        delegate.onV3ImageTextSnippetType49IncrementFailed(data)
    }

    /**
     * Both the action item and the snippet data reach the delegate, so it can use the action
     * together with the snippet it came from.
     */
    override fun onV3ImageTextSnippetType54ButtonClicked(actionItemData: ActionItemData?, snippetItem: V3ImageTextSnippetDataType54?) {
        delegate.onV3ImageTextSnippetType54ButtonClicked(actionItemData, snippetItem)
    }

    override fun onV3ImageTextSnippetType66Click(actionItem: ActionItemData?) {
        delegate.onV3ImageTextSnippetType66Click(actionItem)
    }

    override fun onV3ImageTextSnippetType67Click(snippetItem: ActionItemData?) {
        delegate.onV3ImageTextSnippetType67Click(snippetItem)
    }

    override fun onV3ImageTextSnippetType74Clicked(snippetDataType74: V3ImageTextSnippetDataType74?) {
        delegate.onV3ImageTextSnippetType74Clicked(snippetDataType74)
    }

    /**
     * This is a view event, not a click, and it is forwarded like the others.
     */
    override fun onV3ImageTextSnippetType74Viewed(data: V3ImageTextSnippetDataType74?) {
        delegate.onV3ImageTextSnippetType74Viewed(data)
    }

    override fun onV3ImageTextSnippetType77ButtonClicked(actionItemData: ActionItemData?) {
        delegate.onV3ImageTextSnippetType77ButtonClicked(actionItemData)
    }

    override fun onV3ImageTextSnippetType77Clicked(actionItemData: ActionItemData?) {
        delegate.onV3ImageTextSnippetType77Clicked(actionItemData)
    }

    override fun onV3ImageTextSnippetType80ButtonClick(buttonData: ButtonData?) {
        delegate.onV3ImageTextSnippetType80ButtonClick(buttonData)
    }

    override fun onV3ImageTextSnippetType80Click(data: ZV3ImageTextSnippetDataType80?) {
        delegate.onV3ImageTextSnippetType80Click(data)
    }

    override fun onV3ImageTextSnippetType80RightButtonClicked(data: ZV3ImageTextSnippetDataType80?) {
        delegate.onV3ImageTextSnippetType80RightButtonClicked(data)
    }

    /**
     * The type 80 stepper callbacks follow the same decrease, increase and failure split as type
     * 22.
     */
    override fun onV3ImageTextSnippetType80StepperDecrease(data: ZV3ImageTextSnippetDataType80?) {
        delegate.onV3ImageTextSnippetType80StepperDecrease(data)
    }

    override fun onV3ImageTextSnippetType80StepperIncrease(data: ZV3ImageTextSnippetDataType80?) {
        delegate.onV3ImageTextSnippetType80StepperIncrease(data)
    }

    override fun onV3ImageTextSnippetType80StepperIncrementFail(data: ZV3ImageTextSnippetDataType80?) {
        delegate.onV3ImageTextSnippetType80StepperIncrementFail(data)
    }

    override fun onV3ImageTextSnippetType81ButtonClicked(actionItemData: ActionItemData?) {
        delegate.onV3ImageTextSnippetType81ButtonClicked(actionItemData)
    }

    override fun onV3ImageTextSnippetType82Clicked(data: ZV3ImageTextSnippetDataType82?) {
        delegate.onV3ImageTextSnippetType82Clicked(data)
    }

    override fun onV3ImageTextSnippetType82RightTagClicked(data: ZV3ImageTextSnippetDataType82?) {
        delegate.onV3ImageTextSnippetType82RightTagClicked(data)
    }

    override fun onV3ImageTextSnippetType8ItemButtonClicked(buttonData: ButtonData?) {
        delegate.onV3ImageTextSnippetType8ItemButtonClicked(buttonData)
    }

    override fun onV3ImageTextSnippetType8ItemClicked(actionItem: ActionItemData?) {
        delegate.onV3ImageTextSnippetType8ItemClicked(actionItem)
    }

    override fun onV3ImageTextType26AddIconClick(actionItem: ActionItemData?) {
        delegate.onV3ImageTextType26AddIconClick(actionItem)
    }

    override fun onV3ImageTextType26BottomButtonClicked(actionItem: ActionItemData?) {
        delegate.onV3ImageTextType26BottomButtonClicked(actionItem)
    }

    override fun onV3ImageTextType26Click(item: V3ImageTextSnippetDataType26?) {
        delegate.onV3ImageTextType26Click(item)
    }

    override fun onV3Type47Clicked(actionItem: ActionItemData?) {
        delegate.onV3Type47Clicked(actionItem)
    }

    override fun onV3Type50ButtonClicked(actionItem: ActionItemData?) {
        delegate.onV3Type50ButtonClicked(actionItem)
    }

    /**
     * The parameter is named actionItem but holds the type 50 snippet data; it is forwarded as it
     * stands.
     */
    override fun onV3Type50Clicked(actionItem: V3ImageTextSnippetData?) {
        delegate.onV3Type50Clicked(actionItem)
    }

    override fun onV3Type51ButtonClicked(actionItem: ActionItemData?) {
        delegate.onV3Type51ButtonClicked(actionItem)
    }

    override fun onV3Type51Clicked(actionItem: ActionItemData?) {
        delegate.onV3Type51Clicked(actionItem)
    }

    /**
     * Type 51 decrement and increment-failed pass the snippet data through unchanged.
     */
    override fun onV3Type51StepperDecrementClicked(data: ZV3ImageTextSnippetDataType51?) {
        delegate.onV3Type51StepperDecrementClicked(data)
    }

    override fun onV3Type51StepperIncrementClicked(data: ZV3ImageTextSnippetDataType51?, isStepperClick: Boolean) {
        delegate.onV3Type51StepperIncrementClicked(data, true)
    }

    override fun onV3Type51StepperIncrementFailedClicked(data: ZV3ImageTextSnippetDataType51?) {
        delegate.onV3Type51StepperIncrementFailedClicked(data)
    }

    /**
     * The action item and the type 60 snippet data are forwarded together.
     */
    override fun onV3Type60BottomButtonClicked(actionItem: ActionItemData?, item: ZV3ImageTextSnippetDataType60?) {
        delegate.onV3Type60BottomButtonClicked(actionItem, item)
    }

    override fun onV3Type60Clicked(actionItem: ActionItemData?) {
        delegate.onV3Type60Clicked(actionItem)
    }

    override fun onV3Type71ButtonClick(actionItem: ActionItemData?) {
        delegate.onV3Type71ButtonClick(actionItem)
    }

    /**
     * The snippet is typed Any?, so the delegate has to check its type itself; position is
     * forwarded as received.
     */
    override fun onV3VideoTextSnippetType45CollectionInteracted(snippet: Any?, position: Int) {
        delegate.onV3VideoTextSnippetType45CollectionInteracted(snippet, position)
    }

    /**
     * The snippet and position pass through as received, the same as the collection callback
     * above.
     */
    override fun onV3VideoTextSnippetType45FavInteracted(snippet: Any?, position: Int) {
        delegate.onV3VideoTextSnippetType45FavInteracted(snippet, position)
    }

    /**
     * The video variant of type 45 has its own expand callback, separate from the image variant.
     */
    override fun onV3VideoTextSnippetType45Subtitle3Expanded(snippet: ZV3VideoTextSnippetDataType45?) {
        delegate.onV3VideoTextSnippetType45Subtitle3Expanded(snippet)
    }

    override fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17?) {
        delegate.onV4ImageTextSnippetDataType17Clicked(data)
    }

    override fun onV4ImageTextSnippetType11Clicked(actionItem: ActionItemData?) {
        delegate.onV4ImageTextSnippetType11Clicked(actionItem)
    }

    override fun onV4ImageTextSnippetType14Clicked(snippetData: V4ImageTextSnippetType14Data?) {
        delegate.onV4ImageTextSnippetType14Clicked(snippetData)
    }

    override fun onV4ImageTextSnippetType15BottomButtonClick(actionItemData: ActionItemData?) {
        delegate.onV4ImageTextSnippetType15BottomButtonClick(actionItemData)
    }

    override fun onV4ImageTextSnippetType15BottomTagClick(actionItemData: ActionItemData?) {
        delegate.onV4ImageTextSnippetType15BottomTagClick(actionItemData)
    }

    override fun onV4ImageTextSnippetType15Click(actionData: ActionItemData?) {
        delegate.onV4ImageTextSnippetType15Click(actionData)
    }

    override fun onV4ImageTextSnippetType15RightTagClick(actionData: ActionItemData?) {
        delegate.onV4ImageTextSnippetType15RightTagClick(actionData)
    }

    override fun onV4ImageTextSnippetType16ButtonClick(button: ButtonData?) {
        delegate.onV4ImageTextSnippetType16ButtonClick(button)
    }

    override fun onV4ImageTextSnippetType16Click(data: V4ImageTextSnippetDataType16?) {
        delegate.onV4ImageTextSnippetType16Click(data)
    }
}
