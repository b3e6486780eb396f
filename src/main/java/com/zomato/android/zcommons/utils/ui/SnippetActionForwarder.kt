package com.zomato.android.zcommons.utils.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Player
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.android.zcommons.init.CommonsRegistry
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionResultListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionListener
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetType77Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoCardData
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetUiData
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerEventData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerV2Data
import com.zomato.ui.lib.utils.autoscroll.AutoScrollCallback

// Passes snippet interaction calls on to a SnippetClickHandler delegate, taken from the
// provider registered for the kit tag or, when there is none, created here.
open class SnippetActionForwarder(
    commonsKitTag: String,
    activity: FragmentActivity,
    interactionSource: String,
    sourcePage: String?,
    autoScrollCallback: AutoScrollCallback?
) : SnippetInteractionListener {
    /**
     * Chosen once during construction and never reassigned. Every forwarded call goes to this same
     * instance for the life of the forwarder.
     */
    val delegate: SnippetClickHandler

    init {
        // The kit tag is the key into the registry. A tag with no registered provider leaves this
        // null, which leads to the fallback below.
        val provider = CommonsRegistry.providers[commonsKitTag]
        // The provider receives the same activity, source, page and auto-scroll callback that the
        // fallback would receive. A provider that returns null also falls back to a plain
        // SnippetClickHandler, so the delegate is never null.
        delegate = provider?.getSnippetInteractionProvider(activity, interactionSource, sourcePage, autoScrollCallback) ?: SnippetClickHandler(commonsKitTag, activity, interactionSource, sourcePage, autoScrollCallback)
    }

    final override fun fireAction(data: ActionItemData?, model: BaseTrackingData?) {
        delegate.fireAction(data, null)
    }

    final override fun onClickActionTriggered(clickAction: ActionItemData?) {
        delegate.onClickActionTriggered(clickAction)
    }

    final override fun handleSelectionConfig(type: V2ImageTextSnippetType67Data?) {
        delegate.handleSelectionConfig(type)
    }

    final override fun getRequiredClickActionForV2Type72(snippetData: V2ImageTextSnippetDataType72?): ActionItemData? {
        return delegate.getRequiredClickActionForV2Type72(snippetData)
    }

    final override fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?) {
        delegate.handleV2ImageTextSnippetType69Interaction(data)
    }

    /**
     * This is the only forwarded interaction left open to overriding. A subclass can handle action
     * item clicks itself, or add to them, and still reach the delegate through super. Every other
     * listener method is final, so subclasses cannot change that routing.
     */
    override fun onActionItemClicked(actionItem: ActionItemData?, isFromList: Boolean) {
        delegate.onActionItemClicked(actionItem, isFromList)
    }

    final override fun onCrystalHeaderBannerRightIconClicked(actionItem: ActionItemData?) {
        delegate.onCrystalHeaderBannerRightIconClicked(actionItem)
    }

    final override fun onButtonClicked(actionItem: ActionItemData?, zimageRightData: TimerSnippetDataType2?) {
        delegate.onButtonClicked(actionItem, zimageRightData)
    }

    final override fun onBottomButtonClickHandled(bottomButtonAction: ActionItemData?) {
        delegate.onBottomButtonClickHandled(bottomButtonAction)
    }

    final override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        delegate.onBottomButtonClicked(data)
    }

    final override fun onBottomContainerButtonClicked(bottomContainerButtonAction: ActionItemData?) {
        delegate.onBottomContainerButtonClicked(bottomContainerButtonAction)
    }

    final override fun onCarouselItemButtonClicked(clickAction: ActionItemData?) {
        delegate.onCarouselItemButtonClicked(clickAction)
    }

    final override fun onCarouselCloseIconClicked(data: ActionItemData?, itemData: ZCarouselGalleryRvData?) {
        delegate.onCarouselCloseIconClicked(data, itemData)
    }

    final override fun onCarouselBottomRightTagClicked(data: ActionItemData?, itemData: ZCarouselGalleryRvData?, tracker: UiTrackingData?) {
        delegate.onCarouselBottomRightTagClicked(data, itemData, tracker)
    }

    final override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        delegate.onCarouselGalleryItemClicked(item)
    }

    final override fun onCarouselGalleryItemActionButtonClicked(button: ActionItemData?, data: SnippetItem?) {
        delegate.onCarouselGalleryItemActionButtonClicked(button, data)
    }

    final override fun onBGActionButtonClicked(clickAction: ActionItemData?) {
        delegate.onBGActionButtonClicked(clickAction)
    }

    final override fun onApplyPromoClicked(promoData: PromoCardData?) {
        delegate.onApplyPromoClicked(promoData)
    }

    final override fun onCarouselTouch() {
        delegate.onCarouselTouch()
    }

    final override fun onCarouselGalleryViewed(itemData: ZCarouselGalleryRvData?) {
        delegate.onCarouselGalleryViewed(itemData)
    }

    final override fun onCarouselType9ItemRatingClicked(id: Int, clickAction: ActionItemData?) {
        delegate.onCarouselType9ItemRatingClicked(id, clickAction)
    }

    final override fun cancelFetchOptionsData(counterSnippetItem: ApiCallActionData?) {
        delegate.cancelFetchOptionsData(counterSnippetItem)
    }

    final override fun changeZInputType4BottomButtonState(enable: Boolean) {
        delegate.changeZInputType4BottomButtonState(enable)
    }

    final override fun onCounterSnippetType1ButtonClicked(clickAction: ButtonData?) {
        delegate.onCounterSnippetType1ButtonClicked(clickAction)
    }

    final override fun onCartItemSnippetType1ButtonClicked(clickAction: ActionItemData?) {
        delegate.onCartItemSnippetType1ButtonClicked(clickAction)
    }

    final override fun onCartItemSnippetType1StepperIncrement(clickAction: ActionItemData?) {
        delegate.onCartItemSnippetType1StepperIncrement(clickAction)
    }

    final override fun onCartItemSnippetType1StepperDecrement(clickAction: ActionItemData?) {
        delegate.onCartItemSnippetType1StepperDecrement(clickAction)
    }

    final override fun onCartItemSnippetType1HorizontalImageClicked(clickAction: ActionItemData?) {
        delegate.onCartItemSnippetType1HorizontalImageClicked(clickAction)
    }

    final override fun onCheckboxStateChanged(clickAction: ActionItemData?) {
        delegate.onCheckboxStateChanged(clickAction)
    }

    final override fun onAccordion8TitleButtonClicked(clickAction: ActionItemData?) {
        delegate.onAccordion8TitleButtonClicked(clickAction)
    }

    final override fun onAccordion8RightButtonClicked(clickAction: ActionItemData?) {
        delegate.onAccordion8RightButtonClicked(clickAction)
    }

    final override fun onAccordion8BottomButtonClicked(clickAction: ActionItemData?) {
        delegate.onAccordion8BottomButtonClicked(clickAction)
    }

    final override fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?) {
        delegate.onAccordion8ExpandCollapseButtonClicked(isExpanded)
    }

    final override fun onAccordionSnippetType12ItemClicked(clickAction: ActionItemData?) {
        delegate.onAccordionSnippetType12ItemClicked(clickAction)
    }

    final override fun onCollapsibleItemClicked(snippetData: ZCollapsibleButtonRendererData?) {
        delegate.onCollapsibleItemClicked(snippetData)
    }

    final override fun onCollectionsInteracted(data: Any?, position: Int) {
        delegate.onCollectionsInteracted(data, position)
    }

    final override fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData?) {
        delegate.onAddRatingSnippetType2BottomButtonClicked(clickAction)
    }

    final override fun onAddRattingSnippetType1RatingChanged(clickAction: ActionItemData?, rating: Int?, ratingProgressDBdata: String?) {
        delegate.onAddRattingSnippetType1RatingChanged(clickAction, rating, ratingProgressDBdata)
    }

    final override fun onAddRattingSnippetType2RatingChanged(clickAction: ActionItemData?, priorityCode: Int?) {
        delegate.onAddRattingSnippetType2RatingChanged(clickAction, priorityCode)
    }

    final override fun onCouponSnippetType1Clicked(couponData: CouponSnippetData?) {
        delegate.onCouponSnippetType1Clicked(couponData)
    }

    final override fun handleResCardType3ClickActions(clickAction: ActionItemData?) {
        delegate.handleResCardType3ClickActions(clickAction)
    }

    final override fun logAndPrintException(exception: Exception?) {
        delegate.logAndPrintException(exception)
    }

    final override fun blockRefresh(value: Boolean) {
        delegate.blockRefresh(value)
    }

    final override fun incrementMediaRequestCount() {
        delegate.incrementMediaRequestCount()
    }

    final override fun onAnimationComplete(animationId: String?) {
        delegate.onAnimationComplete(animationId)
    }

    /**
     * The answer comes straight from the delegate. Whether an animation counts as shown depends on
     * the state kept by that instance.
     */
    final override fun haveShownPureVegFleetCheckboxAnimation(): Boolean {
        return delegate.haveShownPureVegFleetCheckboxAnimation()
    }

    final override fun haveShownSaveTipCheckboxAnimation(): Boolean {
        return delegate.haveShownSaveTipCheckboxAnimation()
    }

    final override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean {
        return delegate.hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation()
    }

    final override fun handleV4Type2SnippetClick(snippetData: ActionItemData?) {
        delegate.handleV4Type2SnippetClick(snippetData)
    }

    final override fun handleZV2ImageTextSnippetType27ViewClick(clickAction: ActionItemData?, data: ZV2ImageTextSnippetDataType27?) {
        delegate.handleZV2ImageTextSnippetType27ViewClick(clickAction, data)
    }

    final override fun handleMastHeadClickAction(actionItem: ActionItemData?) {
        delegate.handleMastHeadClickAction(actionItem)
    }

    final override fun handleMastHeadScratchCardClickEvent(actionItem: ActionItemData?, snippetData: MastHeadScratchCardDataType1?) {
        delegate.handleMastHeadScratchCardClickEvent(actionItem, snippetData)
    }

    final override fun handleInputTypeClickAction(clickAction: ActionItemData?, extraData: ActionContext?) {
        delegate.handleInputTypeClickAction(clickAction, extraData)
    }

    final override fun handleImageTextType14V2Clickaction(clickAction: ActionItemData?) {
        delegate.handleImageTextType14V2Clickaction(clickAction)
    }

    final override fun handleInputTypeBottomButtonClickAction(clickAction: ActionItemData?, extraData: ActionContext?) {
        delegate.handleInputTypeBottomButtonClickAction(clickAction, extraData)
    }

    final override fun handleOtpTypeBottomButton1ClickAction(clickAction: ActionItemData?, extraData: ActionContext?) {
        delegate.handleOtpTypeBottomButton1ClickAction(clickAction, extraData)
    }

    final override fun handleOtpTypeBottomButton2ClickAction(clickAction: ActionItemData?, extraData: ActionContext?) {
        delegate.handleOtpTypeBottomButton2ClickAction(clickAction, extraData)
    }

    final override fun handleFormField(formField: FormField) {
        delegate.handleFormField(formField)
    }

    final override fun handleKeyboardBackPressed(field: FormField?) {
        delegate.handleKeyboardBackPressed(field)
    }

    final override fun handleOtpTypeTextChange(clickAction: ActionItemData?, extraData: ActionContext?, text: String?, index: Int, additionalData: Map<String, Any>?, trackingData: BaseTrackingData?, headers: Map<String, String>?) {
        delegate.handleOtpTypeTextChange(clickAction, null, text, index, additionalData, trackingData, headers)
    }

    final override fun interactiveSnippetType1AnimationEnd(actionItemData: ActionItemData?) {
        delegate.interactiveSnippetType1AnimationEnd(actionItemData)
    }

    final override fun interactiveSnippetType1UpdateAnimationPlayedFlag(isAnimationPlayed: Boolean) {
        delegate.interactiveSnippetType1UpdateAnimationPlayedFlag(isAnimationPlayed)
    }

    final override fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean) {
        delegate.interactiveSnippetType1UpdatePauseState(false)
    }

    final override fun interactiveSnippetType1UpdateButtonState(currentStatus: String?) {
        delegate.interactiveSnippetType1UpdateButtonState(currentStatus)
    }

    final override fun interactiveSnippetType1UpdateFallback(isFallback: Boolean) {
        delegate.interactiveSnippetType1UpdateFallback(isFallback)
    }

    final override fun interactiveSnippetType1TailRadioButtonClick() {
        delegate.interactiveSnippetType1TailRadioButtonClick()
    }

    final override fun interactiveSnippetType1HeadRadioButtonClick() {
        delegate.interactiveSnippetType1HeadRadioButtonClick()
    }

    final override fun interactiveSnippetType1ButtonClick(clickedData: InteractiveSnippetDataType1?, unvotedVoteId: String?, isUnvoted: Boolean) {
        delegate.interactiveSnippetType1ButtonClick(clickedData, unvotedVoteId, isUnvoted)
    }

    final override fun handleSoundStateChanged(mute: Boolean, data: MastHeadVideoSnippetDataType1?) {
        delegate.handleSoundStateChanged(mute, data)
    }

    final override fun handleScrollEventTracking(uiTrackingData: UiTrackingData?, data: ViewPagerEventData?) {
        delegate.handleScrollEventTracking(uiTrackingData, data)
    }

    final override fun handleV341PillsClickAction(actionItemData: ActionItemData?) {
        delegate.handleV341PillsClickAction(actionItemData)
    }

    final override fun handleV2ImageTextSnippetType16Tap(actionItemData: ZV2ImageTextSnippetDataType16?) {
        delegate.handleV2ImageTextSnippetType16Tap(actionItemData)
    }

    final override fun handleV2ImageTextSnippetType77Interaction(actionItemData: V2ImageTextSnippetType77Data?) {
        delegate.handleV2ImageTextSnippetType77Interaction(actionItemData)
    }

    final override fun handleVideoDurationTracking(trackingData: UiTrackingData?, progressState: Int, currentTime: Long?) {
        delegate.handleVideoDurationTracking(trackingData, progressState, currentTime)
    }

    /**
     * Whether the new selection is allowed depends only on the delegate. The forwarder neither
     * vetoes nor changes the value.
     */
    final override fun isRadioButtonSnippet3NewSelectedValueAllowed(newValue: Boolean): Boolean {
        return delegate.isRadioButtonSnippet3NewSelectedValueAllowed(newValue)
    }

    final override fun isRadioButtonSnippet4NewSelectedValueAllowed(newValue: Boolean): Boolean {
        return delegate.isRadioButtonSnippet4NewSelectedValueAllowed(newValue)
    }

    final override fun onCopyTapped(action: ShareSnippetUiData?) {
        delegate.onCopyTapped(action)
    }

    final override fun onActionItem1Clicked(clickAction: ActionItemData?) {
        delegate.onActionItem1Clicked(clickAction)
    }

    final override fun onActionItem2Clicked(clickAction: ActionItemData?) {
        delegate.onActionItem2Clicked(clickAction)
    }

    final override fun handleAccordionSnippetType15RightButtonTap(snippetData: AccordionSnippetDataType15?) {
        delegate.handleAccordionSnippetType15RightButtonTap(snippetData)
    }

    final override fun handleAccordionSnippetType15Tap(snippetData: AccordionSnippetDataType15?) {
        delegate.handleAccordionSnippetType15Tap(snippetData)
    }

    final override fun onActionSnippetType3ButtonClick(clickAction: ActionItemData?) {
        delegate.onActionSnippetType3ButtonClick(clickAction)
    }

    final override fun handlePreSelectedRadioButtonSnippet7(selectedItem: RadioButtonType7Data?) {
        delegate.handlePreSelectedRadioButtonSnippet7(selectedItem)
    }

    final override fun onAudioInstructionUpdated(isMuted: Boolean, data: InstructionsV4Data?, voiceoverLang: String?, moduleName: String?, model: ActionContext?) {
        delegate.onAudioInstructionUpdated(isMuted, data, voiceoverLang, moduleName, model)
    }

    final override fun onCheckboxInstructionPillClicked(data: InstructionsV4Data?, checkboxData: ImageTextCheckBox3Data?, moduleName: String?, model: ActionContext?) {
        delegate.onCheckboxInstructionPillClicked(data, checkboxData, moduleName, model)
    }

    final override fun onCheckBox3Tapped(shouldDisable: Boolean, data: ImageTextCheckBox3Data?) {
        delegate.onCheckBox3Tapped(shouldDisable, data)
    }

    final override fun handleAccordionSnippetType7Tap(snippetData: AccordionSnippetDataType7?) {
        delegate.handleAccordionSnippetType7Tap(snippetData)
    }

    final override fun handleAccordionSnippetType5Tap(snippetData: AccordionSnippetDataType5?) {
        delegate.handleAccordionSnippetType5Tap(snippetData)
    }

    final override fun handleAccordionSnippetType3Tap(snippetData: ZAccordionSnippetDataType3?) {
        delegate.handleAccordionSnippetType3Tap(snippetData)
    }

    final override fun onAccordionSnippetType1ExpandClicked(snippetData: AccordionSnippetDataType1?) {
        delegate.onAccordionSnippetType1ExpandClicked(snippetData)
    }

    final override fun onCalculationItemClick(snippetData: ZCalculationsSnippetDataType1?) {
        delegate.onCalculationItemClick(snippetData)
    }

    final override fun onBillBoardType1Clicked(itemPosition: Int, data: ViewPagerV2Data?) {
        delegate.onBillBoardType1Clicked(itemPosition, data)
    }

    final override fun onBillBoardType1PageSelected(position: Int, data: ViewPagerV2Data?) {
        delegate.onBillBoardType1PageSelected(position, data)
    }

    final override fun onCheckoutClicked(checkoutAction: ActionItemData?) {
        delegate.onCheckoutClicked(checkoutAction)
    }

    final override fun onChangePaymentClicked(changePaymentAction: ActionItemData?) {
        delegate.onChangePaymentClicked(changePaymentAction)
    }

    final override fun onAudioPillClick(data: LocationAudioData?) {
        delegate.onAudioPillClick(data)
    }

    final override fun onAudioPillCancelled(data: ActionItemData?) {
        delegate.onAudioPillCancelled(data)
    }

    /**
     * This callback stops here and never reaches the delegate. Player command changes have no
     * effect through this forwarder.
     */
    final override fun onAvailableCommandsChanged(commands: Player.Commands?) {}

    /**
     * Returns whatever interval the delegate reports, null included. The forwarder adds no default
     * of its own.
     */
    final override fun getThrottledClickInterval(): Long? {
        return delegate.getThrottledClickInterval()
    }

    final override fun OnImageTextSnippet13RightIconClicked(data: ActionItemData?) {
        delegate.OnImageTextSnippet13RightIconClicked(data)
    }

    final override fun OnImageTextSnippetClicked13(clickAction: ImageTextSnippetDataType13?) {
        delegate.OnImageTextSnippetClicked13(clickAction)
    }

    /**
     * Unlike most forwarded handlers, this one takes a non-null action, so callers must resolve
     * the action before calling.
     */
    final override fun handleClickAction(clickAction: ActionItemData) {
        delegate.handleClickAction(clickAction)
    }

    final override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        delegate.handleButtonClickInteraction(actionItemData)
    }

    final override fun handleClickActionEvent(clickAction: ActionItemData?, snippetData: SnippetClickHandlerData?, extraData: ActionContext?, resultListener: ActionResultListener?, callback: ClickActionListener?, trackingModel: View?) {
        delegate.handleClickActionEvent(clickAction, snippetData, extraData, null, null, trackingModel)
    }

    final override fun fireDeeplink(actionUrl: String?) {
        delegate.fireDeeplink(actionUrl)
    }

    final override fun handleMultilineTextSnippetType4ClickAction(clickAction: ActionItemData?) {
        delegate.handleMultilineTextSnippetType4ClickAction(clickAction)
    }

    final override fun fetchOptionsData(clickAction: DropdownData?, currentSnippet: ZDropdownLayoutData?, searchText: String?) {
        delegate.fetchOptionsData(clickAction, currentSnippet, searchText)
    }

}
