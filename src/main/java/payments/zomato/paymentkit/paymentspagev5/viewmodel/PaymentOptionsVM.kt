package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.LiveData
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup

import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.RvPayload
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionResultListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.FilterSnippetItemData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.zbutton.CollapsibleItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownData
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1RadioItemData
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.V2ImageTextSnippetType16Item
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetType77Item
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPager2ScrollData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerV2Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

import java.io.Serializable

import okhttp3.Request

import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsItem
import payments.zomato.paymentkit.paymentspagev5.data.PaymentOptionsPageResponse
import payments.zomato.paymentkit.paymentspagev5.data.PaymentsNavigationHeaderData
import payments.zomato.paymentkit.paymentspagev5.data.StickyHeader
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data

/**
 * Declares the callbacks that the payment options screen handles for its snippets,
 * actions and media, together with the live data the screen observes.
 */
interface PaymentOptionsVM : ActionContext, PaymentsSnippetInteractionProvider {
    /**
     * Emits a pair of a String and a Serializable payload; the screen receives both values
     * together in one emission.
     */
    val openTokenizationFlow: LiveData<Pair<String, Serializable>>
    val openLinkWalletPage: LiveData<Bundle>
    val openPpiWalletPage: LiveData<Bundle>
    val openZCreditsPage: LiveData<Bundle>
    /**
     * The screen observes this to set its result and close; ResultData comes from
     * PaymentOptionsUtils.
     */
    val setResultAndFinish: LiveData<PaymentOptionsUtils.ResultData>
    val openAlertBoxType2Fragment: LiveData<Popup>
    val headerLD: LiveData<PaymentsNavigationHeaderData>
    /**
     * Carries a whole list of RvPayload values per emission, so one update can change several
     * recycler items together.
     */
    val payloadsLD: LiveData<List<RvPayload>>
    val overlayLD: LiveData<NitroOverlayData>
    /**
     * Only toggles whether the overlay shows; the overlay content arrives separately through
     * overlayLD.
     */
    val overlayVisibilityStateLD: LiveData<Boolean>
    val loadingOrErrorStateLD: LiveData<Boolean>
    /**
     * Emits the PaymentSnippetType1Data item that the screen should collapse.
     */
    val collapsePaymentSnippetItem: LiveData<PaymentSnippetType1Data>
    val stickyHeaderLD: LiveData<StickyHeader>
    val resolveClickAction: LiveData<ActionItemData>
    val openAlertPopupLD: LiveData<AlertData>
    val updateItemsFromGetAllWalletsResponse: LiveData<List<GetAllWalletsItem>>
    /**
     * Has the same Pair<String, Serializable> shape as openTokenizationFlow but is a separate
     * stream.
     */
    val startVerifyCardFlow: LiveData<Pair<String, Serializable>>
    /**
     * The Int travels with the Intent as its request code, and that code comes back as requestCode
     * in handleActivityResult.
     */
    val startActivityForResult: LiveData<Pair<Intent, Int>>
    val refreshContainerVisibilityStateLD: LiveData<Boolean>

    /**
     * This no-argument overload belongs to this interface; the other onBottomButtonClicked
     * overloads come from the inherited snippet interfaces, and the parameter types select among
     * them.
     */
    fun onBottomButtonClicked()

    fun fetchPaymentsBottomSheetResponse()

    /**
     * data is nullable because a finished activity may return no Intent.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * extraParams is a Boolean flag despite its plural name.
     */
    fun fetchPageData(extraParams: Boolean)

    override fun onClickActionTriggered(actionData: ActionItemData?)

    /**
     * Adds a nullable isChecked to the single-argument handleClickAction override below; null and
     * false are distinct values here.
     */
    fun handleClickAction(actionItemData: ActionItemData?, isChecked: Boolean?)
    /**
     * Non-null, so every implementation must always provide an action for back press.
     */
    val clickActionOnBackpress: ActionItemData

    override fun handleClickAction(actionData: ActionItemData?)

