package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Snippet
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4Extras
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButton5Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6RenderData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.TabSwitchData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.GenericPillData
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Tag
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.RadioButtonData2
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.rescards.SnippetDataProvider
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetUiData
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

import kotlinx.coroutines.CoroutineScope
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5Data

/**
 * Routes the payment snippet callbacks (types 1 to 5) to this class's own handlers and passes
 * every other snippet callback on, unchanged, to the injected snippetInteractionProvider. Because
 * this class also implements PaymentsSnippetInteractionProvider, passing the instance itself as
 * the constructor argument would make each delegated call re-enter the same method and recurse
 * without end.
 */
class PaymentsOptionsViewModelImpl(
    private val snippetInteractionProvider: PaymentsSnippetInteractionProvider,
) : ViewModel(),
    CoroutineScope,
    PaymentOptionsVM,
    PaymentsSnippetInteractionProvider {
    /**
     * Holds the text field of the type 2 snippet whose expanded bottom button was pressed most
     * recently, so the click action run next can read the value entered there. It is written only
     * on that button press and is never cleared here, so an earlier snippet's field stays in place
     * until another such press replaces it.
     */
    private var currentlySelectedTextFieldData: TextFieldData? = null

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetClicked(data)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        snippetInteractionProvider.onOrderHistoryType2SnippetTopContainerClicked(data)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(
        data: OrderHistorySnippetType2Data?,
        actionData: ActionItemData?,
    ) {
        snippetInteractionProvider.onOrderHistoryType2TopRightButtonClicked(data, actionData)
    }

    /**
     * Everything from here down to the end of the class is a direct pass-through to
     * snippetInteractionProvider, with the same arguments in the same order.
     */
    override fun onOtpTextChange(index: Int, count: Int) {
        snippetInteractionProvider.onOtpTextChange(index, count)
    }

    override fun onOverlayAnimationClick(data: SnippetItem?) {
        snippetInteractionProvider.onOverlayAnimationClick(data)
    }

    override fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3?) {
        snippetInteractionProvider.onOverlayLottieAnimationComplete(data)
    }

    /**
     * Payment snippet button and container clicks stay inside this view model through
     * handleClickAction rather than going to the injected provider. A null button or a null click
     * action is passed on as a null action.
     */
    override fun onPaymentSnippetType1ButtonClicked(data: ButtonData?) {
        handleClickAction(data?.clickAction)
    }

    /**
     * The type 1 checkbox goes to the injected provider, while the type 5 checkbox below goes to
     * handleClickAction. The two paths are not interchangeable.
     */
    override fun onPaymentSnippetType1CheckBoxClicked(isChecked: Boolean?, data: ImageTextCheckBox3Data?) {
        snippetInteractionProvider.onPaymentSnippetType1CheckBoxClicked(isChecked, data)
    }

    override fun onPaymentSnippetType1SubtitleRightIconClicked(data: ActionItemData?) {
        handleClickAction(data)
    }

    override fun onPaymentSnippetType1RightIconClicked(data: ActionItemData?) {
        handleClickAction(data)
    }

    override fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?) {
        handleClickAction(data?.clickAction)
    }

    /**
     * A radio button toggle takes a different path from a container click. It passes the whole
     * snippet data, not only its click action, so the handler can work out which option is now
     * selected.
     */
    override fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?) {
        handlePaymentSnippetRadioButtonToggled(data)
    }

    override fun onPaymentSnippetType2ContainerClicked(data: PaymentSnippetType2Data?) {
        handleClickAction(data?.clickAction)
    }

    /**
     * Expand and collapse toggles for types 2 to 5 all share
     * handlePaymentsSnippetContainerToggled, which receives the whole snippet data.
     */
    override fun onPaymentSnippetType2ContainerToggled(data: PaymentSnippetType2Data?) {
        handlePaymentsSnippetContainerToggled(data)
    }

    /**
     * Nothing happens, and the stored text field is left alone, when the data, its expanded
     * container, the button or its click action is null.
     */
    override fun onPaymentSnippetType2ExpandedBottomButtonClicked(data: PaymentSnippetType2Data?) {
        data?.expandedContainerData?.buttonData?.clickAction?.let {
            // This assignment has to come before handleClickAction so that whatever the action
            // triggers already sees the matching text field. A null textFieldData still replaces
            // the earlier value, so a stale field cannot carry over to a button that has no field
            // of its own.
            currentlySelectedTextFieldData = data.expandedContainerData?.textFieldData
            handleClickAction(it)
        }
    }

    override fun onPaymentSnippetType3ExpandedRightButtonClicked(data: ButtonData?) {
        handleClickAction(data?.clickAction)
    }

    override fun onPaymentSnippetType3ExpandedLeftButtonClicked(data: ButtonData?) {
        handleClickAction(data?.clickAction)
    }

    override fun onPaymentSnippetType3ContainerClicked(data: PaymentSnippetType3Data?) {
        handleClickAction(data?.clickAction)
    }

    override fun onPaymentSnippetType3ContainerToggled(data: PaymentSnippetType3Data?) {
        handlePaymentsSnippetContainerToggled(data)
    }

    /**
     * Items inside type 4 and type 5 containers are built as PaymentSnippetType1Data, so an item
     * click runs that item's own click action and not the one belonging to the parent container.
     */
    override fun onPaymentSnippetType4ItemClicked(data: PaymentSnippetType1Data?) {
        handleClickAction(data?.clickAction)
    }

    override fun onPaymentSnippetType4ContainerClicked(data: PaymentSnippetType4Data?) {
        handleClickAction(data?.clickAction)
    }

    override fun onPaymentSnippetType4ContainerToggled(data: PaymentSnippetType4Data?) {
        handlePaymentsSnippetContainerToggled(data)
    }

    override fun onPaymentSnippetType5ItemClicked(data: PaymentSnippetType1Data?) {
        handleClickAction(data?.clickAction)
    }

    override fun onPaymentSnippetType5ContainerRightButtonClicked(data: ButtonData?) {
        handleClickAction(data?.clickAction)
    }

    /**
     * The checked state is passed along with the action so that one action can handle both
     * checking and unchecking. A null isChecked is passed on as null and not treated as false.
     */
    override fun onPaymentSnippetType5CheckBoxClicked(isChecked: Boolean?, data: ImageTextCheckBox3Data?) {
        handleClickAction(data?.checkBoxData?.clickActionData, isChecked)
    }

    override fun onPaymentSnippetType5ContainerClicked(data: PaymentSnippetType5Data?) {
        handleClickAction(data?.clickAction)
    }

    override fun onPaymentSnippetType5ContainerToggled(data: PaymentSnippetType5Data?) {
        handlePaymentsSnippetContainerToggled(data)
    }

    /*---------------- Implements PaymentsSnippetInteractionProvider ----------------*/
    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRatingInfoClicked(actionItemData)
    }

    override fun onRatingSelected(rating: Int, commentText: String?, data: ActionItemData?) {
        snippetInteractionProvider.onRatingSelected(rating, commentText, data)
    }

    override fun onResV2Type7BottomItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onResV2Type7BottomItemClicked(data)
    }

    override fun onPillSnippetType1Clicked(data: PillSnippetType1Data?) {
        snippetInteractionProvider.onPillSnippetType1Clicked(data)
    }

    override fun onRestaurantClick(snippet: SnippetDataProvider?, data: ActionItemData?, actionData: ActionItemData?) {
        snippetInteractionProvider.onRestaurantClick(snippet, data, actionData)
    }

    override fun onSnippetClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onPillSnippetType2TextChanged(data: PillSnippetType2Data?, text: String) {
        snippetInteractionProvider.onPillSnippetType2TextChanged(data, text)
    }

    override fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data?) {
        snippetInteractionProvider.onPillSnippetType2InputFieldFocusChange(data)
    }

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippet37BottomButtonClicked(data)
    }

    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetType3Data?) {
        snippetInteractionProvider.onPlanWidgetSnippetType3Click(view, data)
    }

    override fun onPillSnippetType2Clicked(data: PillSnippetType2Data?, snippetsTag: PillSnippetType2Tag?) {
        snippetInteractionProvider.onPillSnippetType2Clicked(data, snippetsTag)
    }

    override fun onSecondButtonClicked(
        data: CrystalSnippetDataType2,
        actionContext: ActionContext?,
    ) {
        snippetInteractionProvider.onSecondButtonClicked(data, actionContext)
    }

    override fun onSnippetDismissed(snippetData: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetDismissed(snippetData)
    }

    override fun onSearchBarSnippetType1Tapped(clickActionData: ActionItemData?) {
        snippetInteractionProvider.onSearchBarSnippetType1Tapped(clickActionData)
    }

    override fun onResetTipButtonClicked(data: TipsSnippetDataType3?) {
        snippetInteractionProvider.onResetTipButtonClicked(data)
    }

    /**
     * Retry is delegated too, so reloading the page is left to the injected provider rather than
     * done here.
     */
    override fun onRetryClicked() {
        snippetInteractionProvider.onRetryClicked()
    }

    override fun onSavingsSnippetBottomContainerClicked(
        clickAction: ActionItemData?,
        savingsSnippetData: ZSavingSnippetDataType1?,
    ) {
        snippetInteractionProvider.onSavingsSnippetBottomContainerClicked(clickAction, savingsSnippetData)
    }

    override fun onSnippetHeaderClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onSnippetHeaderClicked(clickAction)
    }

    override fun onRightIconClicked(view: View, data: ZTextViewSnippetData?) {
        snippetInteractionProvider.onRightIconClicked(view, data)
    }

    override fun onRightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    override fun onRightButtonInteracted(data: ButtonData?) {
        snippetInteractionProvider.onRightButtonInteracted(data)
    }

    override fun onResendOtpButtonClicked(data: ActionItemData?, actionContext: ActionContext?) {
        snippetInteractionProvider.onResendOtpButtonClicked(data, actionContext)
    }

    /**
     * Impressions are delegated as well. Whether they get logged depends entirely on the injected
     * provider.
     */
    override fun onPlanWidgetSnippetType4BottomButtonImpression(view: View?, data: ZTooltipDataContainer?) {
        snippetInteractionProvider.onPlanWidgetSnippetType4BottomButtonImpression(view, data)
    }

    // Player callbacks are not needed by this view model.
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    /**
     * These empty bodies only satisfy the player listener methods the inherited interfaces
     * require. Playback events reaching this view model are dropped on purpose and do not change
     * any state.
     */
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {}

    override fun onPlaybackStateChanged(playbackState: Int) {}

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    override fun onPlayerError(error: PlaybackException?) {}

    override fun onPlayerErrorChanged(error: PlaybackException?) {}

    /**
     * These two overrides keep the Java deprecation so that callers and the compiler still see
     * them as deprecated.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata?) {}

    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {}

    override fun onRenderedFirstFrame() {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

    override fun onSnippetType32BottomButtonClicked(snippetData: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomButtonClicked(snippetData)
    }

    override fun onSnippetType32BottomRightButtonClicked(snippetData: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32BottomRightButtonClicked(snippetData)
    }

    override fun onSnippetType32Clicked(snippetData: ImageTextSnippetDataType32?) {
        snippetInteractionProvider.onSnippetType32Clicked(snippetData)
    }

    override fun onPreferenceCheckBoxClick(
        isChecked: Boolean,
        actionData: ActionItemData?,
        snippetData: V3ImageTextSnippetDataType43?,
    ) {
        snippetInteractionProvider.onPreferenceCheckBoxClick(isChecked, actionData, snippetData)
    }

    override fun onPillClicked(data: GenericPillData?) {
        snippetInteractionProvider.onPillClicked(data)
    }

    override fun onSingleTagItemClicked(extraData: ActionItemData) {
        snippetInteractionProvider.onSingleTagItemClicked(extraData)
    }

    override fun onShareButtonTapped(data: ShareSnippetUiData?) {
        snippetInteractionProvider.onShareButtonTapped(data)
    }

    override fun onSingleImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onSingleImageClicked(data)
    }

    override fun onPositionSelected(selectedIndex: Int, sectionIndex: Int, data: TabSwitchData) {
        snippetInteractionProvider.onPositionSelected(selectedIndex, sectionIndex, data)
    }

    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onProgressSnippetType1RightButtonClicked(data)
    }

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
        snippetInteractionProvider.onProgressSnippetType1AnimationFinished(data)
    }

    override fun onScratchCardSnippetType1ButtonClicked(clickAction: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1ButtonClicked(clickAction)
    }

    override fun onScratchCardSnippetType1Clicked(clickAction: ScratchCardSnippetDataType1?) {
        snippetInteractionProvider.onScratchCardSnippetType1Clicked(clickAction)
    }

    override fun onRightActionClicked(viewModelHashCode: SectionHeaderVR.SectionHeaderItem?) {
        snippetInteractionProvider.onRightActionClicked(viewModelHashCode)
    }

    override fun onRightTextTapped(actionItemData: ActionItemData) {
        snippetInteractionProvider.onRightTextTapped(actionItemData)
    }

    override fun onResTopHeaderSubtitleClicked(resTopHeaderData: ResTopHeaderData?) {
        snippetInteractionProvider.onResTopHeaderSubtitleClicked(resTopHeaderData)
    }

    override fun onResTopHeaderViewed(resTopHeaderData: ResTopHeaderData?) {
        snippetInteractionProvider.onResTopHeaderViewed(resTopHeaderData)
    }

    override fun onSlotSelectionMade() {
        snippetInteractionProvider.onSlotSelectionMade()
    }

    override fun onSnippetType37Clicked(clickAction: ActionItemData?, data: ImageTextSnippetDataType37) {
        snippetInteractionProvider.onSnippetType37Clicked(clickAction, data)
    }

    override fun onSnippetType37RightButtonClicked(data: ActionItemData?, snippetData: ImageTextSnippetDataType37?) {
        snippetInteractionProvider.onSnippetType37RightButtonClicked(data, snippetData)
    }

    override fun onSnackbarType4SnippetImpression(data: SnackbarSnippetDataType4?) {
        snippetInteractionProvider.onSnackbarType4SnippetImpression(data)
    }

    override fun onRadioButtonSnippet3ButtonClicked(clickAction: RadioButton3Snippet?) {
        snippetInteractionProvider.onRadioButtonSnippet3ButtonClicked(clickAction)
    }

    override fun onRadioButtonSnippet3SelectedChanged(clickAction: RadioButton3Snippet?) {
        snippetInteractionProvider.onRadioButtonSnippet3SelectedChanged(clickAction)
    }

    override fun onRadioButtonSnippet4SelectedChanged(requestData: RadioButton4Extras?) {
        snippetInteractionProvider.onRadioButtonSnippet4SelectedChanged(requestData)
    }

    /**
     * Forwarding this call does not clear this view model's own state, so
     * currentlySelectedTextFieldData keeps its value.
     */
    override fun onProviderCleared() {
        snippetInteractionProvider.onProviderCleared()
    }

    override fun onRadioButtonSnippet5SelectedChanged(requestData: RadioButton5Data?) {
        snippetInteractionProvider.onRadioButtonSnippet5SelectedChanged(requestData)
    }

    override fun onRadioButtonSnippet5ButtonClicked(data: RadioButton5Data?) {
        snippetInteractionProvider.onRadioButtonSnippet5ButtonClicked(data)
    }

    override fun onRadioButtonSnippet6SelectedChanged(data: RadioButton6RenderData?) {
        snippetInteractionProvider.onRadioButtonSnippet6SelectedChanged(data)
    }

    override fun onRadioButtonSnippet7SelectedChanged(data: RadioButtonType7Data?) {
        snippetInteractionProvider.onRadioButtonSnippet7SelectedChanged(data)
    }

    override fun onRadioButtonSnippet8SelectedChanged(data: RadioButtonData2?) {
        snippetInteractionProvider.onRadioButtonSnippet8SelectedChanged(data)
    }

    override fun onRadioButtonSnippet8TitleClicked(clickAction: RadioButtonData2?) {
        snippetInteractionProvider.onRadioButtonSnippet8TitleClicked(clickAction)
    }
}
