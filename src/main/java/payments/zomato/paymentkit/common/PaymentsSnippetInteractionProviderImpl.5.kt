package payments.zomato.paymentkit.common

import com.zomato.android.zcommons.utils.ui.SnippetClickHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.type27.ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type63.V2ImageTextSnippetType63Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type64.V2ImageTextSnippetType64Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type65.ZV2ImageTextSnippetType65Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type7.TextSnippetType7Data2

/**
 * Routes snippet callbacks of the payments UI to the shared click handling of SnippetClickHandler.
 * The class is open so a screen can override a single callback and keep the rest. Every handler
 * passes on a value reached through safe calls, so a null snippet or a missing nested field
 * arrives as a null action and is not dereferenced here.
 */
open class PaymentsSnippetInteractionProviderImpl :
    SnippetClickHandler(), PaymentsSnippetInteractionProvider {

    override fun onType27ItemClicked(type27: ImageTextSnippetDataType27?) {
        handleClickActionEvent(type27?.clickAction)
    }

    override fun onType28ItemClicked(type: ImageTextSnippetDataType28?) {
        handleClickActionEvent(type?.clickAction)
    }

    /**
     * Selection and quantity changes for type 36 are no-ops here. Any state they should change is
     * left to a subclass override.
     */
    override fun onType36ItemClicked(data: ActionItemData?, type: ImageTextSnippetDataType36?, isSelected: Boolean) {}

    override fun onType36ItemDecremented(type: ImageTextSnippetDataType36?) {}

    override fun onType36ItemIncrementFailed(type: ImageTextSnippetDataType36?) {}

    override fun onType36ItemIncremented(type: ImageTextSnippetDataType36?) {}

    /**
     * The type 38 callbacks are no-ops, unlike the type 38 V2 item click further down, which does
     * run its action.
     */
    override fun onType38ItemClicked(type: ImageTextSnippetDataType38?) {}

    override fun onType38ItemDecremented(type: ImageTextSnippetDataType38?) {}

    override fun onType38ItemIncrementFailed(type: ImageTextSnippetDataType38?) {}

    override fun onType40ItemClicked(type: ImageTextSnippetDataType40?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onType7SnippetStepperDecrease(data: TextSnippetType7Data2?) {
        // Decrease and increase both forward the same stepper clickAction, so the action carries
        // no direction. A subclass that needs to tell them apart must override these handlers. The
        // lambda argument of execute is passed to handleActionItemData, unlike the other execute
        // handlers, which ignore it.
        execute { handleActionItemData(it, data?.stepper?.clickAction) }
    }

    override fun onType7SnippetStepperIncrease(data: TextSnippetType7Data2?) {
        execute { handleActionItemData(it, data?.stepper?.clickAction) }
    }

    override fun onV2ImageTextSnippet55Clicked(data: V2ImageTextSnippetViewDataType55?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59Clicked(type: V2ImageTextSnippetDataType59?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightButtonClicked(type: V2ImageTextSnippetDataType59?) {
        handleClickActionEvent(type?.rightButton?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon1Clicked(type: V2ImageTextSnippetDataType59?) {
        handleClickActionEvent(type?.rightIcon1?.clickAction)
    }

    override fun onV2ImageTextSnippetDataType59RightIcon2Clicked(type: V2ImageTextSnippetDataType59?) {
        handleClickActionEvent(type?.rightIcon2?.clickAction)
    }

    override fun onV2ImageTextSnippetType10StepperIncrement(type: V2ImageTextSnippetDataType10?) {
        // Only the stepper increment is handled for this type, so there is no matching decrement
        // callback to keep in step.
        execute { handleClickActionEvent(type?.stepperData?.clickAction) }
    }

    override fun onV2ImageTextSnippetType10TopButtonClicked(type: V2ImageTextSnippetDataType10?) {
        execute { handleClickActionEvent(type?.topButton?.clickAction) }
    }

    override fun onV2ImageTextSnippetType14Clicked(type: V2ImageTextSnippetDataType14?) {
        handleClickActionEvent(type?.clickAction)
    }

    /**
     * The tail button is ignored, while a click on the snippet itself runs its clickAction.
     */
    override fun onV2ImageTextSnippetType14SubtitleTailButtonClicked(type: V2ImageTextSnippetDataType14?) {}

    override fun onV2ImageTextSnippetType16StepperIncrement(data: ZV2ImageTextSnippetDataType16?) {
        execute { handleClickActionEvent(data?.stepper?.clickAction) }
    }

    override fun onV2ImageTextSnippetType17ItemClicked(type: V2ImageTextSnippetDataType17?) {
        handleClickActionEvent(type?.clickAction)
    }

    /**
     * The type 23 callbacks, including the selection flag, are accepted and dropped.
     */
    override fun onV2ImageTextSnippetType23ButtonClicked(type: V2ImageTextSnippetDataType23?, isSelected: Boolean) {}

    override fun onV2ImageTextSnippetType23Clicked(type: V2ImageTextSnippetDataType23?, isSelected: Boolean) {}

    override fun onV2ImageTextSnippetType23Decremented(type: V2ImageTextSnippetDataType23?) {}

    override fun onV2ImageTextSnippetType23IncrementFailed(type: V2ImageTextSnippetDataType23?) {}

    override fun onV2ImageTextSnippetType30ButtonClicked(data: ActionItemData?) {
        // This handler and its type 30 neighbour go through execute, while most others call
        // handleClickActionEvent directly. Moving a call into or out of execute changes that path,
        // so keep the wrapping as it is when editing.
        execute { handleClickActionEvent(data) }
    }

    override fun onV2ImageTextSnippetType30Clicked(data: ImageTextV2Type30Data?) {
        execute { handleClickActionEvent(data?.clickAction) }
    }

    override fun onV2ImageTextSnippetType37RightButtonClicked(type: V2ImageTextSnippetDataType37?, data: ActionItemData?) {
        // The snippet data is ignored and only the action passed alongside it is run, so the
        // caller must supply the button's own action.
        handleClickActionEvent(data)
    }

    override fun onV2ImageTextSnippetType37SnippetClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onV2ImageTextSnippetType38ItemClicked(type: V2ImageTextSnippetDataType38?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onV2ImageTextSnippetType43Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onV2ImageTextSnippetType46Clicked(type: V2ImageTextSnippetDataType46?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onV2ImageTextSnippetType60Clicked(data: V2ImageTextSnippetType60Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType63Clicked(data: V2ImageTextSnippetType63Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType64Clicked(data: V2ImageTextSnippetType64Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType65ButtonClicked(data: ActionItemData?, type65Data: ZV2ImageTextSnippetType65Data?) {
        // As with type 37, the action comes in as its own argument and type65Data is not read.
        handleClickActionEvent(data)
    }

    override fun onV2ImageTextSnippetType65Clicked(data: ActionItemData?, type65Data: ZV2ImageTextSnippetType65Data?) {
        handleClickActionEvent(data)
    }

    override fun onV2ImageTextSnippetType67Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * Page changes carry only a position and data and trigger no action.
     */
    override fun onV2ImageTextSnippetType67PageSelected(position: Int, data: V2ImageTextSnippetType67Data?) {}

    /**
     * The type 69 stepper changes are dropped, unlike the type 7, 16 and 79 steppers.
     */
    override fun onV2ImageTextSnippetType69StepperDecrease(type: V2ImageTextSnippetDataType69?) {}

    override fun onV2ImageTextSnippetType69StepperIncrease(type: V2ImageTextSnippetDataType69?) {}

    override fun onV2ImageTextSnippetType70Clicked(data: ImageTextSnippetType70Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
        handleClickActionEvent(data?.buttonData?.clickAction)
    }

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    // A failed increment runs the action of the stepper's limit config.
    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
        handleClickActionEvent(data?.rightContainerData?.stepperData?.limitConfig?.clickAction)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
        handleClickActionEvent(data?.rightContainerData?.buttonData?.clickAction)
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
        // Decrement and increment read the same stepper clickAction. A failed increment reads a
        // different one, the limitConfig action, and is not routed here.
        handleClickActionEvent(data?.rightContainerData?.stepperData?.clickAction)
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
        handleClickActionEvent(data?.rightContainerData?.stepperData?.clickAction)
    }

    /**
     * Timer end and tick do nothing, so a tick never fires an action on its own.
     */
    override fun onV2ImageTextSnippetType79TimerEnd() {}

    override fun onV2ImageTextSnippetType79TimerTick(id: String, time: Long, timerText: String?) {}

}