    override fun handleClickActionEvent(actionData: ActionItemData?, btnClickData: SnippetClickHandlerData?, moduleId: ActionContext?, listener: ActionResultListener?, userInteractionListener: SnippetInteractionListener?, view: View?)

    override fun onCrystalOfferSnippetToggleStates(offerData: CrystalOfferSnippetData?)

    /**
     * Nullable, so an implementation may return null instead of an interval value.
     */
    override val throttledClickInterval: Long?

    override fun getRequiredClickActionForV2Type72(clickAction: V2ImageTextSnippetDataType72?): ActionItemData?

    override fun onErrorStateChanged(hasError: Boolean)

    override fun checkCrystalOfferCollisions(offerData: CrystalOfferSnippetData?)

    override fun onCrystalOfferSnippetButtonTapped(offerData: CrystalOfferSnippetData?, actionData: ActionItemData?)

    override fun onExpandCollapseTriggered(offerData: CrystalOfferSnippetData?)

    /**
     * Both the LiveData and its value are nullable, so observers must handle a missing stream as
     * well as a null emission.
     */
    val bottomButtonEnabledStateLD: LiveData<Boolean?>?
    val bottomContainerLD: LiveData<PaymentOptionsPageResponse.BottomContainerData?>?
    override fun fireAction(actionData: ActionItemData?, baseTrackingData: BaseTrackingData?)

    /**
     * The list, its items and the LiveData itself may each be null.
     */
    val rvItemsLD: LiveData<List<SnippetItem?>?>?
    val showToastLD: LiveData<String?>?
    override fun onComplete()

    /**
     * Nullable, so a caller cannot assume post params are always present.
     */
    fun getPostParams(): String?
    override fun fetchOptionsData(dropdownApiCallData: DropdownData?, calculationsData: ZDropdownLayoutData?, encodedFilters: String?)

    override fun cancelFetchOptionsData(dropdownApiCallData: ApiCallActionData?)

    override fun isRadioButtonSnippet4NewSelectedValueAllowed(isSelected: Boolean): Boolean

    override fun handleSelectionConfig(selectionConfig: V2ImageTextSnippetType67Data?)

    override fun isRadioButtonSnippet3NewSelectedValueAllowed(isSelected: Boolean): Boolean

    override fun onAnimationComplete(animationType: String?)

    override fun handleFormField(field: FormField?)

    override fun onBGActionButtonClicked(actionData: ActionItemData?)

    override fun changeZInputType4BottomButtonState(enable: Boolean)

    /**
     * onEvents, onAudioAttributesChanged, onCues and the other Player callbacks below come from
     * the media3 Player.Listener contract and are called by the player, not by snippets.
     */
    override fun onEvents(player: Player, events: Player.Events)

    override fun handleKeyboardBackPressed(field: FormField?)

    override fun OnImageTextSnippet13RightIconClicked(actionData: ActionItemData?)

    override fun OnImageTextSnippetClicked13(snippetData: ImageTextSnippetDataType13?)

    override fun blockRefresh(block: Boolean)

    override fun fireDeeplink(deeplink: String?)

    override fun handleAccordionSnippetType15RightButtonTap(accordionData: AccordionSnippetDataType15?)

    override fun handleAccordionSnippetType15Tap(accordionData: AccordionSnippetDataType15?)

    override fun handleAccordionSnippetType3Tap(accordionData: ZAccordionSnippetDataType3?)

    override fun handleAccordionSnippetType5Tap(accordionData: AccordionSnippetDataType5?)

    override fun handleAccordionSnippetType7Tap(accordionData: AccordionSnippetDataType7?)

    override fun handleButtonClickInteraction(actionData: ActionItemData?)

    override fun handleDropdownClick(actionData: ActionItemData?)

    override fun handleImageTextType14V2Clickaction(actionData: ActionItemData?)

    override fun handleMastHeadClickAction(actionData: ActionItemData?)

    override fun handleMastHeadScratchCardClickEvent(actionData: ActionItemData?, scratchCardData: MastHeadScratchCardDataType1?)

