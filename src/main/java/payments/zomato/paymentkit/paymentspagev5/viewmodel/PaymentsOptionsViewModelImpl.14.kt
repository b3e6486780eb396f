package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.v
import androidx.media3.ui.PlayerView

import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video.ZV2ResCardVideoData14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ZV2ResCardVideoData15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

import kotlinx.coroutines.CoroutineScope

import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.PaymentMethodType
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider
import payments.zomato.paymentkit.paymentdetails.ReloadPaymentScreenData
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsInitModel
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponse
import payments.zomato.paymentkit.upicollect.dto.model.ZUPICollect
import payments.zomato.paymentkit.wallets.ZWallet

// View model of the payment options page. It forwards snippet interactions to the
// snippet provider and resolves the click actions of the page.
internal class PaymentsOptionsViewModelImpl(
    internal val initModel: PaymentOptionsInitModel,
    private val snippetInteractionProvider: PaymentsSnippetInteractionProvider,
) :
    ViewModel(),
    CoroutineScope,
    PaymentOptionsVM,
    PaymentsSnippetInteractionProvider {

    /**
     * Stays null until a page response is stored. While it is null, the bottom button resolves a
     * null action, and handleClickAction returns at once.
     */
    internal var currentPageData: PaymentOptionsPageResponse? = null
    /**
     * Set only by a "select_payment_option" action. onBottomButtonClicked copies it into the
     * bottom button's action.
     */
    private var currentlySelectedPaymentOption: PaymentMethodType? = null
    /**
     * Supplies the text for "add_vpa". While it is null, an empty string is passed on.
     */
    private var currentlySelectedTextFieldData: TextFieldData? = null

    /**
     * Carries a Bundle holding "city_id", taken from the init model's payment method request.
     */
    override val openZCreditsPage = MutableLiveData<Bundle>()

    /**
     * Empty override, so subtitle cues from the player are ignored by this view model.
     */
    @Deprecated("Deprecated in Java")
    override fun onCues(cues: MutableList<Cue>?) {}

    /**
     * Empty override, so position jumps reported by the player trigger nothing here.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo?,
        newPosition: Player.PositionInfo?,
        reason: Int,
    ) {
    }

    /**
     * This method and the overrides below hand each snippet interaction to the injected provider,
     * with the arguments unchanged.
     */
    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
        snippetInteractionProvider.toggleCarouselAutoScroll(data)
    }

    override fun v2ImageTextSnippetType53SnippetClick(v2ImageText53Data: V2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(v2ImageText53Data)
    }

    override fun updateCarousalGalleryCurrentItemId(id: String?, autoScroll: Boolean?) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(id, autoScroll)
    }

    override fun v2ImageTextSnippetType58ButtonClick(data: ButtonData?) {
        snippetInteractionProvider.v2ImageTextSnippetType58ButtonClick(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun updateCurrentSwitcherPosition(position: Int, id: String?) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(position, id)
    }

    override fun onZV3ImageTextSnippetType57Click(data: ZV3ImageTextSnippetDataType57?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57Click(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(data)
    }

    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }

    override fun trackPause(
        videoData: BaseVideoData,
        position: Long,
        duration: Long,
        isAutoPlay: Boolean,
        isMuted: Boolean,
    ) {
        snippetInteractionProvider.trackPause(videoData, position, duration, isAutoPlay, isMuted)
    }

    override fun trackPlay(
        videoData: BaseVideoData,
        position: Long,
        duration: Long,
        isAutoPlay: Boolean,
        isMuted: Boolean,
    ) {
        snippetInteractionProvider.trackPlay(videoData, position, duration, isAutoPlay, isMuted)
    }

    override fun showTooltip(tooltipData: TooltipActionData, size: Int, view: View?) {
        snippetInteractionProvider.showTooltip(tooltipData, size, view)
    }

    override fun trackVideoLag(data: BaseVideoData, presentationTimeUs: Long, resolution: String) {
        snippetInteractionProvider.trackVideoLag(data, presentationTimeUs, resolution)
    }

    override fun triggerClickActionOnPermissionGrantedForV2Type72(clickAction: ActionItemData?, savedActionType: String?) {
        snippetInteractionProvider.triggerClickActionOnPermissionGrantedForV2Type72(clickAction, savedActionType)
    }

    override fun onMenuItemDescriptionExpanded(itemData: ImageTextSnippetDataType38?) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(itemData)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11?, shouldMute: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, shouldMute)
    }

    override fun onMuteButtonClicked(data: V2ImageTextSnippetType68Data?, shouldMute: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, shouldMute)
    }

    override fun onMuteButtonClicked(data: V3ImageTextSnippetData?, shouldMute: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, shouldMute)
    }

    override fun trackCrystalVideoSnippetType1(eventName: String, nudges: List<String?>?) {
        snippetInteractionProvider.trackCrystalVideoSnippetType1(eventName, nudges)
    }

    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?) {
        snippetInteractionProvider.startCountryCodeSelection(data)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onLeftImageClicked(data)
    }

    override fun onRightIconClicked(clickAction: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onRightIconClicked(clickAction)
    }

    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(data)
    }

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(data)
    }

    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?) {
        snippetInteractionProvider.v2ImageTextSnippetType58Click(data)
    }

    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?) {
        snippetInteractionProvider.v2ImageTextSnippetType62ButtonClick(data)
    }

    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) {
        snippetInteractionProvider.v2ImageTextSnippetType68Clicked(t)
    }

    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.onMaxQuantityAdded(data)
    }

    override fun trackVideoShowcaseClicked(seldata: MutableList<TrackingData>?, position: Long) {
        snippetInteractionProvider.trackVideoShowcaseClicked(seldata, position)
    }

    override fun onButtonClicked(data: ActionItemData?, item: TimerSnippetDataType2?) {
        snippetInteractionProvider.onButtonClicked(data, item)
    }

    /**
     * Returns the provider's answer as it is, with no handling of its own.
     */
    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }

    override fun onMuteButtonClicked(isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(isMuted)
    }

    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        view: PlayerView,
        videoData: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: v,
        playbackState: Int,
    ) {
        snippetInteractionProvider.onPlaybackStateChanged(bgImage, view, videoData, player, mediaSource, playbackState)
    }

    override fun trackSoundToggle(data: BaseVideoData, muted: Boolean, presentationTimeUs: Long) {
        snippetInteractionProvider.trackSoundToggle(data, muted, presentationTimeUs)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData14?, shouldMute: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, shouldMute)
    }

    override fun updateButtonState(isEnabled: Boolean) {
        snippetInteractionProvider.updateButtonState(isEnabled)
    }

    override fun onCheckboxInstructionPillClicked(
        snippet: InstructionsV4Data?,
        item: ImageTextCheckBox3Data?,
        snippetId: String?,
        actionContext: ActionContext?,
    ) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(snippet, item, snippetId, actionContext)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ZV3ImageTextSnippetDataType33?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33Click(data)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData15?, shouldMute: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, shouldMute)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3?, shouldMute: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data, shouldMute)
    }

    override fun trackAudioDeleted(data: TrackingData?) {
        snippetInteractionProvider.trackAudioDeleted(data)
    }

    override fun trackAudioSaved(trackingData: TrackingData?, recordingTime: Double?) {
        snippetInteractionProvider.trackAudioSaved(trackingData, recordingTime)
    }

    override fun handleSoundStateChanged(isMuted: Boolean, headerData: ResTopHeaderData?) {
        snippetInteractionProvider.handleSoundStateChanged(isMuted, headerData)
    }

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        snippetInteractionProvider.onItemClicked(item)
    }

    override fun onItemClicked(data: V3ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onItemClicked(data)
    }

    override fun onBottomButtonClicked(data: SectionHeaderVR.SectionHeaderItem?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomButtonClicked(
        data: DeliveryInstructionsV2Data?,
        snippetId: String?,
        actionContext: ActionContext?,
    ) {
        snippetInteractionProvider.onBottomButtonClicked(data, snippetId, actionContext)
    }

    override fun onBottomButtonClicked(rating: Int?, id: String?, clickAction: ActionItemData?) {
        snippetInteractionProvider.onBottomButtonClicked(rating, id, clickAction)
    }

    override fun titleButtonClicked(item: TitleRvData) {
        snippetInteractionProvider.titleButtonClicked(item)
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data)
    }

    // Reloads the page only when the launched screen reports success.
    private fun refreshPage(resultCode: Int, data: Intent?) {
        // Every other result code leaves the page as it is.
        if (resultCode == Activity.RESULT_OK) {
            refreshPage()
        }
    }

    /**
     * Runs two independent dispatches, one on the type of actionData and one on actionType. A
     * single action can be handled by both.
     */
    override fun handleClickAction(clickAction: ActionItemData?, isChecked: Boolean?) {
        // A null action is dropped, so none of the steps below run.
        clickAction ?: return
        // Runs before any dispatch and for every action. It gets null when actionData is not a
        // PaymentMethodType.
        handlePostParams(clickAction.actionData as? PaymentMethodType)

        // There is no else branch, so action data of any other type skips this step and goes only
        // through the actionType dispatch.
        when (val actionData = clickAction.actionData) {
            is Subtype -> {
                // Each of these handlers gets the raw actionType as well, so the same action type
                // can lead to different work depending on the data class.
                handleSubtypeActionData(clickAction.actionType, actionData)
            }

            is ZCard -> {
                handleZCardActionData(clickAction.actionType, actionData)
            }

            is ZWallet -> {
                handleZWalletActionData(clickAction.actionType, actionData)
            }

            is ZBank -> {
                handleBankActionData(clickAction.actionType, actionData)
            }

            is ZUPICollect -> {
                handleZUPICollect(clickAction.actionType, actionData)
            }

            is ReloadPaymentScreenData -> {
                // isChecked is passed only here. The other branches ignore it.
                handleReloadPaymentScreen(actionData, isChecked)
            }
        }

        // Reached for every non-null action, including ones already handled by the type dispatch
        // above.
        when (clickAction.actionType) {
            "select_payment_option" -> {
                // The selected option sits one level down: actionData must itself be an
                // ActionItemData whose own actionData is the PaymentMethodType.
                val data = clickAction.actionData as? ActionItemData
                // Any other shape clears the selection to null, so a malformed action also drops
                // an earlier choice.
                currentlySelectedPaymentOption = data?.actionData as? PaymentMethodType
            }

            "custom_alert" -> {
                // When the payload is not an AlertData, the method returns without showing
                // anything.
                val data = clickAction.actionData as? AlertData ?: return
                getOpenAlertPopupLD().j(data)
            }

            "add_vpa" -> {
                // When no text field is selected or its text is null, addVpa receives "" rather
                // than being skipped.
                val vpaString = currentlySelectedTextFieldData?.text?.text.orEmpty()
                addVpa(vpaString)
            }

            "open_zcredits_page" -> {
                // Only the city id is put in the bundle. Nothing from the clicked action is passed
                // along.
                openZCreditsPage.j(
                    Bundle().apply {
                        putString("city_id", initModel.paymentMethodRequest.cityId)
                    },
                )
            }

            else -> {
                // Every action type not listed above, including ones the type dispatch already
                // handled, is also passed here.
                resolveClickAction.j(clickAction)
            }
        }
    }

    /**
     * Resolves the action of the page's bottom button, using the payment option selected last.
     */
    override fun onBottomButtonClicked() {
        // Attach the selected payment option to the bottom button's action before resolving it.
        currentlySelectedPaymentOption?.let {
            // This writes into the stored page response, so the change lasts for later taps. When
            // nothing is selected, the action keeps whatever actionData it already had.
            currentPageData?.bottomContainerData?.buttonData?.clickAction?.actionData = it
        }

        // Goes through the same two dispatches as a snippet tap. Since actionData may now be a
        // PaymentMethodType, handlePostParams receives the selected option.
        handleClickAction(currentPageData?.bottomContainerData?.buttonData?.clickAction)
    }
}
