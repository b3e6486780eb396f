package com.zomato.android.zcommons.genericbottomsheet

import androidx.lifecycle.MutableLiveData
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetType77Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoCardData
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetUiData
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerEventData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerV2Data

// View model of the generic bottom sheet: snippet interactions are forwarded to the delegate,
// and it holds the expanded flag, overlay, auto-scroll, bottom sheet config and dismiss event.
class GenericBottomSheetViewModel2(
    @JvmField val delegate: SnippetInteractionListener
) : BaseCommonsKitViewModel(), SnippetInteractionListener,  GenericBottomSheetViewModel {

    /**
     * Nullable value, so observers get null as well as data and must handle both.
     */
    @JvmField val overlayData: MutableLiveData<NitroOverlayData?> = MutableLiveData()
    /**
     * Nullable value; an observer may receive null and has to handle it alongside real config
     * data.
     */
    @JvmField val bottomSheetConfig: MutableLiveData<GenericBottomSheetData.BottomSheetConfigData?> = MutableLiveData()
    /**
     * Carries no payload. Observers react only to the event being sent, which is why the type is
     * Void?.
     */
    @JvmField val closeEvent: SingleLiveEvent<Void?> = SingleLiveEvent()
    @JvmField var expanded: Boolean = false
    /**
     * A one-shot event that may carry a null config, so observers must handle the null case.
     */
    @JvmField val autoScrollEvent: SingleLiveEvent<GenericBottomSheetData.AutoScrollConfig?> = SingleLiveEvent()

    /**
     * Every interaction callback below hands its arguments straight to the delegate. This class
     * keeps no state of its own for them, so any handling belongs in the delegate.
     */
    override fun onCouponSnippetType1Clicked(data: CouponSnippetData?) {
        delegate.onCouponSnippetType1Clicked(data)
    }

    /**
     * The dismiss flag goes to the delegate unchanged. Nothing here closes the sheet or sends
     * closeEvent in response.
     */
    override fun onActionItemClicked(data: ActionItemData?, andDismissBottomSheet: Boolean) {
        delegate.onActionItemClicked(data, andDismissBottomSheet)
    }

    override fun onCartItemSnippetType1ButtonClicked(actionItemData: ActionItemData?) {
        delegate.onCartItemSnippetType1ButtonClicked(actionItemData)
    }

    override fun onCartItemSnippetType1StepperIncrement(data: ActionItemData?) {
        delegate.onCartItemSnippetType1StepperIncrement(data)
    }

    override fun onCartItemSnippetType1StepperDecrement(data: ActionItemData?) {
        delegate.onCartItemSnippetType1StepperDecrement(data)
    }

    override fun onCartItemSnippetType1HorizontalImageClicked(data: ActionItemData?) {
        delegate.onCartItemSnippetType1HorizontalImageClicked(data)
    }

    override fun onAnimationComplete(id: String?) {
        delegate.onAnimationComplete(id)
    }

    override fun handleMultilineTextSnippetType4ClickAction(item: ActionItemData?) {
        delegate.handleMultilineTextSnippetType4ClickAction(item)
    }

    override fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?) {
        delegate.onActionSnippetType3ButtonClick(actionItemData)
    }

    override fun handleInputTypeClickAction(item: ActionItemData?, actionContext: ActionContext?) {
        delegate.handleInputTypeClickAction(item, actionContext)
    }

    override fun handleKeyboardBackPressed(item: FormField?) {
        delegate.handleKeyboardBackPressed(item)
    }

    /**
     * Exceptions are reported only through the delegate, with nothing logged locally.
     */
    override fun logAndPrintException(exception: Exception?) {
        delegate.logAndPrintException(exception)
    }

    override fun handleInputTypeBottomButtonClickAction(
        item: ActionItemData?,
        actionContext: ActionContext?
    ) {
        delegate.handleInputTypeBottomButtonClickAction(item, actionContext)
    }

    override fun interactiveSnippetType1ButtonClick(
        actionItemData: InteractiveSnippetDataType1?,
        id: String?,
        state: Boolean
    ) {
        delegate.interactiveSnippetType1ButtonClick(actionItemData, id, state)
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() {
        delegate.interactiveSnippetType1HeadRadioButtonClick()
    }

    override fun interactiveSnippetType1TailRadioButtonClick() {
        delegate.interactiveSnippetType1TailRadioButtonClick()
    }

    override fun interactiveSnippetType1AnimationEnd(id: ActionItemData?) {
        delegate.interactiveSnippetType1AnimationEnd(id)
    }

    override fun interactiveSnippetType1UpdateButtonState(state: String?) {
        delegate.interactiveSnippetType1UpdateButtonState(state)
    }

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(state: Boolean) {
        delegate.interactiveSnippetType1UpdateAnimationPlayedFlag(state)
    }

    override fun interactiveSnippetType1UpdatePauseState(state: Boolean) {
        delegate.interactiveSnippetType1UpdatePauseState(false)
    }

    override fun interactiveSnippetType1UpdateFallback(state: Boolean) {
        delegate.interactiveSnippetType1UpdateFallback(state)
    }

    /**
     * The delegate's answer is returned as is. Whether a new radio selection is allowed is decided
     * entirely by the delegate.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(item: Boolean): Boolean {
        return delegate.isRadioButtonSnippet3NewSelectedValueAllowed(item)
    }

    /**
     * Same as above: the delegate alone decides whether the new selection is accepted.
     */
    override fun isRadioButtonSnippet4NewSelectedValueAllowed(item: Boolean): Boolean {
        return delegate.isRadioButtonSnippet4NewSelectedValueAllowed(item)
    }

    override fun onCarouselCloseIconClicked(
        actionItemData: ActionItemData?,
        data: ZCarouselGalleryRvData?
    ) {
        delegate.onCarouselCloseIconClicked(actionItemData, data)
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        delegate.onCarouselGalleryViewed(data)
    }

    override fun onCarouselBottomRightTagClicked(
        actionItemData: ActionItemData?,
        item: ZCarouselGalleryRvData?,
        uiTrackingData: UiTrackingData?
    ) {
        delegate.onCarouselBottomRightTagClicked(actionItemData, item, uiTrackingData)
    }

    override fun onCarouselItemButtonClicked(data: ActionItemData?) {
        delegate.onCarouselItemButtonClicked(data)
    }

    override fun onCarouselTouch() {
        delegate.onCarouselTouch()
    }

    /**
     * The rating value is passed through as received, with no range check at this layer.
     */
    override fun onCarouselType9ItemRatingClicked(ratingValue: Int, data: ActionItemData?) {
        delegate.onCarouselType9ItemRatingClicked(ratingValue, data)
    }

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        delegate.onCarouselGalleryItemClicked(item)
    }

    override fun onCarouselGalleryItemActionButtonClicked(
        actionData: ActionItemData?,
        data: SnippetItem?
    ) {
        delegate.onCarouselGalleryItemActionButtonClicked(actionData, data)
    }

    override fun onAddRatingSnippetType2BottomButtonClicked(actionData: ActionItemData?) {
        delegate.onAddRatingSnippetType2BottomButtonClicked(actionData)
    }

    /**
     * A null rating value is passed on unchanged; the delegate must handle it.
     */
    override fun onAddRattingSnippetType2RatingChanged(data: ActionItemData?, ratingValue: Int?) {
        delegate.onAddRattingSnippetType2RatingChanged(data, ratingValue)
    }

    override fun onAddRattingSnippetType1RatingChanged(
        data: ActionItemData?,
        ratingValue: Int?,
        source: String?
    ) {
        delegate.onAddRattingSnippetType1RatingChanged(data, ratingValue, source)
    }

    override fun onBottomContainerButtonClicked(actionData: ActionItemData?) {
        delegate.onBottomContainerButtonClicked(actionData)
    }

    override fun onBottomButtonClickHandled(actionData: ActionItemData?) {
        delegate.onBottomButtonClickHandled(actionData)
    }

    override fun onButtonClicked(actionData: ActionItemData?, type: TimerSnippetDataType2?) {
        delegate.onButtonClicked(actionData, type)
    }

    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?) {
        delegate.onCalculationItemClick(data)
    }

    override fun onCounterSnippetType1ButtonClicked(data: ButtonData?) {
        delegate.onCounterSnippetType1ButtonClicked(data)
    }

    override fun onClickActionTriggered(actionData: ActionItemData?) {
        delegate.onClickActionTriggered(actionData)
    }

    override fun onActionItem1Clicked(actionData: ActionItemData?) {
        delegate.onActionItem1Clicked(actionData)
    }

    override fun onActionItem2Clicked(actionData: ActionItemData?) {
        delegate.onActionItem2Clicked(actionData)
    }

    override fun onCheckboxStateChanged(actionData: ActionItemData?) {
        delegate.onCheckboxStateChanged(actionData)
    }

    override fun onCollapsibleItemClicked(actionData: ZCollapsibleButtonRendererData?) {
        delegate.onCollapsibleItemClicked(actionData)
    }

    override fun onBGActionButtonClicked(actionData: ActionItemData?) {
        delegate.onBGActionButtonClicked(actionData)
    }

    override fun handlePreSelectedRadioButtonSnippet7(texData: RadioButtonType7Data?) {
        delegate.handlePreSelectedRadioButtonSnippet7(texData)
    }

    override fun handleResCardType3ClickActions(data: ActionItemData?) {
        delegate.handleResCardType3ClickActions(data)
    }

    override fun handleV4Type2SnippetClick(data: ActionItemData?) {
        delegate.handleV4Type2SnippetClick(data)
    }

    override fun incrementMediaRequestCount() {
        delegate.incrementMediaRequestCount()
    }

    override fun handleV2ImageTextSnippetType16Tap(item: ZV2ImageTextSnippetDataType16?) {
        delegate.handleV2ImageTextSnippetType16Tap(item)
    }

    override fun handleMastHeadClickAction(data: ActionItemData?) {
        delegate.handleMastHeadClickAction(data)
    }

    override fun handleSoundStateChanged(shouldEnable: Boolean, type: MastHeadVideoSnippetDataType1?) {
        delegate.handleSoundStateChanged(shouldEnable, type)
    }

    override fun handleScrollEventTracking(
        uiTrackingData: UiTrackingData?,
        viewPagerEventData: ViewPagerEventData?
    ) {
        delegate.handleScrollEventTracking(uiTrackingData, viewPagerEventData)
    }

    override fun handleSelectionConfig(data: V2ImageTextSnippetType67Data?) {
        delegate.handleSelectionConfig(data)
    }

    /**
     * The page number and a possibly null duration are forwarded without validation or conversion.
     */
    override fun handleVideoDurationTracking(
        uiTrackingData: UiTrackingData?,
        pageNumber: Int,
        duration: Long?
    ) {
        delegate.handleVideoDurationTracking(uiTrackingData, pageNumber, duration)
    }

    override fun handleV341PillsClickAction(item: ActionItemData?) {
        delegate.handleV341PillsClickAction(item)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(
        cta: ActionItemData?,
        type: ZV2ImageTextSnippetDataType27?
    ) {
        delegate.handleZV2ImageTextSnippetType27ViewClick(cta, type)
    }

    override fun onAccordionSnippetType1ExpandClicked(type: AccordionSnippetDataType1?) {
        delegate.onAccordionSnippetType1ExpandClicked(type)
    }

    override fun onAccordionSnippetType12ItemClicked(actionData: ActionItemData?) {
        delegate.onAccordionSnippetType12ItemClicked(actionData)
    }

    override fun onAccordion8ExpandCollapseButtonClicked(expanded: Boolean?) {
        delegate.onAccordion8ExpandCollapseButtonClicked(expanded)
    }

    override fun onAccordion8TitleButtonClicked(actionData: ActionItemData?) {
        delegate.onAccordion8TitleButtonClicked(actionData)
    }

    override fun onAccordion8RightButtonClicked(actionData: ActionItemData?) {
        delegate.onAccordion8RightButtonClicked(actionData)
    }

    override fun onAccordion8BottomButtonClicked(actionData: ActionItemData?) {
        delegate.onAccordion8BottomButtonClicked(actionData)
    }

    override fun onCheckBox3Tapped(checked: Boolean, data: ImageTextCheckBox3Data?) {
        delegate.onCheckBox3Tapped(checked, data)
    }

    override fun handleOtpTypeTextChange(
        otpComponentSnippetDataType1: ActionItemData?,
        actionContext: ActionContext?,
        otp: String?,
        editType: Int,
        requestMap: Map<String, Any?>?,
        otpCallback: BaseTrackingData?,
        snippetTime: Map<String, String>?
    ) {
        delegate.handleOtpTypeTextChange(
            otpComponentSnippetDataType1,
            null,
            otp,
            editType,
            requestMap,
            otpCallback,
            snippetTime
        )
    }

    override fun handleOtpTypeBottomButton1ClickAction(
        item: ActionItemData?,
        actionContext: ActionContext?
    ) {
        delegate.handleOtpTypeBottomButton1ClickAction(item, actionContext)
    }

    override fun handleOtpTypeBottomButton2ClickAction(
        item: ActionItemData?,
        actionContext: ActionContext?
    ) {
        delegate.handleOtpTypeBottomButton2ClickAction(item, actionContext)
    }

    override fun handleMastHeadScratchCardClickEvent(
        actionItemData: ActionItemData?,
        mastHeadScratchCardDataType1: MastHeadScratchCardDataType1?
    ) {
        delegate.handleMastHeadScratchCardClickEvent(actionItemData, mastHeadScratchCardDataType1)
    }

    override fun onCustomCardTipAmountFocusChanged(
        hasFocus: Boolean,
        item: ZTipPillViewData?,
        dataType3: TipsSnippetDataType3?
    ) {
        delegate.onCustomCardTipAmountFocusChanged(hasFocus, item, dataType3)
    }

    override fun onCustomCardEditTextFocusChanged(
        hasFocus: Boolean,
        item: ZTipPillViewData?,
        dataType3: TipsSnippetDataType3?
    ) {
        delegate.onCustomCardEditTextFocusChanged(hasFocus, item, dataType3)
    }

    override fun onCheckoutClicked(item: ActionItemData?) {
        delegate.onCheckoutClicked(item)
    }

    override fun onChangePaymentClicked(item: ActionItemData?) {
        delegate.onChangePaymentClicked(item)
    }

    override fun onApplyPromoClicked(data: PromoCardData?) {
        delegate.onApplyPromoClicked(data)
    }

    /**
     * The delegate decides whether this animation has already been shown, so this class never
     * records that state itself.
     */
    override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean {
        return  delegate.hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation()
    }

    override fun handleV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetType77Data?) {
        delegate.handleV2ImageTextSnippetType77Interaction(data)
    }

    override fun onCrystalSnippetType10ImageClicked(data: ActionItemData?) {
        delegate.onCrystalSnippetType10ImageClicked(data)
    }

    /**
     * The return type is inferred from the delegate's function, and the delegate's answer is
     * returned unchanged.
     */
    override fun haveShownSaveTipCheckboxAnimation() = delegate.haveShownSaveTipCheckboxAnimation()

    /**
     * The return type is inferred from the delegate's function, and the delegate's answer is
     * returned unchanged.
     */
    override fun haveShownPureVegFleetCheckboxAnimation() = delegate.haveShownPureVegFleetCheckboxAnimation()

    override fun onCopyTapped(zvShareSnippetUiData: ShareSnippetUiData?) {
        delegate.onCopyTapped(zvShareSnippetUiData)
    }

    override fun onAudioInstructionUpdated(
        changePlayPause: Boolean,
        data: InstructionsV4Data?,
        instructionId: String?,
        value: String?,
        actionContext: ActionContext?
    ) {
        delegate.onAudioInstructionUpdated(changePlayPause, data, instructionId, value, actionContext)
    }

    override fun onCrystalVideoSnippetType1Clicked(actionData: ActionItemData?) {
        delegate.onCrystalVideoSnippetType1Clicked(actionData)
    }

    override fun onDetailPageAnimationCompleted() {
        delegate.onDetailPageAnimationCompleted()
    }

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(actionData: ActionItemData?) {
        delegate.onCrystalHeaderBannerSnippetType1ButtonClicked(actionData)
    }

    override fun onCrystalHeaderBannerSnippetType1Clicked(actionData: ActionItemData?) {
        delegate.onCrystalHeaderBannerSnippetType1Clicked(actionData)
    }

    override fun onCrystalHeaderBannerRightIconClicked(actionData: ActionItemData?) {
        delegate.onCrystalHeaderBannerRightIconClicked(actionData)
    }

    override fun onCrystalSnippetV2Type2Clicked(actionData: ActionItemData?) {
        delegate.onCrystalSnippetV2Type2Clicked(actionData)
    }

    override fun onCrystalSnippetV2Type2RightIconClick(actionData: ActionItemData?) {
        delegate.onCrystalSnippetV2Type2RightIconClick(actionData)
    }

    override fun onCrystalSnippetType5ExpandCollapseClick(
        type: CrystalSnippetDataType5?,
        expanded: Boolean?
    ) {
        delegate.onCrystalSnippetType5ExpandCollapseClick(type, expanded)
    }

    override fun onCrystalSnippetType5Clicked(actionData: ActionItemData?) {
        delegate.onCrystalSnippetType5Clicked(actionData)
    }

    override fun onCrystalSnippetType5ImageExpanded(actionData: ActionItemData?) {
        delegate.onCrystalSnippetType5ImageExpanded(actionData)
    }

    override fun onCrystalSnippet1Clicked(item: CrystalSnippetDataType1) {
        delegate.onCrystalSnippet1Clicked(item)
    }

    /**
     * The click type is an Int passed through untouched. Its meaning is defined by the caller and
     * the delegate.
     */
    override fun onCrystalSnippet1RatingViewClicked(
        actionData: ActionItemData?,
        crystalSnippetDataType1: CrystalSnippetDataType1?,
        clickType: Int
    ) {
        delegate.onCrystalSnippet1RatingViewClicked(actionData, crystalSnippetDataType1, clickType)
    }

    /**
     * The star bar position is forwarded exactly as received, with no bounds check.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(
        postOrderReviewActionData: PostOrderReviewActionData?,
        data: CrystalSnippetDataType1?,
        startBarPos: Int
    ) {
        delegate.onCrystalSnippet1RatingStarBarClicked(postOrderReviewActionData, data, startBarPos)
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        delegate.onBottomButtonClicked(data)
    }

    override fun onCrystalSnippetType9Clicked(actionData: ActionItemData?) {
        delegate.onCrystalSnippetType9Clicked(actionData)
    }

    override fun onCrystalSnippetType9ButtonClicked(buttonData: ActionItemData?) {
        delegate.onCrystalSnippetType9ButtonClicked(buttonData)
    }

    override fun onCrystalSnippetType9RatingClicked(ratingValue: Int, actionData: ActionItemData?) {
        delegate.onCrystalSnippetType9RatingClicked(ratingValue, actionData)
    }

    override fun handleV2ImageTextSnippetType69Interaction(type: V2ImageTextSnippetDataType69?) {
        delegate.handleV2ImageTextSnippetType69Interaction(type)
    }

    override fun isCompactLayout(): Boolean? {
        return expanded
    }

    override fun onBillBoardType1PageSelected(pageNumber: Int, data: ViewPagerV2Data?) {
        delegate.onBillBoardType1PageSelected(pageNumber, data)
    }

    override fun onBillBoardType1Clicked(pageNumber: Int, data: ViewPagerV2Data?) {
        delegate.onBillBoardType1Clicked(pageNumber, data)
    }

    override fun onAudioPillClick(audioData: LocationAudioData?) {
        delegate.onAudioPillClick(audioData)
    }

    override fun onCheckboxInstructionPillClicked(
        instructionData: InstructionsV4Data?,
        checkBox: ImageTextCheckBox3Data?,
        instructionId: String?,
        actionContext: ActionContext?
    ) {
        delegate.onCheckboxInstructionPillClicked(instructionData, checkBox, instructionId, actionContext)
    }

    override fun onAudioPillCancelled(audioData: ActionItemData?) {
        delegate.onAudioPillCancelled(audioData)
    }

    /**
     * The collections data is typed Any?, so the delegate has to check its concrete type itself.
     */
    override fun onCollectionsInteracted(collectionsData: Any?, position: Int) {
        delegate.onCollectionsInteracted(collectionsData, position)
    }

    /**
     * The media3 Player listener callbacks from here on have empty bodies. Command, cue and device
     * updates are dropped and never reach the delegate.
     */
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands?) { }

    override fun onCues(cueGroup: CueGroup?) { }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo?) { }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) { }

    /**
     * The dismiss event and closeEvent are the same object, so observing either one sees the same
     * emissions.
     */
    override fun getDismissEvent(): SingleLiveEvent<Void?> = closeEvent

    override fun getFooterLiveData(): MutableLiveData<NitroOverlayData?> {
        return overlayData
    }

    override fun getOverlayLiveData(): MutableLiveData<GenericBottomSheetData.BottomSheetConfigData?> {
        return bottomSheetConfig
    }

    /**
     * Returns the autoScrollEvent field itself, so a value posted through either reference reaches
     * the same observers.
     */
    override fun getAutoScrollEvent(): SingleLiveEvent<GenericBottomSheetData.AutoScrollConfig?> {
        return autoScrollEvent
    }

}