    override fun handleMultilineTextSnippetType4ClickAction(actionData: ActionItemData?)

    override fun handlePreSelectedRadioButtonSnippet7(radioButtonData: RadioButtonType7Data?)

    override fun handleResCardType3ClickActions(actionData: ActionItemData?)

    override fun handleScrollEventTracking(trackingData: TrackingDataProvider?, scrollData: ViewPager2ScrollData?)

    /**
     * The two handleSoundStateChanged overloads differ only by the type of their second parameter,
     * so a null argument needs an explicit type to resolve.
     */
    override fun handleSoundStateChanged(isSoundOn: Boolean, videoData: MastHeadVideoSnippetDataType1?)

    /**
     * Overload for ResTopHeaderData; see the MastHeadVideoSnippetDataType1 version above.
     */
    override fun handleSoundStateChanged(isSoundOn: Boolean, headerData: ResTopHeaderData?)

    override fun handleV2ImageTextSnippetType16Tap(snippetItem: V2ImageTextSnippetType16Item?)

    override fun handleV2ImageTextSnippetType69Interaction(snippetData: V2ImageTextSnippetDataType69?)

    override fun handleV2ImageTextSnippetType77Interaction(snippetItem: V2ImageTextSnippetType77Item?)

    override fun handleV341PillsClickAction(actionData: ActionItemData?)

    override fun handleV4Type2SnippetClick(actionData: ActionItemData?)

    override fun handleVideoDurationTracking(trackingData: TrackingDataProvider?, position: Int, duration: Long?)

    override fun handleZV2ImageTextSnippetType27ViewClick(actionData: ActionItemData?, snippetData: ZV2ImageTextSnippetDataType27?)

    /**
     * The hasShown and haveShown queries below let snippets ask whether an animation has already
     * been played.
     */
    override fun hasShownCheckBoxBottomContainerSizeChangeAnimation(): Boolean

    override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean

    override fun haveShownPureVegFleetCheckboxAnimation(): Boolean

    override fun haveShownSaveTipCheckboxAnimation(): Boolean

    override fun incrementMediaRequestCount()

    override fun interactiveSnippetType1AnimationEnd(actionData: ActionItemData?)

    override fun interactiveSnippetType1ButtonClick(snippetData: InteractiveSnippetDataType1?, buttonState: String?, isSelected: Boolean)

    override fun interactiveSnippetType1HeadRadioButtonClick()

    override fun interactiveSnippetType1TailRadioButtonClick()

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(played: Boolean)

    override fun interactiveSnippetType1UpdateButtonState(buttonState: String?)

    override fun interactiveSnippetType1UpdateFallback(fallback: Boolean)

    override fun interactiveSnippetType1UpdatePauseState(paused: Boolean)

    override fun logAndPrintException(exception: Exception?)

    override fun onAccordion8BottomButtonClicked(actionData: ActionItemData?)

