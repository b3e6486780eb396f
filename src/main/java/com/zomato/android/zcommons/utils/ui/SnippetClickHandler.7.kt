package com.zomato.android.zcommons.utils.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.SnippetActionDefaults
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetDataType83
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetDataType84
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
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

// Snippet click callbacks, which hand their actions to the default action handler
// or run them on the host activity.
open class SnippetClickHandler(private val activity: FragmentActivity) : SnippetInteractionListener {

    /**
     * Deliberately empty; subclasses override it to react. The base class ignores this event.
     */
    override fun onV2ImageTextSnippetType60RightButtonClicked(
        buttonData: ButtonData?,
        actionContext: ActionContext?,
    ) {
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data?.getClickAction())
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data?.getClickAction())
    }

    /**
     * The snippet argument is ignored. Only the action item given by the caller is dispatched.
     */
    override fun onV2ImageTextSnippetType65Clicked(
        data: ActionItemData?,
        snippet: ZV2ImageTextSnippetType65Data?,
    ) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    /**
     * Same as the snippet click: the button's action item is dispatched as given, and the snippet
     * data is unused.
     */
    override fun onV2ImageTextSnippetType65ButtonClicked(
        data: ActionItemData?,
        snippet: ZV2ImageTextSnippetType65Data?,
    ) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    /**
     * This is declared open, not override, so it is not part of the listener contract. Subclasses
     * can replace it, and callers must reach it through this class.
     */
    open fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    /**
     * Page changes do nothing here; a subclass has to override this to track them.
     */
    override fun onV2ImageTextSnippetType67PageSelected(
        position: Int,
        data: V2ImageTextSnippetType67Data?,
    ) {
    }

    /**
     * Views and stepper changes are no-ops in the base class. Hosts that keep cart or impression
     * state override them.
     */
    override fun onV2ImageTextSnippetType69ItemViewed(snippet: V2ImageTextSnippetDataType69?) {}

    override fun onV2ImageTextSnippetType69StepperIncrease(snippet: V2ImageTextSnippetDataType69?) {}

    override fun onV2ImageTextSnippetType69StepperDecrease(snippet: V2ImageTextSnippetDataType69?) {}

    override fun onV2ImageTextSnippetType70Clicked(snippetData: ImageTextSnippetType70Data?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, snippetData?.getClickAction())
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
        // Only the right button's action is used. A snippet without a right button sends null,
        // never the snippet's own click action.
        SnippetActionDefaults.DefaultActionHandler.handleAction(
            this,
            data?.getRightButton()?.getClickAction()
        )
    }

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data?.getClickAction())
    }

    override fun onV2ImageTextSnippetType82Click(snippet: V2ImageTextSnippetDataType82?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, snippet?.getClickAction())
    }

    override fun onV2ImageTextSnippetType82ButtonClick(snippet: V2ImageTextSnippetDataType82?) {
        // This uses the button's action, kept apart from the snippet-level click handled above.
        SnippetActionDefaults.DefaultActionHandler.handleAction(
            this,
            snippet?.getButton()?.getClickAction()
        )
    }

    override fun onV2TextSnippetType83Interaction(data: V2TextSnippetDataType83?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data?.getClickAction())
    }

    override fun onV2TitleSubtitleSnippetType84Interacted(data: V2TitleSubtitleSnippetDataType84?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data?.getClickAction())
    }

    /**
     * The tap is tracked only when button data exists. The action then comes from the button, not
     * the snippet, so a snippet without a button sends a null action.
     */
    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        data?.buttonData?.let {
            val tracker = AtomicLibUtils.getProviders()?.getRedesignAtomicTracker()
            tracker?.trackEvent(it, "tap")
        }

        val actionData = data?.buttonData?.getClickAction()
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, actionData)
    }

    /**
     * Left empty here, so a right-button tap on Type 13 does nothing unless a subclass handles it.
     */
    override fun onV2Type13RightButtonClicked(buttonData: ButtonData?, id: String?) {
    }

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data?.getClickAction())
    }

    /**
     * Item clicks on Type 28 are ignored by default, unlike Type 29 just above.
     */
    override fun onV2Type28ItemClicked(data: V2ImageTextSnippetDataType28?) {
    }

    /**
     * The bottom button's action, not the snippet's, so a missing bottom button means a null
     * action.
     */
    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(
            this,
            data?.getBottomButton()?.getClickAction()
        )
    }

    /**
     * The checkbox and a whole-snippet tap share this one path and the snippet's click action.
     */
    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data?.getClickAction())
    }

    override fun onV2Type72RightIconClicked(data: ActionItemData?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    override fun onV2ResCardType8Clicked(data: ActionItemData?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    override fun onV2ResCardType8StoryOpenClicked(data: ActionItemData?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    override fun onV2ResCardType8TimerComplete(data: ActionItemData?) {
        // Unlike most callbacks here, a null action is screened out, so the default handler is
        // never called for a timer end that carries no action.
        if (data != null)
            SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    override fun onV2ResCardType8TimerTagClicked(data: ActionItemData?) {
        // Same null guard as on timer complete: a tag without an action does nothing.
        if (data != null)
            SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    override fun onV2ResCartType8BottomTagClicked(data: ActionItemData?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    override fun onV2Type71ButtonClick(data: ActionItemData?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data?.getClickAction())
    }

    override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    override fun onV2ImageTextType10RightAction2Click(snippetData: V2ImageTextSnippetDataType10?) {
        // Inside this block, `this` is whatever receiver execute's lambda has. It need not be this
        // handler, so check execute before changing the call.
        execute {
            val rightButton2Action = snippetData?.rightButton2Data?.getClickAction()
            SnippetActionDefaults.DefaultActionHandler.handleAction(this, rightButton2Action)
        }
    }

    /**
     * All Type 30 callbacks are no-ops. Their non-null item parameters mean callers must always
     * pass data.
     */
    override fun onV3ImageTextSnippetType30Clicked(
        item: V3ImageTextSnippetDataType30,
        isLeft: Boolean
    ) {
    }

    override fun onV3ImageTextSnippetType30StepperClicked(
        item: V3ImageTextSnippetDataType30,
        value: Boolean
    ) {
    }

    override fun onV3ImageTextSnippetType30Decremented(item: V3ImageTextSnippetDataType30?) {
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(item: V3ImageTextSnippetDataType30?) {
    }

    override fun onV3ImageTextSnippetType30LeftButtonClicked(item: V3ImageTextSnippetDataType30) {
    }

    override fun onV3ImageTextSnippetType30RightButtonClicked(item: V3ImageTextSnippetDataType30) {
    }

    override fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?) {
        // Tracking runs before the action and is not guarded, so a tap is reported with a null
        // icon when iconData is null. With no providers or tracker, the safe calls skip tracking
        // and the action is still handled.
        val tracker = AtomicLibUtils.getProviders()?.getRedesignAtomicTracker()
        tracker?.track(iconData, "tap", null)

        val actionData = iconData?.getClickAction()
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, actionData)
    }

    override fun onV2Type68VideoStateChange(isPlaying: Boolean) {}

    override fun onV2Type68BottomRightIconClicked(iconData: IconData?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, iconData?.getClickAction())
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?) {
    }

    override fun onV3ImageTextSnippetType29BottomButtonClicked(buttonData: ButtonData?) {
        // Same order as the icon tap: track first, then dispatch the button's action. A null
        // button still reaches the tracker.
        val tracker = AtomicLibUtils.getProviders()?.getRedesignAtomicTracker()
        tracker?.track(buttonData, "tap", null)

        val actionData = buttonData?.getClickAction()
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, actionData)
    }

    /**
     * Stepper events for Type 22 are left to subclasses. Only clicks, buttons and the right icon
     * dispatch actions.
     */
    override fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22?) {
    }

    override fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22?) {
    }

    override fun onV3ImageTextSnippetType22ButtonClick(buttonData: ButtonData?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, buttonData?.getClickAction())
    }

    override fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22?) {
    }

    override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data?.getClickAction())
    }

    override fun onV3ImageTextSnippetType22RightIconClick(data: ActionItemData?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    /**
     * A failed increment runs the action on the stepper's limit config, not the stepper's own
     * click action. If any link in that chain is null, a null action is handed on.
     */
    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(
            this,
            data?.getRightContainer()?.getStepper()?.getLimitConfig()?.getClickAction()
        )
    }

    /**
     * Type 21 callbacks do nothing in the base class.
     */
    override fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21?) {
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21?) {
    }

    override fun onV3ImageTextSnippetType21Clicked(
        data: V3ImageTextSnippetDataType21?,
        isLeft: Boolean
    ) {
    }

    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?) {
        // These Type 24 callbacks hand the block's argument to handleActionItemData rather than
        // calling the default handler directly. They therefore depend on what execute supplies as
        // that argument.
        execute {
            handleActionItemData(it, data?.getClickAction())
        }
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?) {
        execute {
            handleActionItemData(it, data?.getLeftButton()?.getClickAction())
        }
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?) {
        execute {
            handleActionItemData(it, data?.getRightButton()?.getClickAction())
        }
    }

    override fun onV3ImageTextSnippetType24BottomButtonClick(actionData: ActionItemData?) {
        execute {
            handleActionItemData(it, actionData)
        }
    }

    override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetType15Data?) {
        // As with Type 10, the receiver passed as `this` here is decided by execute's lambda type.
        execute {
            SnippetActionDefaults.DefaultActionHandler.handleAction(this, data?.getClickAction())
        }
    }

    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?) {
        // The button's action wins, and the snippet's own click action is used only when the
        // button or its action is null. Swapping the operands would let a snippet-level action
        // hide the button's action.
        val actionData = data?.buttonData?.getClickAction() ?: data?.getClickAction()
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, actionData)
    }

    override fun onV3ImageTextSnippetType28Click(data: ActionItemData?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data)
    }

    /**
     * Only the passed action item is dispatched. The snippet data is not used to find a fallback.
     */
    override fun onV3ImageTextSnippetType32ButtonClick(
        actionItemData: ActionItemData?,
        data: ZV3ImageTextSnippetDataType32?
    ) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, actionItemData)
    }

    /**
     * Same as the button click: a null action item goes to the handler as null, with no lookup on
     * the snippet.
     */
    override fun onV3ImageTextSnippetType32Click(
        actionItemData: ActionItemData?,
        data: ZV3ImageTextSnippetDataType32?
    ) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, actionItemData)
    }

    /**
     * The anchor view is non-null so that a subclass can position UI on it. The base class ignores
     * the event.
     */
    override fun onV2Res10TopRightCircularIconClicked(
        id: String?,
        anchorView: View,
        data: IconData?
    ) {
    }

    override fun onV2Res15TopLeftImageClicked(data: ActionItemData?) {
    }

    override fun onV2Res17TopRightCircularIconClicked(
        id: String?,
        anchorView: View,
        data: IconData?
    ) {
    }

    /**
     * Timer events are ignored here. Per-tick work would run on every tick if added.
     */
    override fun onV2ImageTextSnippetType79TimerEnd() {
    }

    override fun onV2ImageTextSnippetType79TimerTick(
        id: String,
        millis: Long,
        timerText: String?
    ) {
    }

    /**
     * Both stepper directions send the one stepper click action. A subclass that needs to know the
     * direction must override these callbacks.
     */
    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(
            this,
            data?.rightContainer?.stepper?.clickAction
        )
    }

    /**
     * This sends the same stepper click action as the increment callback above. Whatever that
     * action does cannot tell which direction was pressed from this call alone.
     */
    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(
            this,
            data?.rightContainer?.stepper?.clickAction
        )
    }

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(this, data?.clickAction)
    }

    /**
     * The right container's button, image and icon each carry their own action. These four
     * callbacks read different fields and must not be merged.
     */
    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(
            this,
            data?.rightContainer?.button?.clickAction
        )
    }

    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(
            this,
            data?.rightContainer?.image?.clickAction
        )
    }

    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) {
        SnippetActionDefaults.DefaultActionHandler.handleAction(
            this,
            data?.rightContainer?.icon?.clickAction
        )
    }

    /**
     * Unlike the other Type 79 parts, the left button dispatches nothing by default.
     */
    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
    }

}
