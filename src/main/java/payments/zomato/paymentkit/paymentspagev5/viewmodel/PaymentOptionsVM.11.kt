package payments.zomato.paymentkit.paymentspagev5.viewmodel

import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type82.ZV3ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.V3ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type60.ZV3ImageTextSnippetDataType60
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type74.V3ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type80.ZV3ImageTextSnippetDataType80
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type17.V4ImageTextSnippetDataType17
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider

// Default overrides that forward snippet interaction callbacks (clicks, steppers, toggles and
// video events) to the shared provider.
interface PaymentOptionsVM :
    ActionContext,
    PaymentsSnippetInteractionProvider {

    /**
     * Unqualified super compiles only while exactly one of the two supertypes supplies a body for
     * this method. If ActionContext ever gains a default with the same signature, each such call
     * must be qualified as super<PaymentsSnippetInteractionProvider>.
     */
    override fun onV3ImageTextSnippetType16ButtonClick(type: V3ImageTextSnippetDataType16?) {
        super.onV3ImageTextSnippetType16ButtonClick(type)
    }

    /**
     * The isChecked flag is passed through unchanged, so the provider sees the toggle state the
     * snippet reported, not a state recomputed here.
     */
    override fun onV3ImageTextSnippetType21Clicked(type: V3ImageTextSnippetDataType21?, isChecked: Boolean) {
        super.onV3ImageTextSnippetType21Clicked(type, isChecked)
    }

    override fun onV3ImageTextSnippetType21Decremented(type: V3ImageTextSnippetDataType21?) {
        super.onV3ImageTextSnippetType21Decremented(type)
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(type: V3ImageTextSnippetDataType21?) {
        super.onV3ImageTextSnippetType21IncrementFailed(type)
    }

    /**
     * The stepper decrease, increase and increment-fail callbacks stay separate so the provider
     * can tell a refused increment apart from a successful one.
     */
    override fun onV3ImageTextSnippetType22StepperDecrease(type: V3ImageTextSnippetDataType22?) {
        super.onV3ImageTextSnippetType22StepperDecrease(type)
    }

    override fun onV3ImageTextSnippetType22StepperIncrease(type: V3ImageTextSnippetDataType22?) {
        super.onV3ImageTextSnippetType22StepperIncrease(type)
    }

    override fun onV3ImageTextSnippetType22StepperIncrementFail(type: V3ImageTextSnippetDataType22?) {
        super.onV3ImageTextSnippetType22StepperIncrementFail(type)
    }

    /**
     * Here item is non-null while the type 30 decrement and increment-failed callbacks accept
     * null. The parameter types must match the supertype exactly, or this stops being an override.
     */
    override fun onV3ImageTextSnippetType30Clicked(item: V3ImageTextSnippetDataType30, isChecked: Boolean) {
        super.onV3ImageTextSnippetType30Clicked(item, isChecked)
    }

    override fun onV3ImageTextSnippetType30Decremented(item: V3ImageTextSnippetDataType30?) {
        super.onV3ImageTextSnippetType30Decremented(item)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(item: V3ImageTextSnippetDataType30?) {
        super.onV3ImageTextSnippetType30IncrementFailed(item)
    }

    override fun onV3ImageTextSnippetType30LeftButtonClicked(item: V3ImageTextSnippetDataType30) {
        super.onV3ImageTextSnippetType30LeftButtonClicked(item)
    }

    override fun onV3ImageTextSnippetType30RightButtonClicked(item: V3ImageTextSnippetDataType30) {
        super.onV3ImageTextSnippetType30RightButtonClicked(item)
    }

    override fun onV3ImageTextSnippetType30StepperClicked(item: V3ImageTextSnippetDataType30, isChecked: Boolean) {
        super.onV3ImageTextSnippetType30StepperClicked(item, isChecked)
    }

    override fun onV3ImageTextSnippetType31Clicked(data: ActionItemData?) {
        super.onV3ImageTextSnippetType31Clicked(data)
    }

    override fun onV3ImageTextSnippetType32ButtonClick(data: ActionItemData?, type: ZV3ImageTextSnippetDataType32?) {
        super.onV3ImageTextSnippetType32ButtonClick(data, type)
    }

    override fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data?) {
        super.onV3ImageTextSnippetType34BottomButtonClicked(data)
    }

    /**
     * The id travels beside the item data, so one handler can serve every item in the bottom
     * container and still tell which one was tapped.
     */
    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(
        data: V3Type34BottomContainerItemData?,
        id: String?
    ) {
        super.onV3ImageTextSnippetType34BottomContainerItemClicked(data, id)
    }

    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(
        data: V3Type34BottomContainerItemData?,
        id: String?
    ) {
        super.onV3ImageTextSnippetType34BottomContainerRightIconClicked(data, id)
    }

    override fun onV3ImageTextSnippetType34CheckboxChecked(isChecked: Boolean, data: V3ImageTextSnippetType34Data?) {
        super.onV3ImageTextSnippetType34CheckboxChecked(isChecked, data)
    }

    override fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data?) {
        super.onV3ImageTextSnippetType34Clicked(data)
    }

    override fun onV3ImageTextSnippetType34RightButton2Clicked(data: V3ImageTextSnippetType34Data?) {
        super.onV3ImageTextSnippetType34RightButton2Clicked(data)
    }

    override fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data?) {
        super.onV3ImageTextSnippetType34RightButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data?) {
        super.onV3ImageTextSnippetType34RightIconClicked(data)
    }

    /**
     * The switch item is non-null here but the id may be null. A handler that keys on id needs a
     * path for the null case.
     */
    override fun onV3ImageTextSnippetType34SwitchItemClicked(item: SwitchItemData, id: String?) {
        super.onV3ImageTextSnippetType34SwitchItemClicked(item, id)
    }

    override fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data?) {
        super.onV3ImageTextSnippetType34TooltipButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType35ButtonClicked(data: ActionItemData?) {
        super.onV3ImageTextSnippetType35ButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType35Clicked(type: V3ImageTextSnippetDataType35?) {
        super.onV3ImageTextSnippetType35Clicked(type)
    }

    override fun onV3ImageTextSnippetType38Clicked(type: V3ImageTextSnippetDataType38?) {
        super.onV3ImageTextSnippetType38Clicked(type)
    }

    override fun onV3ImageTextSnippetType40Click(data: ActionItemData?) {
        super.onV3ImageTextSnippetType40Click(data)
    }

    override fun onV3ImageTextSnippetType41Click(type: V3ImageTextSnippetDataType41?) {
        super.onV3ImageTextSnippetType41Click(type)
    }

    /**
     * Both expand callbacks pass the snippet data, so the provider decides what to record or
     * refresh when the third subtitle is shown in full.
     */
    override fun onV3ImageTextSnippetType45Subtitle3Expanded(type: ZV3ImageTextSnippetDataType45?) {
        super.onV3ImageTextSnippetType45Subtitle3Expanded(type)
    }

    override fun onV3ImageTextSnippetType48BottomButtonClick(data: ActionItemData?) {
        super.onV3ImageTextSnippetType48BottomButtonClick(data)
    }

    override fun onV3ImageTextSnippetType48Click(data: ActionItemData?) {
        super.onV3ImageTextSnippetType48Click(data)
    }

    override fun onV3ImageTextSnippetType49Clicked(type: V3ImageTextSnippetDataType49?, isChecked: Boolean) {
        super.onV3ImageTextSnippetType49Clicked(type, isChecked)
    }

    override fun onV3ImageTextSnippetType49Decremented(type: V3ImageTextSnippetDataType49?) {
        super.onV3ImageTextSnippetType49Decremented(type)
    }

    override fun onV3ImageTextSnippetType49IncrementFailed(type: V3ImageTextSnippetDataType49?) {
        super.onV3ImageTextSnippetType49IncrementFailed(type)
    }

    override fun onV3ImageTextSnippetType66Click(data: ActionItemData?) {
        super.onV3ImageTextSnippetType66Click(data)
    }

    override fun onV3ImageTextSnippetType67Click(data: ActionItemData?) {
        super.onV3ImageTextSnippetType67Click(data)
    }

    override fun onV3ImageTextSnippetType6ButtonClicked(data: ActionItemData?, type6Data: V3ImageTextSnippetType6Data?) {
        super.onV3ImageTextSnippetType6ButtonClicked(data, type6Data)
    }

    override fun onV3ImageTextSnippetType74Clicked(type: V3ImageTextSnippetDataType74?) {
        super.onV3ImageTextSnippetType74Clicked(type)
    }

    /**
     * A view callback, not a click. It can fire whenever the snippet is shown, so a handler here
     * should tolerate being called more than once for the same data.
     */
    override fun onV3ImageTextSnippetType74Viewed(type: V3ImageTextSnippetDataType74?) {
        super.onV3ImageTextSnippetType74Viewed(type)
    }

    /**
     * Only this type 80 callback receives ButtonData rather than the snippet data. The handler
     * therefore cannot tell which type 80 snippet the button belongs to.
     */
    override fun onV3ImageTextSnippetType80ButtonClick(data: ButtonData?) {
        super.onV3ImageTextSnippetType80ButtonClick(data)
    }

    override fun onV3ImageTextSnippetType80Click(item: ZV3ImageTextSnippetDataType80?) {
        super.onV3ImageTextSnippetType80Click(item)
    }

    override fun onV3ImageTextSnippetType80RightButtonClicked(item: ZV3ImageTextSnippetDataType80?) {
        super.onV3ImageTextSnippetType80RightButtonClicked(item)
    }

    override fun onV3ImageTextSnippetType80StepperDecrease(item: ZV3ImageTextSnippetDataType80?) {
        super.onV3ImageTextSnippetType80StepperDecrease(item)
    }

    override fun onV3ImageTextSnippetType80StepperIncrease(item: ZV3ImageTextSnippetDataType80?) {
        super.onV3ImageTextSnippetType80StepperIncrease(item)
    }

    override fun onV3ImageTextSnippetType80StepperIncrementFail(item: ZV3ImageTextSnippetDataType80?) {
        super.onV3ImageTextSnippetType80StepperIncrementFail(item)
    }

    override fun onV3ImageTextSnippetType82Clicked(type: ZV3ImageTextSnippetDataType82?) {
        super.onV3ImageTextSnippetType82Clicked(type)
    }

    override fun onV3ImageTextSnippetType82RightTagClicked(type: ZV3ImageTextSnippetDataType82?) {
        super.onV3ImageTextSnippetType82RightTagClicked(type)
    }

    override fun onV3ImageTextType26AddIconClick(data: ActionItemData?) {
        super.onV3ImageTextType26AddIconClick(data)
    }

    override fun onV3ImageTextType26BottomButtonClicked(data: ActionItemData?) {
        super.onV3ImageTextType26BottomButtonClicked(data)
    }

    override fun onV3ImageTextType26Click(type: V3ImageTextSnippetDataType26?) {
        super.onV3ImageTextType26Click(type)
    }

    override fun onV3Type47Clicked(data: ActionItemData?) {
        super.onV3Type47Clicked(data)
    }

    override fun onV3Type50ButtonClicked(data: ActionItemData?) {
        super.onV3Type50ButtonClicked(data)
    }

    override fun onV3Type50Clicked(item: V3ImageTextSnippetData?) {
        super.onV3Type50Clicked(item)
    }

    override fun onV3Type51ButtonClicked(data: ActionItemData?) {
        super.onV3Type51ButtonClicked(data)
    }

    override fun onV3Type51Clicked(data: ActionItemData?) {
        super.onV3Type51Clicked(data)
    }

    override fun onV3Type51StepperDecrementClicked(type: ZV3ImageTextSnippetDataType51?) {
        super.onV3Type51StepperDecrementClicked(type)
    }

    override fun onV3Type51StepperIncrementClicked(type: ZV3ImageTextSnippetDataType51?, isChecked: Boolean) {
        super.onV3Type51StepperIncrementClicked(type, isChecked)
    }

    override fun onV3Type51StepperIncrementFailedClicked(type: ZV3ImageTextSnippetDataType51?) {
        super.onV3Type51StepperIncrementFailedClicked(type)
    }

    override fun onV3Type60BottomButtonClicked(data: ActionItemData?, type: ZV3ImageTextSnippetDataType60?) {
        super.onV3Type60BottomButtonClicked(data, type)
    }

    override fun onV3Type60Clicked(data: ActionItemData?) {
        super.onV3Type60Clicked(data)
    }

    override fun onV3Type71ButtonClick(data: ActionItemData?) {
        super.onV3Type71ButtonClick(data)
    }

    /**
     * The item is typed Any?, so the provider must check its type before use. The position is
     * passed as given, with no bounds check at this level.
     */
    override fun onV3VideoTextSnippetType45CollectionInteracted(item: Any?, position: Int) {
        super.onV3VideoTextSnippetType45CollectionInteracted(item, position)
    }

    override fun onV3VideoTextSnippetType45FavInteracted(item: Any?, position: Int) {
        super.onV3VideoTextSnippetType45FavInteracted(item, position)
    }

    override fun onV3VideoTextSnippetType45Subtitle3Expanded(type: ZV3VideoTextSnippetDataType45?) {
        super.onV3VideoTextSnippetType45Subtitle3Expanded(type)
    }

    /**
     * Non-null data: callers must not pass null here, unlike most of the neighbouring callbacks.
     */
    override fun onV4ImageTextSnippetDataType17Clicked(data: V4ImageTextSnippetDataType17) {
        super.onV4ImageTextSnippetDataType17Clicked(data)
    }

    override fun onV4ImageTextSnippetType11Clicked(data: ActionItemData?) {
        super.onV4ImageTextSnippetType11Clicked(data)
    }

}