    override fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?)

    override fun onAccordion8RightButtonClicked(actionData: ActionItemData?)

    override fun onAccordion8TitleButtonClicked(actionData: ActionItemData?)

    override fun onAccordionSnippetType12ItemClicked(actionData: ActionItemData?)

    override fun onAccordionSnippetType1ExpandClicked(accordionData: AccordionSnippetDataType1?)

    override fun onActionItem1Clicked(actionData: ActionItemData?)

    override fun onActionItem2Clicked(actionData: ActionItemData?)

    override fun onActionItemClicked(actionData: ActionItemData?, isChecked: Boolean)

    override fun onActionSnippetType3ButtonClick(actionData: ActionItemData?)

    override fun onAddRatingSnippetType2BottomButtonClicked(actionData: ActionItemData?)

    override fun onAddRattingSnippetType1RatingChanged(actionData: ActionItemData?, rating: Int?, ratingText: String?)

    override fun onAddRattingSnippetType2RatingChanged(actionData: ActionItemData?, rating: Int?)

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes)

    override fun onAudioInstructionUpdated(isAdded: Boolean, instructionsData: InstructionsV4Data?, audioText: String?, audioUri: String?, actionContext: ActionContext?)

    override fun onAudioPillCancelled(actionData: ActionItemData?)

    override fun onAudioPillClick(audioData: LocationAudioData?)

    override fun onAudioSessionIdChanged(audioSessionId: Int)

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands)

    override fun onBillBoardType1Clicked(position: Int, pagerData: ViewPagerV2Data?)

    override fun onBillBoardType1PageSelected(position: Int, pagerData: ViewPagerV2Data?)

    override fun onBottomButtonClickHandled(actionData: ActionItemData?)

    override fun onBottomButtonClicked(snippetData: CrystalSnippetDataType1?)

    override fun onBottomButtonClicked(snippetData: V2ImageTextSnippetDataType10?)

    override fun onBottomButtonClicked(instructionsData: DeliveryInstructionsV2Data?, instructionText: String?, actionContext: ActionContext?)

    override fun onBottomButtonClicked(headerData: SectionHeaderVR.BottomButtonData?)

    override fun onBottomButtonClicked(position: Int?, buttonId: String?, actionData: ActionItemData?)

    override fun onBottomContainerButtonClicked(actionData: ActionItemData?)

    override fun onBottomRightButtonClicked(actionData: ActionItemData?)

    override fun onButtonClicked(actionData: ActionItemData?)

    override fun onButtonClicked(actionData: ActionItemData?, timerData: TimerSnippetDataType2?)

    override fun onButtonShimmerAnimationPlayed(position: Int)

    override fun onCalculationItemClick(calculationsData: ZCalculationsSnippetDataType1?)

    override fun onCarouselBottomRightTagClicked(actionData: ActionItemData?, galleryData: ZCarouselGalleryRvData?, trackingData: TrackingDataProvider?)

    override fun onCarouselCloseIconClicked(actionData: ActionItemData?, galleryData: ZCarouselGalleryRvData?)

    override fun onCarouselGalleryItemActionButtonClicked(actionData: ActionItemData?, item: SnippetItem?)

    override fun onCarouselGalleryItemClicked(galleryItem: ZCarouselGalleryRvDataItem?)

    override fun onCarouselGalleryViewed(galleryData: ZCarouselGalleryRvData?)

    override fun onCarouselItemButtonClicked(actionData: ActionItemData?)

    override fun onCarouselTouch()

    override fun onCarouselType9ItemRatingClicked(rating: Int, actionData: ActionItemData?)

    override fun onCartItemSnippetType1ButtonClicked(actionData: ActionItemData?)

    override fun onCartItemSnippetType1Clicked(actionData: ActionItemData?)

    override fun onCartItemSnippetType1HorizontalImageClicked(actionData: ActionItemData?)

    override fun onCartItemSnippetType1StepperDecrement(actionData: ActionItemData?)

    override fun onCartItemSnippetType1StepperIncrement(actionData: ActionItemData?)

    override fun onChangePaymentClicked(actionData: ActionItemData?)

    override fun onCheckBox3Tapped(isChecked: Boolean, checkBoxData: ImageTextCheckBox3Data?)

    override fun onCheckboxClick(instructionsData: DeliveryInstructionsV2Data?)

    override fun onCheckboxInstructionPillClicked(instructionsData: DeliveryInstructionsV2Data?, checkBoxData: ImageTextCheckBox3Data?, instructionText: String?, actionContext: ActionContext?)

    override fun onCheckboxInstructionPillClicked(instructionsData: InstructionsV4Data?, checkBoxData: ImageTextCheckBox3Data?, instructionText: String?, actionContext: ActionContext?)

    override fun onCheckboxStateChanged(actionData: ActionItemData?)

    override fun onCheckoutClicked(actionData: ActionItemData?)

    override fun onCollapsibleItemClicked(itemData: CollapsibleItemData?)

    override fun onCollectionsInteracted(item: Any?, position: Int)

    override fun onCopyTapped(shareData: ShareSnippetType1Data?)

    override fun onCounterSnippetType1ButtonClicked(buttonData: ButtonData?)

    override fun onCouponSnippetType1Clicked(couponData: CouponSnippetType1Data?)

    override fun onCrystalHeaderBannerRightIconClicked(actionData: ActionItemData?)

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(actionData: ActionItemData?)

    override fun onCrystalHeaderBannerSnippetType1Clicked(actionData: ActionItemData?)

    override fun onCrystalSnippet1Clicked(snippetData: CrystalSnippetDataType1?)

    override fun onCrystalSnippet1RatingStarBarClicked(reviewActionData: PostOrderReviewActionData?, snippetData: CrystalSnippetDataType1?, rating: Int)

    override fun onCrystalSnippet1RatingViewClicked(actionData: ActionItemData?, snippetData: CrystalSnippetDataType1?, rating: Int)

    override fun onCrystalSnippetType10ImageClicked(actionData: ActionItemData?)

    override fun onCrystalSnippetType5Clicked(actionData: ActionItemData?)

    override fun onCrystalSnippetType5ExpandCollapseClick(snippetData: CrystalSnippetDataType5?, isExpanded: Boolean?)

    override fun onCrystalSnippetType5ImageExpanded(actionData: ActionItemData?)

    override fun onCrystalSnippetType9ButtonClicked(actionData: ActionItemData?)

    override fun onCrystalSnippetType9Clicked(actionData: ActionItemData?)

    override fun onCrystalSnippetType9RatingClicked(rating: Int, actionData: ActionItemData?)

    override fun onCrystalSnippetV2Type2Clicked(actionData: ActionItemData?)

    override fun onCrystalSnippetV2Type2RightIconClick(actionData: ActionItemData?)

    override fun onCrystalVideoSnippetType1Clicked(actionData: ActionItemData?)

    /**
     * Media3 delivers cues through this CueGroup overload as well as through the deprecated
     * List<Cue> overload below; both are declared because the listener contract still includes the
     * older one.
     */
    override fun onCues(cueGroup: CueGroup)

    /**
     * Kept with its deprecation so the override matches the deprecated member it overrides.
     */
    @Deprecated("Deprecated in Java")
    override fun onCues(cues: List<Cue>)

    override fun onCustomCardEditTextFocusChanged(hasFocus: Boolean, pillData: ZTipPillViewData?, tipsData: TipsSnippetDataType3?)

    override fun onCustomCardTipAmountFocusChanged(hasFocus: Boolean, pillData: ZTipPillViewData?, tipsData: TipsSnippetDataType3?)

    override fun onDetailPageAnimationCompleted()

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo)

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean)

    override fun onDropdownItemClicked(formFieldData: FormFieldDataType2?, actionData: ActionItemData?)

    override fun onEditButtonClick(actionData: ActionItemData?)

    override fun onErrorButtonClicked(buttonData: ButtonData?)

    override fun onExpandableFormSnippetType1Clicked(formData: ExpandableFormSnippetType1Data?)

    override fun onExpandableFormSnippetType1RightButtonClicked(actionData: ActionItemData?)

    override fun onExpandableTextClicked(textData: ZTextSnippetType6Data?)

    /**
     * Called with a nullable response and a nullable okhttp3 Request, so a failure may arrive
     * without either one.
     */
    override fun onFailure(response: ApiCallActionResponse?, request: Request?)

    override fun onFavInteracted(item: Any?, position: Int)

    override fun onFavoriteIconClicked(snippetData: ImageTextSnippetDataType38?)

    override fun onFeedbackButtonClicked(actionData: ActionItemData?, rating: Int?)

    override fun onFilterSnippetItemClicked(filterData: FilterSnippetItemData?)

    override fun onFilterType1Clicked(filterData: FilterDataType1?)

    override fun onFilterType1RadioBoxClicked(radioItemData: FilterType1RadioItemData?, filterId: String?)

    override fun onFilterType1RightButtonClicked(actionData: ActionItemData?)
}
