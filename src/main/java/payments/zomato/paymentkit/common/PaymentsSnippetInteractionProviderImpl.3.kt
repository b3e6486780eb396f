package payments.zomato.paymentkit.common

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import com.zomato.android.zcommons.utils.ui.SnippetClickHandler
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Snippet
import com.zomato.ui.lib.data.TabSwitchData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultilineTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11.MultilineTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ZV2ResCardVideoData15
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5Data

/**
 * Forwards snippet and payment interactions to the click action handling.
 */
open class PaymentsSnippetInteractionProviderImpl(
    activityWeakReference: WeakReference<FragmentActivity>
) : SnippetClickHandler(), PaymentsSnippetInteractionProvider {

    /**
     * The activity is held only weakly so this provider does not keep the activity alive after it
     * is destroyed.
     */
    private val activityWeakReference: WeakReference<FragmentActivity> = activityWeakReference

    /**
     * Clearing the reference when the provider is cleared drops the activity link early, before
     * garbage collection would.
     */
    override fun onProviderCleared() {
        activityWeakReference.clear()
    }

    override fun onRenderedFirstFrame() {}

    override fun onRetryClicked() {}

    @Deprecated("")
    override fun onPlayerStateChanged(isRotating: Boolean, hashCode: Int) {}

    @Deprecated("")
    override fun onPositionDiscontinuity(reason: Int) {}

    override fun onMaxQuantityAdded(snippetData: V2ImageTextSnippetDataType69?) {}

    /**
     * Expanding the description is handled by the view; no action is dispatched.
     */
    override fun onMenuItemDescriptionExpanded(menuItemType36Data: ImageTextSnippetDataType36?) {
    }

    override fun onMultilineTextSnippetType7Button1Click(
        data: MultilineTextSnippetDataType7?
    ) {
        handleClickActionEvent(data?.bottomContainer?.button1?.getClickAction())
    }

    override fun onMultilineTextSnippetType7Button2Click(
        data: MultilineTextSnippetDataType7?
    ) {
        handleClickActionEvent(data?.bottomContainer?.button2?.getClickAction())
    }

    override fun onMultilineTextSnippetType9ButtonClicked(buttonData: ButtonData?) {
        handleClickActionEvent(buttonData?.getClickAction())
    }

    override fun onMultilineType4ButtonClicked(buttonData: ButtonData?) {
        handleClickActionEvent(buttonData?.getClickAction())
    }

    override fun onPositionSelected(tabPosition: Int, previousSelectedTabPosition: Int, tabSwitchData: TabSwitchData) {}

    override fun onRightActionClicked(item: SectionHeaderVR.SectionHeaderItem?) {
        handleClickActionEvent(item?.data?.rightImage?.getClickAction())
    }

    override fun onRightButtonClicked(buttonData: ButtonData?) {
        handleClickActionEvent(buttonData?.getClickAction())
    }

    override fun onResV2Type7BottomItemClicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    override fun onMultiImageClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onOrderHistoryType1SnippetClicked(snippetData: ZOrderHistorySnippetType1Data?) {
        // Order history type 1 goes through execute with handleActionItemData instead of
        // handleClickActionEvent; keep this path if changing it, since the two are separate entry
        // points of the base handler.
        execute { handleActionItemData(it, snippetData?.clickAction) }
    }

    override fun onOrderHistoryType1SnippetStatusClicked(snippetData: ZOrderHistorySnippetType1Data?) {
        execute { handleActionItemData(it, snippetData?.clickAction) }
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(snippetData: ZOrderHistorySnippetType1Data?) {}

    override fun onOrderHistoryType1SnippetRightButtonClicked(actionItemData: ActionItemData?) {
        execute { handleActionItemData(it, actionItemData) }
    }

    override fun onOrderHistoryType2SnippetClicked(snippetData: OrderHistorySnippetType2Data?) {
        handleClickActionEvent(snippetData?.getClickAction())
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(snippetData: OrderHistorySnippetType2Data?) {
        // The top container's own action takes precedence; when it is absent or null, the
        // snippet-level action is used instead, so a tap on the top container still does
        // something.
        handleClickActionEvent(snippetData?.topContainer?.getClickAction()?: snippetData?.getClickAction())
    }

    override fun onOrderHistoryType2RatingChanged(
        snippetData: OrderHistorySnippetType2Data?,
        ratingData: ActionItemData?,
        newRating: Int
    ) {
        // Only the rating's action item is forwarded; newRating and the snippet itself are not
        // used here.
        handleClickActionEvent(ratingData)
    }

    override fun onOrderHistoryType2ButtonClicked(
        snippetData: OrderHistorySnippetType2Data?,
        buttonData: ActionItemData?
    ) {
        // The snippet data is ignored; only the button's action item is dispatched.
        handleClickActionEvent(buttonData)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(
        snippetData: OrderHistorySnippetType2Data?,
        buttonData: ActionItemData?
    ) {
        // Same as the bottom button: only the passed action item is dispatched, not the snippet's
        // own action.
        handleClickActionEvent(buttonData)
    }

    override fun onMuteButtonClicked(videoData: ZV2ResCardVideoData15?, isVideoMuted: Boolean) {
        //NA
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: RadioButton3Snippet?) {
        //do Nothing
    }

    override fun onMultiLineTextSnippetType10Clicked(data: MultilineTextSnippetDataType10?) {
        //do nothing
    }

    override fun onMultiLineTextSnippetType10BottomTagClicked(actionItemData: ActionItemData?) {}

    override fun onRadioButtonSnippet3ButtonClicked(data: RadioButton3Snippet?) {
        handleClickActionEvent(data?.buttonData?.getClickAction())
    }

    override fun onMultiLineTextSnippetType11Clicked(data: MultilineTextSnippetDataType11?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * actionItemData is non-null here, unlike most parameters in this class.
     */
    override fun onRatingInfoClicked(actionItemData: ActionItemData) {
        execute { handleActionItemData(it, actionItemData) }
    }

    override fun onMultilineButtonClicked(
        actionItemData: ActionItemData?,
        snippetType1Data: MultilineTextSnippetDataType1?
    ) {
        // Only the passed action item is used; the snippet data is ignored.
        execute { handleActionItemData(it, actionItemData) }
    }

    /**
     * The media player callbacks below are required by the interface and do nothing for payments.
     */
    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}
    override fun onPlaybackStateChanged(state: Int) {}
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}
    override fun onRepeatModeChanged(repeatMode: Int) {}
    override fun onPlayerError(error: PlaybackException?) {}
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {}
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata?) {}
    override fun onPlaylistMetadataChanged(playlistMetadata: MediaMetadata?) {}
    override fun onMetadata(metadata: Metadata?) {}
    override fun onPlayerErrorChanged(error: PlaybackException?) {}
    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
        // The raw clickAction field is read here rather than getClickAction(), unlike the payment
        // snippet handlers.
        execute { handleActionItemData(it, data?.clickAction) }
    }

    override fun onMultilineType2BottomContainerButtonClick(buttonData: ButtonData?) {
        // Uses the button's clickAction field directly, whereas other button handlers in this
        // class call getClickAction().
        execute { handleActionItemData(it, buttonData?.clickAction) }
    }

    override fun onPaymentSnippetType1ContainerClicked(snippetData: PaymentSnippetType1Data?) {
        handleClickActionEvent(snippetData?.getClickAction())
    }

    override fun onPaymentSnippetType1CheckBoxClicked(
        isChecked: Boolean?,
        snippetData: ImageTextCheckBox3Data?
    ) {
        // isChecked is not consulted, so checking and unchecking dispatch the same action from the
        // checkbox data.
        handleClickActionEvent(snippetData?.getClickAction())
    }

    override fun onPaymentSnippetType1RadioButtonClicked(snippetType1Data: PaymentSnippetType1Data?) {
        // The radio button reuses the container's action, so a tap on the radio and on the
        // container behave alike.
        handleClickActionEvent(snippetType1Data?.getClickAction())
    }

    override fun onPaymentSnippetType1RightIconClicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    override fun onPaymentSnippetType1SubtitleRightIconClicked(actionItemData: ActionItemData?) {
        handleClickActionEvent(actionItemData)
    }

    override fun onPaymentSnippetType1ButtonClicked(buttonData: ButtonData?) {
        handleClickActionEvent(buttonData?.getClickAction())
    }

    override fun onPaymentSnippetType2ContainerClicked(snippetData: PaymentSnippetType2Data?) {
        handleClickActionEvent(snippetData?.getClickAction())
    }

    override fun onPaymentSnippetType2ExpandedBottomButtonClicked(snippetType2Data: PaymentSnippetType2Data?) {
        // The expanded bottom button dispatches the snippet-level action, the same one as a
        // container click.
        handleClickActionEvent(snippetType2Data?.getClickAction())
    }

    /**
     * Toggling expand or collapse is left to the view; no action is dispatched.
     */
    override fun onPaymentSnippetType2ContainerToggled(snippetType2Data: PaymentSnippetType2Data?) {}

    override fun onPaymentSnippetType3ContainerClicked(snippetData: PaymentSnippetType3Data?) {
        handleClickActionEvent(snippetData?.getClickAction())
    }

    override fun onPaymentSnippetType3ContainerToggled(snippetType3Data: PaymentSnippetType3Data?) {}

    override fun onPaymentSnippetType3ExpandedRightButtonClicked(buttonData: ButtonData?) {
        handleClickActionEvent(buttonData?.getClickAction())
    }

    override fun onPaymentSnippetType3ExpandedLeftButtonClicked(buttonData: ButtonData?) {
        handleClickActionEvent(buttonData?.getClickAction())
    }

    override fun onPaymentSnippetType4ContainerClicked(snippetData: PaymentSnippetType4Data?) {
        handleClickActionEvent(snippetData?.getClickAction())
    }

    override fun onPaymentSnippetType4ContainerToggled(snippetType4Data: PaymentSnippetType4Data?) {}

    /**
     * Items inside a type 4 snippet are type 1 payment snippets, and their own action is
     * dispatched.
     */
    override fun onPaymentSnippetType4ItemClicked(snippetData: PaymentSnippetType1Data?) {
        handleClickActionEvent(snippetData?.getClickAction())
    }

    override fun onPaymentSnippetType5ContainerClicked(snippetData: PaymentSnippetType5Data?) {
        handleClickActionEvent(snippetData?.getClickAction())
    }

    /**
     * Items inside a type 5 snippet are also type 1 payment snippets, each with its own action.
     */
    override fun onPaymentSnippetType5ItemClicked(snippetData: PaymentSnippetType1Data?) {
        handleClickActionEvent(snippetData?.getClickAction())
    }

    override fun onPaymentSnippetType5ContainerRightButtonClicked(buttonData: ButtonData?) {
        handleClickActionEvent(buttonData?.getClickAction())
    }

    override fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?) {
        handleClickActionEvent(buttonData?.getClickAction())
    }

    override fun onProgressSnippetType1AnimationFinished(snippetData: ProgressSnippetType1Data?) {
        // This fires on animation completion rather than on a tap, so the progress bar's
        // completion action runs without any user input.
        handleClickActionEvent(snippetData?.progressBarData?.getCompletionAction())
    }

    override fun onPaymentSnippetType5ContainerToggled(snippetType5Data: PaymentSnippetType5Data?) {}

    /**
     * Unlike the type 1 checkbox, a type 5 checkbox click dispatches nothing.
     */
    override fun onPaymentSnippetType5CheckBoxClicked(
        isChecked: Boolean?,
        snippetData: ImageTextCheckBox3Data?
    ) {
    }

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {}

    override fun onPlanWidgetSnippetType3Click(view: View, snippetData: PlanWidgetSnippetType3Data?) {
        // The action comes from the state config entry keyed by the snippet's current state, so
        // the same widget fires a different action per state. A missing state, a missing entry or
        // a null snippet all pass null on.
        handleClickActionEvent(snippetData?.stateConfig?.get(snippetData.state)?.getClickAction())
    }

}
