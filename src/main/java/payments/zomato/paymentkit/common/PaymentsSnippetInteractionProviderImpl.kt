package payments.zomato.paymentkit.common

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import com.zomato.android.zcommons.utils.ui.SnippetClickHandler
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionResultListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.snippets.ToastDialog
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type31.ZV2ImageTextSnippetType31Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetViewDataType55
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetType77Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerV2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import java.lang.ref.WeakReference
import payments.zomato.paymentkit.clickActions.resolveActionItem

/**
 * This class maps snippet callbacks to click actions. Handlers that carry an action item forward
 * it to handleClickActionEvent, a few resolve it directly against the live activity, and the rest
 * return Unit so those interactions do nothing by default. Because the class is open, a screen can
 * subclass it and override only the callbacks it needs.
 */
open class PaymentsSnippetInteractionProviderImpl(
    private val activity: FragmentActivity,
    private val pageType: String? = null
) : SnippetClickHandler(), PaymentsSnippetInteractionProvider {

    /**
     * The activity is reached through this weak reference for the liveness check, so a cleared
     * reference makes execute a no-op. The constructor property still holds a strong reference to
     * the same activity for as long as this object lives.
     */
    private val activityWeakReference = WeakReference<FragmentActivity?>(activity)

    /**
     * This is the single gate for work that needs a live activity. The action runs only when the
     * weak reference still holds the activity and the activity is neither finishing nor destroyed.
     * Otherwise the action is silently skipped, and the caller gets no signal that it was skipped.
     */
    private fun execute(action: (FragmentActivity) -> Unit) {
        getCurrentActivity()
            ?.takeIf { !it.isFinishing && !it.isDestroyed }
            ?.let(action)
    }

    /**
     * This returns null once the reference has been cleared. Callers must treat null as "no
     * activity" and skip the work.
     */
    private fun getCurrentActivity() = activityWeakReference.get()

    override fun handleClickActionEvent(
        data: ActionItemData?,
        clickHandlerData: SnippetClickHandlerData?,
        actionContext: ActionContext?,
        resultListener: ActionResultListener?,
        interactionListener: SnippetInteractionListener?,
        view: View?
    ) {
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        // The toast is dismissed only while the host activity is alive. If the activity is gone or
        // finishing, the whole tap is dropped and neither the dismissal nor the action runs.
        execute {
            ToastDialog.dismissCurrent()
            // The activity is checked again after the toast is dismissed, so the click action runs
            // only if the activity is still alive and not finishing once that dismissal has
            // returned.
            execute {
                handleClickActionEvent(actionItemData)
            }
        }
    }

    /**
     * A null item short-circuits to null without touching the resolver. Otherwise the result of
     * resolveActionItem is passed through, so callers can tell "nothing to resolve" (null) apart
     * from the resolver's own true or false. The listener defaults to null when the caller has no
     * API-call context.
     */
    private fun handleActionItemData(
        context: Context,
        actionItemData: ActionItemData?,
        apiCallActionListener: ActionContext? = null
    ): Boolean? = actionItemData?.let {
        resolveActionItem(
            context,
            it,
            apiCallActionListener
        )
    }

    override fun changeZInputType4BottomButtonState(enabled: Boolean) {}

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        handleClickActionEvent(data.clickAction)
    }

    override fun onFormActionButtonClicked(
        type: ZFormSnippetDataType1?,
        inputFieldText: CharSequence,
        view: View?
    ) = Unit

    override fun onFormFieldType2SnippetInteracted(
        type: FormFieldDataType2?,
        data: ActionItemData?,
        list: List<ActionItemData?>?
    ) = Unit

    override fun onFormSnippetEditTextHasFocus(type: ZFormSnippetDataType1?) = Unit

    override fun onFormFieldType2FocusClear(hasFocus: Boolean) = Unit

    override fun onHeaderSnippetType7BottomContainerButtonClicked(type: HeaderSnippetDataType7?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun interactiveSnippetType1AnimationEnd(data: ActionItemData?) = Unit

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(isPlayed: Boolean) = Unit

    override fun interactiveSnippetType1UpdateButtonState(state: String) = Unit

    override fun interactiveSnippetType1HeadRadioButtonClick() = Unit

    override fun interactiveSnippetType1TailRadioButtonClick() = Unit

    override fun interactiveSnippetType1ButtonClick(
        type: InteractiveSnippetDataType1?,
        buttonId: String?,
        isChecked: Boolean
    ) = Unit

    override fun interactiveSnippetType1UpdateFallback(isFallback: Boolean) = Unit

    override fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean) = Unit

    override fun onEditButtonClick(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun fireAction(data: ActionItemData?, trackingData: BaseTrackingData?) {
        handleClickActionEvent(data)
    }

    override fun onAccordion8TitleButtonClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * This tap goes straight to the action resolver with the live activity as its Context instead
     * of through handleClickActionEvent. It therefore only happens while the activity is alive,
     * and a null data or null item does nothing.
     */
    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        execute { activity ->
            handleActionItemData(activity, data?.actionItemData)
        }
    }

    /**
     * The dispatch is wrapped in execute so the click is dropped when the activity is finishing or
     * destroyed. The activity argument itself is not passed on.
     */
    override fun handleV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetType77Data?) {
        execute { activity ->
            handleClickActionEvent(data?.getClickAction())
        }
    }

    /**
     * Any new checked state is accepted, so radio button selection is never vetoed by this
     * provider.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(newIsChecked: Boolean) = true

    /**
     * The type argument is ignored, and only the passed action item is resolved. This is done with
     * the live activity, so nothing happens if the activity is finishing or destroyed.
     */
    override fun handleZV2ImageTextSnippetType27ViewClick(
        data: ActionItemData?,
        type: ZV2ImageTextSnippetDataType27?
    ) {
        execute { activity ->
            handleActionItemData(activity, data)
        }
    }

    override fun handleAccordionSnippetType5Tap(type: AccordionSnippetDataType5?) = Unit

    override fun handleAccordionSnippetType3Tap(type: ZAccordionSnippetDataType3?) = Unit

    override fun onBillBoardType1PageSelected(position: Int, data: ViewPagerV2Data?) = Unit

    override fun onBillBoardType1Clicked(position: Int, data: ViewPagerV2Data?) = Unit

    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {
        handleClickActionEvent(data.clickAction)
    }

    /**
     * The right button's action is resolved directly against the live activity. A missing header,
     * button or click action yields null and nothing runs.
     */
    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        execute { activity ->
            handleActionItemData(activity, data?.getRightButton()?.clickAction)
        }
    }

    override fun handleFormField(formField: FormField) = Unit

    override fun onButtonClicked(data: ActionItemData?, type: TimerSnippetDataType2?) = Unit

    override fun onOnActionBGColorChanged(actionItemData: ActionItemData?) = Unit

    override fun onActionItemClicked(actionItemData: ActionItemData, isSelected: Boolean) {
        handleClickActionEvent(actionItemData)
    }

    override fun onCheckboxStateChanged(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onActionSnippetType3ButtonClick(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onAccordionSnippetType1ExpandClicked(
        accordionDataType1: AccordionSnippetDataType1
    ) = Unit

    override fun onBottomRightButtonClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onErrorButtonClicked(buttonData: ButtonData) {
        handleClickActionEvent(buttonData.clickAction)
    }

    override fun onCrystalSnippet1RatingViewClicked(
        data: ActionItemData?,
        type: CrystalSnippetDataType1?,
        index: Int
    ) {
        handleClickActionEvent(data)
    }

    /**
     * Star bar taps are ignored here, while taps on the rating view itself, with their action
     * item, are forwarded to handleClickActionEvent.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(
        data: PostOrderReviewActionData?,
        type: CrystalSnippetDataType1?,
        index: Int
    ) = Unit

    override fun onFooterType3Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onCalculationItemClick(type: ZCalculationsSnippetDataType1?) = Unit

    override fun onHeaderSnippetType6BottomContainerButtonClicked(type: HeaderSnippetDataType6?) {
        // The action is taken from the bottom container's right button. A null header, container
        // or button gives a null action.
        handleClickActionEvent(type?.bottomContainer?.getRightButton()?.clickAction)
    }

    override fun onImageTextSnippet55BottomButtonClicked(data: V2ImageTextSnippetViewDataType55?) = Unit

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        handleClickActionEvent(data?.clickAction)
    }

    /**
     * The click action is supplied separately and is non-null, so it is dispatched as given, and
     * the snippet data is not consulted.
     */
    override fun onCrystalOfferSnippetButtonTapped(
        data: CrystalOfferSnippetData?,
        clickAction: ActionItemData
    ) {
        handleClickActionEvent(clickAction)
    }

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) = Unit

    override fun onFavoriteIconClicked(type: ImageTextSnippetDataType38?) = Unit

    override fun onAccordion2SnippetType1PerformAction(
        action: ActionItemData?,
        title: String?,
        id: String?,
        searchTerm: String?
    ) = Unit

    override fun handleV2ImageTextSnippetType69Interaction(type: V2ImageTextSnippetDataType69?) {
        handleClickActionEvent(type?.clickAction)
    }

    override fun onFocusChange(hasFocus: Boolean) = Unit

    /**
     * This single-argument form is where most callbacks below end up. It forwards to the
     * SnippetClickHandler overload with a null second argument, so a null action item is passed
     * along as null rather than being filtered out here.
     */
    override fun handleClickActionEvent(data: ActionItemData?) {
        handleClickActionEvent(data, null)
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) = Unit

    override fun onCounterSnippetType1ButtonClicked(data: ButtonData?) {
        handleClickActionEvent(data?.clickAction)
    }

    override fun onActionItem2Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onActionItem1Clicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onCollapsibleItemClicked(collapsibleData: ZCollapsibleButtonRendererData?) {
        handleClickActionEvent(collapsibleData?.clickAction)
    }

    override fun onTransactionRowSnippetClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onBGActionButtonClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    /**
     * The player callbacks below are required by the interface, and all of them are no-ops because
     * this provider plays no media.
     */
    override fun onEvents(player: Player, events: Player.Events) = Unit

    override fun onAvailableCommandsChanged(commands: Player.Commands) = Unit

    override fun onCues(cues: CueGroup) = Unit

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) = Unit

    override fun onAudioAttributesChanged(attributes: AudioAttributes?) = Unit

    override fun onAudioSessionIdChanged(audioSessionId: Int) = Unit

    override fun onRepeatVideoClicked() = Unit

    override fun onMinimizeButtonInteracted(isMinimized:Boolean) = Unit

    override fun onPlayerExpandCollapseToggle(expandCollapse: Boolean)= Unit

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) = Unit

    override fun onDetailPageAnimationCompleted() = Unit

    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        // Only the bottom button's action is dispatched here. A null snippet or button passes null
        // on.
        handleClickActionEvent(type?.bottomButtonData?.clickAction)
    }

    override fun onHeaderSnippetType9BottomContainerClicked(headerData: HeaderSnippetType9Data?) {
        // The click action comes from the bottom container, not from the header itself. Any null
        // along the chain yields a null action.
        handleClickActionEvent(headerData?.getBottomContainer()?.getClickAction())
    }

    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) = Unit

    override fun onVideoErrorInteracted() = Unit

    override fun onCuration2PlaybackComplete() = Unit

    override fun onCurationV2VolumeToggled() = Unit

    override fun onReceiptSnippetType1InteractionHappened(interactionData: ActionItemData?) {
        handleClickActionEvent(interactionData)
    }

    override fun onHeaderType5ShareButtonClicked(data: SnippetHeaderData?) = Unit

    override fun onCrystalSnippet1(data: PostOrderReviewActionData?) = Unit

    override fun handleV2ImageTextSnippetType31SnippetInteracted(
        type: ZV2ImageTextSnippetType31Data?,
        data: ActionItemData?,
        list: MutableList<ActionItemData?>?
    ) = Unit

    override fun onCustomImageTextSnippetClicked(data: ActionItemData?) =
        Unit

    override fun onCustomImageTextSnippetSelected(data: ActionItemData?) =
        Unit

    override fun onCustomImageTextSnippetCheckModeChanged(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onCollapseHeaderType5BreadcrumbClick(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onCollapseHeader5HowItWorksButtonClicked(data: ActionItemData?) {
        handleClickActionEvent(data)
    }

    override fun onUSPScrolled(actionItemData: ActionItemData?) =
        Unit

    override fun onWebViewError(isError: Boolean) = Unit

    override fun onWebViewEventTriggered(url: String?) = Unit

    override fun onLogoutButtonClicked() = Unit

    /**
     * These are shared key and event names, so other code that reads or writes bundles and events
     * by these exact strings depends on them staying unchanged.
     */
    companion object {
        const val KEY_INTERACTION_SOURCE = "key_interaction_source"
        const val KEY_INTERACTION_DEEPLINK_PARAMS = "key_interaction_deeplink_params"
        const val KEY_SNIPPET_RESPONSE_DATA = "SNIPPET_RESPONSE_DATA"
        const val KEY_SNIPPET_ID = "source_snippet_id"
        const val KEY_MESSAGE = "message"
        const val EVENT_VIDEO_COMPLETED = "O2HomeVideoCardWatchedCompletely"
        const val QUERY_PARAM_NO_CROP = "no_crop"
        const val KEY_POST_BODY = "post_body"
        const val KEY_IMAGE_URL = "image_url"
        const val KEY_ENTITY_ID = "ENTITY_ID"
        const val KEY_SNIPPET_TITLE = "key_snippet_title"
        const val KEY_SNIPPET_IMAGE_URL = "key_snippet_image_url"
    }
}
