package payments.zomato.paymentkit.paymentspagev5.viewmodel

import androidx.lifecycle.ViewModel
import androidx.media3.common.AudioAttributes
import androidx.media3.common.Player
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetType77Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetUiData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerEventData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerV2Data
import kotlinx.coroutines.CoroutineScope
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider

// Forwards snippet interaction events to the snippet interaction provider.
class PaymentsOptionsViewModelImpl(private val snippetInteractionProvider: PaymentsSnippetInteractionProvider) : 
    ViewModel(),
    CoroutineScope,
    PaymentOptionsVM,
    PaymentsSnippetInteractionProvider {

    /**
     * Most handlers below follow this same shape: the call is forwarded once with the same
     * arguments in the same order, and null data is passed along rather than filtered out. Any
     * null handling therefore belongs to the provider.
     */
    override fun handleDropdownClick(data: ActionItemData?) {
        snippetInteractionProvider.handleDropdownClick(data)
    }

    /**
     * This form-field event is passed through. FormField is non-null here, so callers must supply
     * one.
     */
    override fun handleFormField(formField: FormField) {
        snippetInteractionProvider.handleFormField(formField)
    }

    override fun handleImageTextType14V2Clickaction(data: ActionItemData?) {
        snippetInteractionProvider.handleImageTextType14V2Clickaction(data)
    }

    override fun handleKeyboardBackPressed(formField: FormField) {
        snippetInteractionProvider.handleKeyboardBackPressed(formField)
    }

    override fun handleMastHeadClickAction(data: ActionItemData?) {
        snippetInteractionProvider.handleMastHeadClickAction(data)
    }

    override fun handleMastHeadScratchCardClickEvent(data: ActionItemData?, type: MastHeadScratchCardDataType1?) {
        snippetInteractionProvider.handleMastHeadScratchCardClickEvent(data, type)
    }

    override fun handleMultilineTextSnippetType4ClickAction(data: ActionItemData?) {
        snippetInteractionProvider.handleMultilineTextSnippetType4ClickAction(data)
    }

    override fun handlePreSelectedRadioButtonSnippet7(radioButtonData: RadioButtonType7Data?) {
        snippetInteractionProvider.handlePreSelectedRadioButtonSnippet7(radioButtonData)
    }

    override fun handleResCardType3ClickActions(data: ActionItemData?) {
        snippetInteractionProvider.handleResCardType3ClickActions(data)
    }

    override fun handleScrollEventTracking(trackingData: UiTrackingData?, eventData: ViewPagerEventData?) {
        snippetInteractionProvider.handleScrollEventTracking(trackingData, eventData)
    }

    override fun handleSelectionConfig(data: V2ImageTextSnippetType67Data?) {
        snippetInteractionProvider.handleSelectionConfig(data)
    }

    /**
     * The sound state and the snippet are forwarded together, so the provider can tell which video
     * changed.
     */
    override fun handleSoundStateChanged(isSoundOn: Boolean, type: MastHeadVideoSnippetDataType1?) {
        snippetInteractionProvider.handleSoundStateChanged(isSoundOn, type)
    }

    override fun handleV2ImageTextSnippetType16Tap(snippetData: ZV2ImageTextSnippetDataType16?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType16Tap(snippetData)
    }

    override fun handleV2ImageTextSnippetType69Interaction(type: V2ImageTextSnippetDataType69?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType69Interaction(type)
    }

    override fun handleV2ImageTextSnippetType77Interaction(snippetData: V2ImageTextSnippetType77Data?) {
        snippetInteractionProvider.handleV2ImageTextSnippetType77Interaction(snippetData)
    }

    override fun handleV341PillsClickAction(data: ActionItemData?) {
        snippetInteractionProvider.handleV341PillsClickAction(data)
    }

    override fun handleV4Type2SnippetClick(data: ActionItemData?) {
        snippetInteractionProvider.handleV4Type2SnippetClick(data)
    }

    /**
     * durationPlayed and a nullable totalDuration are passed on without any unit conversion or
     * range check. A null total reaches the provider as null.
     */
    override fun handleVideoDurationTracking(trackingDataProvider: UiTrackingData?, durationPlayed: Int, totalDuration: Long?) {
        snippetInteractionProvider.handleVideoDurationTracking(trackingDataProvider, durationPlayed, totalDuration)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(data: ActionItemData?, type: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.handleZV2ImageTextSnippetType27ViewClick(data, type)
    }

    /**
     * The result comes entirely from the provider; this class keeps no flag of its own. The
     * check-box animation state therefore lives only as long as the provider keeps it.
     */
    override fun hasShownCheckBoxBottomContainerSizeChangeAnimation(): Boolean {
        return snippetInteractionProvider.hasShownCheckBoxBottomContainerSizeChangeAnimation()
    }

    /**
     * The answer is returned unchanged from the provider, so any "already shown" state is owned
     * there and not in this ViewModel.
     */
    override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean {
        return snippetInteractionProvider.hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation()
    }

    /**
     * This is a pass-through read with no caching. Every call asks the provider again.
     */
    override fun haveShownPureVegFleetCheckboxAnimation(): Boolean {
        return snippetInteractionProvider.haveShownPureVegFleetCheckboxAnimation()
    }

    /**
     * The value is the provider's answer, returned as is.
     */
    override fun haveShownSaveTipCheckboxAnimation(): Boolean {
        return snippetInteractionProvider.haveShownSaveTipCheckboxAnimation()
    }

    /**
     * The count is kept by the provider, and this method holds no counter of its own. Each call
     * produces exactly one provider increment.
     */
    override fun incrementMediaRequestCount() {
        snippetInteractionProvider.incrementMediaRequestCount()
    }

    override fun interactiveSnippetType1AnimationEnd(data: ActionItemData?) {
        snippetInteractionProvider.interactiveSnippetType1AnimationEnd(data)
    }

    /**
     * buttonId may be null and is forwarded as is. isChecked is the state after the tap, as the
     * caller reports it.
     */
    override fun interactiveSnippetType1ButtonClick(type: InteractiveSnippetDataType1?, buttonId: String?, isChecked: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1ButtonClick(type, buttonId, isChecked)
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1HeadRadioButtonClick()
    }

    override fun interactiveSnippetType1TailRadioButtonClick() {
        snippetInteractionProvider.interactiveSnippetType1TailRadioButtonClick()
    }

    /**
     * The played flag is stored by the provider, and this class does not remember it.
     */
    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(isPlayed: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateAnimationPlayedFlag(isPlayed)
    }

    /**
     * The state string is forwarded without checking it against any set of allowed values.
     */
    override fun interactiveSnippetType1UpdateButtonState(state: String) {
        snippetInteractionProvider.interactiveSnippetType1UpdateButtonState(state)
    }

    override fun interactiveSnippetType1UpdateFallback(isFallback: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdateFallback(isFallback)
    }

    override fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean) {
        snippetInteractionProvider.interactiveSnippetType1UpdatePauseState(isPaused)
    }

    /**
     * Whether the new checked state is accepted is decided only by the provider. This method adds
     * no rule of its own and returns that decision unchanged.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(newIsChecked: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet3NewSelectedValueAllowed(newIsChecked)
    }

    /**
     * This works the same as the snippet 3 check: the provider's verdict on newIsChecked is
     * returned as is.
     */
    override fun isRadioButtonSnippet4NewSelectedValueAllowed(newIsChecked: Boolean): Boolean {
        return snippetInteractionProvider.isRadioButtonSnippet4NewSelectedValueAllowed(newIsChecked)
    }

    /**
     * The exception is handed straight to the provider for logging. Nothing is caught, wrapped or
     * rethrown here.
     */
    override fun logAndPrintException(e: Exception) {
        snippetInteractionProvider.logAndPrintException(e)
    }

    override fun onAccordion8BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onAccordion8BottomButtonClicked(data)
    }

    /**
     * A null isExpanded is forwarded, which lets the provider tell "unknown" apart from true or
     * false.
     */
    override fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?) {
        snippetInteractionProvider.onAccordion8ExpandCollapseButtonClicked(isExpanded)
    }

    override fun onAccordion8RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onAccordion8RightButtonClicked(data)
    }

    override fun onAccordion8TitleButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onAccordion8TitleButtonClicked(data)
    }

    override fun onAccordionSnippetType12ItemClicked(data: ActionItemData?) {
        snippetInteractionProvider.onAccordionSnippetType12ItemClicked(data)
    }

    /**
     * The parameter is non-null, unlike most neighbours, so a null accordion can never reach the
     * provider through this path.
     */
    override fun onAccordionSnippetType1ExpandClicked(accordionDataType1: AccordionSnippetDataType1) {
        snippetInteractionProvider.onAccordionSnippetType1ExpandClicked(accordionDataType1)
    }

    override fun onActionItem1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onActionItem1Clicked(data)
    }

    override fun onActionItem2Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onActionItem2Clicked(data)
    }

    /**
     * Both actionItemData and isEnabled are forwarded. The enabled flag is not checked here, so a
     * disabled item still reaches the provider.
     */
    override fun onActionItemClicked(actionItemData: ActionItemData, isEnabled: Boolean) {
        snippetInteractionProvider.onActionItemClicked(actionItemData, isEnabled)
    }

    override fun onActionSnippetType3ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onActionSnippetType3ButtonClick(data)
    }

    /**
     * clickAction is non-null in this signature, so the provider always receives an action.
     */
    override fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData) {
        snippetInteractionProvider.onAddRatingSnippetType2BottomButtonClicked(clickAction)
    }

    /**
     * A null newRating or hideSnippetId is forwarded unchanged. Deciding what a missing rating
     * means is left to the provider.
     */
    override fun onAddRattingSnippetType1RatingChanged(clickAction: ActionItemData?, newRating: Int?, hideSnippetId: String?) {
        snippetInteractionProvider.onAddRattingSnippetType1RatingChanged(clickAction, newRating, hideSnippetId)
    }

    override fun onAddRattingSnippetType2RatingChanged(clickAction: ActionItemData?, newRating: Int?) {
        snippetInteractionProvider.onAddRattingSnippetType2RatingChanged(clickAction, newRating)
    }

    override fun onAnimationComplete(animationId: String?) {
        snippetInteractionProvider.onAnimationComplete(animationId)
    }

    /**
     * This override is an empty body and is not forwarded to snippetInteractionProvider, so
     * changes to the player's audio attributes never reach the provider. Add a forwarding call
     * here if the provider has to react to them.
     */
    override fun onAudioAttributesChanged(attributes: AudioAttributes?) {
    }

    /**
     * All five arguments are forwarded in declaration order, and none is checked for null here.
     */
    override fun onAudioInstructionUpdated(isEnabled: Boolean, data: InstructionsV4Data?, firstText: String?, secondText: String?, actionContext: ActionContext?) {
        snippetInteractionProvider.onAudioInstructionUpdated(isEnabled, data, firstText, secondText, actionContext)
    }

    override fun onAudioPillCancelled(data: ActionItemData?) {
        snippetInteractionProvider.onAudioPillCancelled(data)
    }

    override fun onAudioPillClick(data: LocationAudioData?) {
        snippetInteractionProvider.onAudioPillClick(data)
    }

    /**
     * This override is empty and nothing is forwarded, so a new audio session id is dropped at
     * this layer. The same holds for the other player callbacks with empty bodies.
     */
    override fun onAudioSessionIdChanged(audioSessionId: Int) {
    }

    /**
     * This override is empty, so changes to Player.Commands never reach
     * snippetInteractionProvider. A null commands value is simply ignored.
     */
    override fun onAvailableCommandsChanged(commands: Player.Commands?) {
    }

    override fun onBGActionButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBGActionButtonClicked(data)
    }

    /**
     * The index is passed on without a bounds check against viewPagerData, and viewPagerData may
     * be null.
     */
    override fun onBillBoardType1Clicked(index: Int, viewPagerData: ViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1Clicked(index, viewPagerData)
    }

    /**
     * The page index is forwarded as given. Validating it against the pager data falls to the
     * provider.
     */
    override fun onBillBoardType1PageSelected(index: Int, viewPagerData: ViewPagerV2Data?) {
        snippetInteractionProvider.onBillBoardType1PageSelected(index, viewPagerData)
    }

    override fun onBottomButtonClickHandled(data: ActionItemData?) {
        snippetInteractionProvider.onBottomButtonClickHandled(data)
    }

    /**
     * This takes the whole non-null CrystalSnippetDataType1 rather than an ActionItemData, and the
     * provider gets the full snippet.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onBottomButtonClicked(data)
    }

    override fun onBottomContainerButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBottomContainerButtonClicked(data)
    }

    override fun onBottomRightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onBottomRightButtonClicked(data)
    }

    override fun onButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onButtonClicked(data)
    }

    /**
     * The shimmer index is forwarded without validation.
     */
    override fun onButtonShimmerAnimationPlayed(index: Int) {
        snippetInteractionProvider.onButtonShimmerAnimationPlayed(index)
    }

    override fun onCalculationItemClick(type: ZCalculationsSnippetDataType1?) {
        snippetInteractionProvider.onCalculationItemClick(type)
    }

    override fun onCarouselBottomRightTagClicked(data: ActionItemData?, galleryData: ZCarouselGalleryRvData?, trackingData: UiTrackingData?) {
        snippetInteractionProvider.onCarouselBottomRightTagClicked(data, galleryData, trackingData)
    }

    override fun onCarouselCloseIconClicked(data: ActionItemData?, galleryData: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselCloseIconClicked(data, galleryData)
    }

    override fun onCarouselGalleryItemActionButtonClicked(data: ActionItemData?, snippetItem: SnippetItem?) {
        snippetInteractionProvider.onCarouselGalleryItemActionButtonClicked(data, snippetItem)
    }

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        snippetInteractionProvider.onCarouselGalleryItemClicked(item)
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        snippetInteractionProvider.onCarouselGalleryViewed(data)
    }

    override fun onCarouselItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCarouselItemButtonClicked(data)
    }

    override fun onCarouselTouch() {
        snippetInteractionProvider.onCarouselTouch()
    }

    /**
     * index and data are forwarded as a pair. Either one may be meaningless on its own, and a null
     * data still reaches the provider.
     */
    override fun onCarouselType9ItemRatingClicked(index: Int, data: ActionItemData?) {
        snippetInteractionProvider.onCarouselType9ItemRatingClicked(index, data)
    }

    override fun onCartItemSnippetType1ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1ButtonClicked(data)
    }

    override fun onCartItemSnippetType1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1Clicked(data)
    }

    override fun onCartItemSnippetType1HorizontalImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1HorizontalImageClicked(data)
    }

    override fun onCartItemSnippetType1StepperDecrement(data: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1StepperDecrement(data)
    }

    override fun onCartItemSnippetType1StepperIncrement(data: ActionItemData?) {
        snippetInteractionProvider.onCartItemSnippetType1StepperIncrement(data)
    }

    override fun onChangePaymentClicked(data: ActionItemData?) {
        snippetInteractionProvider.onChangePaymentClicked(data)
    }

    override fun onCheckBox3Tapped(isChecked: Boolean, data: ImageTextCheckBox3Data?) {
        snippetInteractionProvider.onCheckBox3Tapped(isChecked, data)
    }

    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.onCheckboxClick(data)
    }

    /**
     * The pill text and the action context pass through untouched.
     */
    override fun onCheckboxInstructionPillClicked(data: DeliveryInstructionsV2Data?, checkBoxData: ImageTextCheckBox3Data?, text: String?, actionContext: ActionContext?) {
        snippetInteractionProvider.onCheckboxInstructionPillClicked(data, checkBoxData, text, actionContext)
    }

    override fun onCheckboxStateChanged(data: ActionItemData?) {
        snippetInteractionProvider.onCheckboxStateChanged(data)
    }

    override fun onCheckoutClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCheckoutClicked(data)
    }

    override fun onClickActionTriggered(data: ActionItemData?) {
        snippetInteractionProvider.onClickActionTriggered(data)
    }

    override fun onCollapsibleItemClicked(collapsibleData: ZCollapsibleButtonRendererData?) {
        snippetInteractionProvider.onCollapsibleItemClicked(collapsibleData)
    }

    /**
     * item is typed Any?, so the provider must check its type itself, because no cast happens
     * here.
     */
    override fun onCollectionsInteracted(item: Any?, index: Int) {
        snippetInteractionProvider.onCollectionsInteracted(item, index)
    }

    /**
     * This completion call carries no arguments and is forwarded once per call.
     */
    override fun onComplete() {
        snippetInteractionProvider.onComplete()
    }

    override fun onCopyTapped(shareData: ShareSnippetUiData?) {
        snippetInteractionProvider.onCopyTapped(shareData)
    }

    override fun onCounterSnippetType1ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onCounterSnippetType1ButtonClicked(data)
    }

    override fun onCouponSnippetType1Clicked(couponData: CouponSnippetData?) {
        snippetInteractionProvider.onCouponSnippetType1Clicked(couponData)
    }

    override fun onCrystalHeaderBannerRightIconClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerRightIconClicked(data)
    }

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerSnippetType1ButtonClicked(data)
    }

    override fun onCrystalHeaderBannerSnippetType1Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalHeaderBannerSnippetType1Clicked(data)
    }

    /**
     * Here data may be null but clickAction is not, so the provider always gets an action even
     * when the offer data is missing.
     */
    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData?, clickAction: ActionItemData) {
        snippetInteractionProvider.onCrystalOfferSnippetButtonTapped(data, clickAction)
    }

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.onCrystalOfferSnippetToggleStates(data)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onCrystalSnippet1Clicked(data)
    }

    /**
     * The star-bar index is passed through unchanged along with the review data and the snippet.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(data: PostOrderReviewActionData?, type: CrystalSnippetDataType1?, index: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingStarBarClicked(data, type, index)
    }

    /**
     * This mirrors the star-bar handler but carries an ActionItemData instead of review data.
     */
    override fun onCrystalSnippet1RatingViewClicked(data: ActionItemData?, type: CrystalSnippetDataType1?, index: Int) {
        snippetInteractionProvider.onCrystalSnippet1RatingViewClicked(data, type, index)
    }

    override fun onCrystalSnippetType10ImageClicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType10ImageClicked(data)
    }

    override fun onCrystalSnippetType5Clicked(data: ActionItemData?) {
        snippetInteractionProvider.onCrystalSnippetType5Clicked(data)
    }
}
