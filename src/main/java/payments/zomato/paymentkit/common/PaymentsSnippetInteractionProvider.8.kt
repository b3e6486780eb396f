package payments.zomato.paymentkit.common

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButton5Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6RenderData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.video.VideoAutoPlayable
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type17.ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.type2.ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type21.ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.type23.ImageTextSnippetDataType23
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type25.ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextSnippetDataType26
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ImageTextSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type30.ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.SnippetType48Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderWithUIConfigData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.ZMultilineTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextType3Data
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.GenericPillData
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Tag
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.RadioButtonData2
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.rescards.SnippetDataProvider
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetUiData
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.utils.SnippetTypeAggregate
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data

import java.lang.ref.WeakReference

import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5View

/**
 * This interface combines the snippet aggregate with the five payment snippet interaction
 * contracts. A single implementer can therefore be handed to any of those views. Apart from one
 * member, every method has an empty default, so implementers override only what their screen uses.
 */
interface PaymentsSnippetInteractionProvider : SnippetTypeAggregate,
    PaymentSnippetType1View.PaymentSnippetType1Interaction,
    PaymentSnippetType2View.PaymentSnippetType2Interaction,
    PaymentSnippetType3View.PaymentSnippetType3Interaction,
    PaymentSnippetType4View.PaymentSnippetType4Interaction,
    PaymentSnippetType5View.PaymentSnippetType5Interaction {


    // TODO: Separate out and organise interactions for easy 


    // ImageTextSnippetDataType16
    fun onImageTextType16Click(dataType16: ImageTextSnippetDataType16) {}

    // ImageTextSnippetDataType17
    fun onImageTextType17Click(type: ImageTextSnippetDataType17?) {}

    // ImageTextSnippetDataType2
    fun onImageTextType2Click(type: ImageTextSnippetDataType2?) {}

    // ImageTextSnippetDataType1
    fun onImageTextType1Click(type: ImageTextSnippetDataType1?) {}
    fun onOrderHistoryType1SnippetBottomContainerClicked(data: ActionItemData?) {}

    // ImageTextSnippetDataType3
    fun onImageTextType3Click(type: ImageTextSnippetDataType3?) {

    }

    // ImageTextSnippetDataType4
    fun onImageTextType4Click(type: ImageTextSnippetDataType4?) {}
    fun onSubtitleIconClicked(data: ActionItemData?) {}

    // ImageTextSnippetDataTypeType5
    fun onImageTextType5Click(type: ImageTextSnippetDataType5?) {}
    /**
     * The view arrives as a weak reference, so a handler that keeps it does not hold the view in
     * memory. Callers must check that the reference still resolves before using it.
     */
    fun onImageTextType5TopRightIconClick(data: ActionItemData?, view: WeakReference<View>?) {}

    // ImageTextSnippetDataTypeType6
    fun onImageTextType6Click(type: ImageTextSnippetDataType6?) {}

    // ImageTextSnippetDataType7
    fun onImageTextType7Click(type: ImageTextSnippetDataType7?) {}

    // ImageTextSnippetDataType8
    fun onImageTextType8Click(type: ImageTextSnippetDataType8?) {}

    // ImageTextSnippetDataType9
    fun onImageTextType9Click(type: ImageTextSnippetDataType9?) {}
    fun onSearchBarSnippetType1Tapped(data: ActionItemData?) {}
    /**
     * This is the viewed callback for metadata items. Its default is empty, so impressions are
     * dropped unless it is overridden.
     */
    fun onMetdataInterfaceItemViewed(yProvider: YProvider?) {}
    /**
     * By default the add action is allowed. An implementer that overrides this to return false can
     * block adding from the stepper.
     */
    fun onMetadataInterfaceAddStepperActionAllowed() = true
    /**
     * The default returns false. A caller that branches on this result sees the increment as not
     * handled unless an implementer overrides it.
     */
    fun onMetadataInterfaceStepperIncrementClicked(yProvider: YProvider?): Boolean {
        return false
    }

    /**
     * Tapping the stepper itself is a separate event from increment and decrement. Each one needs
     * its own override.
     */
    fun onMetadataInterfaceStepperTapped(yProvider: YProvider?) {}
    /**
     * Decrement has no return value, unlike increment, so it cannot report whether it was handled.
     */
    fun onMetadataInterfaceStepperDecrementClicked(yProvider: YProvider?) {}
    /**
     * All three arguments are nullable and the default ignores them. An override must handle any
     * of them being absent.
     */
    fun onRestaurantClick(fsData: SnippetDataProvider?, vrData: ActionItemData?, ofData: ActionItemData?) {}
    fun onPillClicked(data: GenericPillData?) {}
    fun onPillSnippetType1Clicked(data: PillSnippetType1Data?) {}
    fun onPillSnippetType2Clicked(data: PillSnippetType2Data?, tag: PillSnippetType2Tag?) {}
    fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data?) {}
    /**
     * The text is non-null even when the data is null, so an override can read the text without a
     * null check.
     */
    fun onPillSnippetType2TextChanged(data: PillSnippetType2Data?, text: String) {}

    // ImageTextSnippetDataType18
    fun onImageTextType18Click(type: ImageTextSnippetDataType18?) {}
    /**
     * Impressions and clicks for this type are separate callbacks. Overriding one does not cover
     * the other.
     */
    fun onImageTextType18Impression(type: ImageTextSnippetDataType18?) {}
    fun onImageTextType18OverlayImageClick(type: ImageTextSnippetDataType18?) {}

    // ImageTextSnippetDataType21
    fun onImageTextType21Click(type: ImageTextSnippetDataType21?) {}
    fun onImageTextType21Impression(type: ImageTextSnippetDataType21?) {}

    // ImageTextSnippetDataType22
    fun onImageTextType22Click(type: ImageTextSnippetDataType22?) {}
    fun onImageTextType22Impression(type: ImageTextSnippetDataType22?) {}

    // ImageTextSnippetDataType23
    fun onImageTextType23Click(type: ImageTextSnippetDataType23?) {}

    // ImageTextSnippetDataType25
    fun onImageTextType25Click(type: ImageTextSnippetDataType25?) {}

    //ImageTextSnippetDataType26
    fun onImageTextType26ItemViewed(type: ImageTextSnippetDataType26?) {}

    // ImageTextSnippetDataType30
    fun onImageTextType30RightButtonClick(type: ImageTextSnippetDataType30?) {}
    fun onImageTextType30RightIconClick(data: ActionItemData?) {}

    // ImageTextSnippetDataType31
    fun onImageTextType31Click(type: ImageTextSnippetDataType31?) {}

    // ImageTextSnippetDataType32
    fun onSnippetType32Clicked(type: ImageTextSnippetDataType32?) {}
    fun onSnippetType32BottomRightButtonClicked(type: ImageTextSnippetDataType32?) {}
    fun onSnippetType32BottomButtonClicked(type: ImageTextSnippetDataType32?) {}

    // ImageTextSnippetDataType33
    fun onImageTextType33ButtonClick(data: ActionItemData?) {}

    // ImageTextSnippetDataType35
    fun onImageTextType35Click(type: ImageTextSnippetDataType35?) {}

    // ImageTextSnippetDataType43
    fun onImageTextType43Click(actionData: ActionItemData?, type: ImageTextSnippetDataType43?) {}
    /**
     * The button data and the snippet data are passed separately, and both may be null.
     */
    fun onImageTextType43ButtonClick(buttonData: ButtonData?, type: ImageTextSnippetDataType43?) {}

    // MultilineTextSnippetType3
    fun onMultilineTextSnippetType3ButtonClicked(data: MultilineTextType3Data?) {}

    // TimerSnippetType3
    fun onOverlayLottieAnimationComplete(type: TimerSnippetDataType3?) {

    }

    // Type2 Single restaurant interactions
    fun onOrderHistoryType2RightIconClicked(
        arg: String?,
        actionItemData: ActionItemData?,
        view: View?
    ) {}

    /**
     * Only the action data is passed here, so an override cannot reach the row's view.
     */
    fun onOrderHistoryType2HandleCLickAction(actionItemData: ActionItemData?) {}

    fun onResV2Type7BottomItemClicked(actionItemData: ActionItemData?) {

    }

    //TipsSnippetType3
    fun onResetTipButtonClicked(renderData: TipsSnippetDataType3?) {

    }

    //MediaHeaderWithUIConfigTypeData
    fun onMediaHeaderWithUIConfigViewed(renderData: MediaHeaderWithUIConfigData?) {

    }

    /**
     * The icon id lets one override tell apart several icons sharing this callback. It may be
     * null.
     */
    fun onMediaHeaderWithUIConfigIconClicked(data: ActionItemData?, iconId: String?) {

    }

    /**
     * The map and its lists and items may all be null. An override must guard every level before
     * reading.
     */
    fun onInfoRailType17ItemClicked(
        actionItemData: ActionItemData?,
        map: Map<String?, List<SnippetItem?>?>?
    ) {

    }

    /**
     * No data is passed, so an override must read the selection from its own state.
     */
    fun onSlotSelectionMade() {

    }

    /**
     * The parameters arrive as a single nullable string. The default ignores them.
     */
    fun onInstructionParamsUpdated(params: String?) {

    }

    fun onMultiLineTextSnippetType12Clicked(renderData: ZMultilineTextSnippetDataType12?) {

    }

    fun onInfoRailType4RightIconClicked(clickAction: ActionItemData?) {

    }
    /**
     * Both counts are passed as plain Ints. The default ignores them, so any input-length logic
     * lives entirely in implementers.
     */
    fun onOtpTextChange(length: Int, lastRemaingChars: Int) {}
    fun onLeftImageClicked(data: CrystalSnippetDataType1) {

    }

    fun onMiddleButtonClicked(data: CrystalSnippetDataType2) {

    }

    fun onSuffixButtonClicked(data: TextData2?) {

    }

    /**
     * The data is non-null but the action context may be null. An override must not assume a
     * context is available.
     */
    fun onSecondButtonClicked(data: CrystalSnippetDataType2, callback: ActionContext?) {

    }
    /**
     * The action context may be null, so an override should handle resending without one.
     */
    fun onResendOtpButtonClicked(data: ActionItemData?, actionContext: ActionContext?) {

    }

    /**
     * Reaching the maximum quantity is a separate callback from increment. The default ignores it.
     */
    fun onMaxQuantityAdded(yProvider: YProvider?) {

    }

    /**
     * The rating arrives as a bare Int, and its range is not checked here. Overrides should
     * validate it before use.
     */
    fun onRatingSelected(rating: Int, feedback: String?, id: ActionItemData?) {

    }

    /**
     * The checked state is passed separately from the item data, so an override should rely on
     * this flag rather than read it from the data.
     */
    fun onPreferenceCheckBoxClick(
        isChecked: Boolean,
        actionItemData: ActionItemData?,
        itemData: V3ImageTextSnippetDataType43?
    ) {

    }

    // snackbar 4
    fun onSnackbarType4SnippetImpression(type: SnackbarSnippetDataType4?) {

    }

    // Progress Snippet Type 1
    fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {

    }

    /**
     * Only the button data is passed, not the snippet data.
     */
    fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?) {}

    // radio buttons
    fun onRadioButtonSnippet5ButtonClicked(data: RadioButton5Data?) {}
    fun onRadioButtonSnippet5SelectedChanged(data: RadioButton5Data?) {}
    /**
     * Selection changes for radio snippets five through eight each use their own data type. An
     * override for one type does not receive events from the others.
     */
    fun onRadioButtonSnippet6SelectedChanged(data: RadioButton6RenderData?) {}
    fun onRadioButtonSnippet7SelectedChanged(data: RadioButtonType7Data?) {}
    fun onRadioButtonSnippet8SelectedChanged(data: RadioButtonData2?) {}
    fun onRadioButtonSnippet8TitleClicked(data: RadioButtonData2?) {}

    // radio button type 9

    fun onRightIconClicked(view: View, renderData: ZTextViewSnippetData?) {

    }

    /**
     * This is the only member here without a default body, so every implementer must override it.
     * Its parameter is non-null, unlike most handlers here, so callers must resolve the action
     * data before calling.
     */
    fun radioButtonSnippetType9ItemChecked(data: ActionItemData)


    // ImageTextType48

    fun onSnippetType48Clicked(itemData: ActionItemData?, data: SnippetType48Data?) {
    }

    fun onRightButtonClicked(buttonData: ButtonData?) {

    }

    fun onOverlayAnimationClick(snippetItem: SnippetItem?) {

    }

    fun onResTopHeaderViewed(data: ResTopHeaderData?) {

    }

    fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData?) {

    }

    fun onSnippetClicked(data: ActionItemData?) {

    }

    fun onShareButtonTapped(data: ShareSnippetUiData?) {

    }

    /**
     * Unlike most handlers here, the action data is non-null.
     */
    fun onSingleTagItemClicked(extraData: ActionItemData) {}

    fun onSnippetHeaderClicked(data: ActionItemData?) {

    }

    /**
     * The default body never invokes the callback. A toggle view waiting on it gets no answer
     * unless this is overridden to call it.
     */
    fun onSnippetType37ToggleButtonClicked(
        data: ToggleButtonData?,
        callBack: Function1<Boolean?, Unit>
    ) {

    }

    fun onSnippetType37RightButtonClicked(actionData: ActionItemData?, data: ImageTextSnippetDataType37?) {

    }

    /**
     * The snippet data is non-null here, while the action data may be null.
     */
    fun onSnippetType37Clicked(actionData: ActionItemData?, data: ImageTextSnippetDataType37) {

    }

    /**
     * The data is non-null, so an override can read it directly.
     */
    fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {

    }

    fun onSnippetType37TimerEnd(data: ActionItemData?) {

    }

    /**
     * The view may be null, so an override must guard it before anchoring a tooltip to it.
     */
    fun onPlanWidgetSnippetType4BottomButtonImpression(view: View?, data: ZTooltipDataContainer?) {

    }

    fun onSnippetDismissed(data: ImageTextSnippetDataType24?) {

    }

    /**
     * The default does nothing, so implementers that need start-up work must override it.
     */
    fun onStart(){
        // Do Nothing
    }

    fun onRightButtonInteracted(buttonData: ButtonData?) {

    }

    /**
     * The mute state is passed explicitly. An override should use this flag rather than query the
     * playable, which may itself be null.
     */
    fun onMuteButtonClicked(videoAutoPlayable: VideoAutoPlayable?, isMuted: Boolean) {

    }

    /**
     * The view is non-null while the action data may be null.
     */
    fun onSwitchClicked(view: View, actionData: ActionSnippetType4Data?) {

    }

    fun onInteractiveSnippetType3Clicked(data: InteractiveSnippetDataType3?) {

    }

    fun onStepperIncrementIconClicked(data: InteractiveSnippetDataType3?) {

    }

    fun onStepperDecrementIconClicked(data: InteractiveSnippetDataType3?) {

    }

    fun onInteractiveSnippetType3DropdownClicked(data: ActionItemData?) {

    }

    fun onInteractiveSnippetType4DropdownClicked(data: ActionItemData?) {

    }

}
