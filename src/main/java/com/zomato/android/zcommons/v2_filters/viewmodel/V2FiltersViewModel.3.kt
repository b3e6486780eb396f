package com.zomato.android.zcommons.v2_filters.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.android.zcommons.v2_filters.data.SectionConfig
import com.zomato.android.zcommons.v2_filters.data.ShowMoreV2FiltersActionData
import com.zomato.android.zcommons.v2_filters.data.ShowMoreV2FiltersInitModel
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetType77Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoCardData
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetUiData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerV2Data
import com.zomato.android.zcommons.v2_filters.data.FilterSection
import com.zomato.android.zcommons.v2_filters.data.SectionData

/**
 * Wraps an outer SnippetInteractionListener and forwards most callbacks to it unchanged. It
 * handles show-more filter actions and filter item selection itself, and leaves several callbacks
 * as no-ops or null answers.
 */
class V2FiltersViewModel(
    val interactionListener: SnippetInteractionListener,
    val showMoreInitModel: MutableLiveData<ShowMoreV2FiltersInitModel>,
    val searchQuery: MutableLiveData<String>

) : ViewModel(),
    FiltersViewModelActions,
    SnippetInteractionListener,
    TabSnippetInteraction {

    override fun onActionItemClicked(actionItemData: ActionItemData?, isLongPressed: Boolean) {
        // Only this action type is handled here. Every other action, including a null one, goes to
        // the outer listener at line 77.
        if (actionItemData?.actionType == "show_more_v2_filters") {
            (actionItemData?.actionData as? ShowMoreV2FiltersActionData)?.let {
                // The action data only supplies the id. The header, colours and selection config
                // come from the matching section's own bottom-button action, so two buttons
                // pointing at the same section open identical sheets.
                val selectedSection = findSectionById(it.id)
                // This is null if the section is missing, has no bottom button, or its click
                // action is not a show-more action. Header, bgColor and config then stay null.
                val showMoreActionData = ((selectedSection?.sectionData?.bottomButton?.clickAction?.actionData) as? ShowMoreV2FiltersActionData)
                val singleSelectionConfig = showMoreActionData?.config
                // This runs even when no section matches the id, so a header with that id is still
                // updated. It must run before the model is published, so the sheet is built from
                // the already reset and expanded config.
                applySelectedIndex(it.id, singleSelectionConfig)
                // Nothing is published unless a FilterSection with this id exists in the root
                // list.
                selectedSection?.let { section ->
                    val showMoreInitModelData = ShowMoreV2FiltersInitModel(
                        selectedFilterItemId = it.id,
                        header = showMoreActionData?.header,
                        bgColor = showMoreActionData?.bgColor,
                        allItems = section.sectionData?.filterItemList,
                        config = singleSelectionConfig
                    )
                    // The model is set before the query, so an observer of searchQuery can read
                    // the matching showMoreInitModel value. Both are set on the main thread
                    // through value, not postValue.
                    showMoreInitModel.value = showMoreInitModelData
                    // The query is set to the section id, not to any user-typed text.
                    searchQuery.value = it.id
                }
            }
        } else {
            interactionListener.onActionItemClicked(actionItemData, isLongPressed)
        }
    }

    /**
     * With a non-null id, only the header with that id is changed and the method returns. With a
     * null id, every header gets a fresh config whose selection is empty and whose other flags
     * carry over.
     */
    fun applySelectedIndex(id: String?, filterConfig: SectionConfig?) {
        id?.let {
            (rootLevelSnippetsList.value?.find { it is FilterSectionHeader && it.id == id } as? FilterSectionHeader)?.let {
                // The list object is cleared before the reference is dropped, so any other holder
                // of the same list also sees no selection.
                filterConfig?.selectedIndexList?.let {
                    it.clear()
                    filterConfig.selectedIndexList = null
                }
                // The same config object is marked expanded and attached to the header, so the
                // published model and the header share one instance. A null config leaves the
                // header's config null.
                it.data?.config = filterConfig?.apply {
                    isExpanded = true
                }
            }
            // Without this return, a non-null id would also fall through and reset every header.
            return
        }
        rootLevelSnippetsList.value?.forEach {
            if (it is FilterSectionHeader) {
                // A new object is built instead of mutating the old one, so any holder of the
                // previous config keeps its selection. Defaults apply when a field is missing: not
                // searchable, multi-select, 4 visible items, collapsed.
                val newConfig = SectionConfig(
                    searchable = it.data?.config?.isSearchable ?: false,
                    singleSelection = it.data?.config?.isSingleSelection ?: false,
                    visibleCount = it.data?.config?.visibleCount ?: 4,
                    isExpanded = it.data?.config?.isExpanded ?: false,
                    selectedIndexList = mutableListOf()
                )
                it.data?.config = newConfig
            }
        }
    }

    /**
     * This returns the first FilterSection with a matching id. It gives null when the root list is
     * unset or nothing matches, and a null id matches only a section whose id is null.
     */
    fun findSectionById(id: String?) =
        rootLevelSnippetsList.value?.find { it is FilterSection && it.id == id } as? FilterSection

    override fun onClickActionTriggered(actionItemData: ActionItemData?) {
        interactionListener.onClickActionTriggered(actionItemData)
    }

    override fun onCheckoutClicked(actionItemData: ActionItemData?) {
        interactionListener.onCheckoutClicked(actionItemData)
    }

    override fun onCheckboxStateChanged(actionItemData: ActionItemData?) {
        interactionListener.onCheckboxStateChanged(actionItemData)
    }

    override fun onCheckBox3Tapped(isChecked: Boolean, checkBoxData: ImageTextCheckBox3Data?) {
        interactionListener.onCheckBox3Tapped(isChecked, checkBoxData)
    }

    override fun onChangePaymentClicked(actionItemData: ActionItemData?) {
        interactionListener.onChangePaymentClicked(actionItemData)
    }

    override fun onCartItemSnippetType1StepperIncrement(actionItemData: ActionItemData?) {
        interactionListener.onCartItemSnippetType1StepperIncrement(actionItemData)
    }

    override fun onCartItemSnippetType1StepperDecrement(actionItemData: ActionItemData?) {
        interactionListener.onCartItemSnippetType1StepperDecrement(actionItemData)
    }

    override fun onCartItemSnippetType1ButtonClicked(actionItemData: ActionItemData?) {
        interactionListener.onCartItemSnippetType1ButtonClicked(actionItemData)
    }

    override fun onCartItemSnippetType1HorizontalImageClicked(actionItemData: ActionItemData?) {
        interactionListener.onCartItemSnippetType1HorizontalImageClicked(actionItemData)
    }

    override fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?) {
        interactionListener.onActionSnippetType3ButtonClick(actionItemData)
    }

    override fun onActionItem1Clicked(actionItemData: ActionItemData?) {
        interactionListener.onActionItem1Clicked(actionItemData)
    }

    override fun onActionItem2Clicked(actionItemData: ActionItemData?) {
        interactionListener.onActionItem2Clicked(actionItemData)
    }

    override fun onBGActionButtonClicked(actionItemData: ActionItemData?) {
        interactionListener.onBGActionButtonClicked(actionItemData)
    }

    override fun onEditButtonClick(actionItemData: ActionItemData?) {
        interactionListener.onEditButtonClick(actionItemData)
    }

    override fun onRefreshMediaRequested(actionItemData: ActionItemData?) {
        interactionListener.onRefreshMediaRequested(actionItemData)
    }

    override fun onFavInteracted(snippet: Any?, position: Int) {
        interactionListener.onFavInteracted(snippet, position)
    }

    override fun onAudioPillClick(data: LocationAudioData?) {
        interactionListener.onAudioPillClick(data)
    }

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        interactionListener.onCarouselGalleryItemClicked(item)
    }

    override fun onCarouselItemButtonClicked(actionItemData: ActionItemData?) {
        interactionListener.onCarouselItemButtonClicked(actionItemData)
    }

    override fun onCalculationItemClick(clicked: ZCalculationsSnippetDataType1?) {
        interactionListener.onCalculationItemClick(clicked)
    }
    override fun onCounterSnippetType1ButtonClicked(buttonData: ButtonData?) {
        interactionListener.onCounterSnippetType1ButtonClicked(buttonData)
    }

    override fun onCouponSnippetType1Clicked(couponData: CouponSnippetData?) {
        interactionListener.onCouponSnippetType1Clicked(couponData)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        interactionListener.onCollapsibleItemClicked(data)
    }

    override fun onErrorButtonClicked(buttonData: ButtonData?) {
        interactionListener.onErrorButtonClicked(buttonData)
    }

    override fun onBillBoardType1Clicked(position: Int, data: ViewPagerV2Data?) {
        interactionListener.onBillBoardType1Clicked(position, data)
    }

    override fun onBillBoardType1PageSelected(position: Int, data: ViewPagerV2Data?) {
        interactionListener.onBillBoardType1PageSelected(position, data)
    }

    override fun onButtonClicked(actionItemData: ActionItemData?, timerData: TimerSnippetDataType2?) {
        interactionListener.onButtonClicked(actionItemData, timerData)
    }

    override fun onCrystalSnippetType5ExpandCollapseClick(snippet: CrystalSnippetDataType5?, isExpandClick: Boolean?) {
        interactionListener.onCrystalSnippetType5ExpandCollapseClick(snippet, isExpandClick)
    }
    override fun onCrystalSnippetType9ButtonClicked(actionItemData: ActionItemData?) {
        interactionListener.onCrystalSnippetType9ButtonClicked(actionItemData)
    }

    override fun onCrystalSnippetType9Clicked(actionItemData: ActionItemData?) {
        interactionListener.onCrystalSnippetType9Clicked(actionItemData)
    }

    override fun onCrystalSnippetType9RatingClicked(position: Int, actionItemData: ActionItemData?) {
        interactionListener.onCrystalSnippetType9RatingClicked(position, actionItemData)
    }

    override fun onCrystalSnippetV2Type2Clicked(actionItemData: ActionItemData?) {
        interactionListener.onCrystalSnippetV2Type2Clicked(actionItemData)
    }

    override fun onCarouselType9ItemRatingClicked(position: Int, actionItemData: ActionItemData?) {
        interactionListener.onCarouselType9ItemRatingClicked(position, actionItemData)
    }

    override fun onAccordion8TitleButtonClicked(actionItemData: ActionItemData?) {
        interactionListener.onAccordion8TitleButtonClicked(actionItemData)
    }

    override fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?) {
        interactionListener.onAccordion8ExpandCollapseButtonClicked(isExpanded)
    }

    override fun onAccordion8RightButtonClicked(actionItemData: ActionItemData?) {
        interactionListener.onAccordion8RightButtonClicked(actionItemData)
    }

    override fun onAccordion8BottomButtonClicked(actionItemData: ActionItemData?) {
        interactionListener.onAccordion8BottomButtonClicked(actionItemData)
    }

    override fun onCrystalSnippetType5ImageExpanded(actionItemData: ActionItemData?) {
        interactionListener.onCrystalSnippetType5ImageExpanded(actionItemData)
    }

    override fun onCrystalSnippetType5Clicked(actionItemData: ActionItemData?) {
        interactionListener.onCrystalSnippetType5Clicked(actionItemData)
    }

    override fun onCopyTapped(actionItemData: ShareSnippetUiData?) {
        interactionListener.onCopyTapped(actionItemData)
    }

    override fun onCrystalSnippetV2Type2RightIconClick(actionItemData: ActionItemData?) {
        interactionListener.onCrystalSnippetV2Type2RightIconClick(actionItemData)
    }

    override fun onCarouselCloseIconClicked(actionItemData: ActionItemData?, carouselGalleryRvData: ZCarouselGalleryRvData?) {
        interactionListener.onCarouselCloseIconClicked(actionItemData, carouselGalleryRvData)
    }

    override fun onCarouselBottomRightTagClicked(
        actionItemData: ActionItemData?,
        carouselGalleryRvData: ZCarouselGalleryRvData?,
        uiTrackingData: UiTrackingData?
    ) {
        interactionListener.onCarouselBottomRightTagClicked(actionItemData, carouselGalleryRvData, uiTrackingData)
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        interactionListener.onCarouselGalleryViewed(data)
    }

    override fun onVideoDurationTracking(data: UiTrackingData?, videoPlayedDuration: Int, videoTotalDuration: Long?) {
        interactionListener.onVideoDurationTracking(data, videoPlayedDuration, videoTotalDuration)
    }

    override fun onExpandableFormSnippetType1Clicked(formData: ExpandableFormSnippetType1Data?) {
        interactionListener.onExpandableFormSnippetType1Clicked(formData)
    }

    override fun onExpandableFormSnippetType1RightButtonClicked(actionItemData: ActionItemData?) {
        interactionListener.onExpandableFormSnippetType1RightButtonClicked(actionItemData)
    }

    override fun onExpandableTextClicked(textData: ZTextSnippetType6Data?) {
        interactionListener.onExpandableTextClicked(textData)
    }

    override fun onCrystalSnippetType10ImageClicked(actionItemData: ActionItemData?) {
        interactionListener.onCrystalSnippetType10ImageClicked(actionItemData)
    }

    override fun onApplyPromoClicked(promoCardData: PromoCardData?) {
        interactionListener.onApplyPromoClicked(promoCardData)
    }

    override fun onCrystalHeaderBannerSnippetType1Clicked(actionItemData: ActionItemData?) {
        interactionListener.onCrystalHeaderBannerSnippetType1Clicked(actionItemData)
    }

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(actionItemData: ActionItemData?) {
        interactionListener.onCrystalHeaderBannerSnippetType1ButtonClicked(actionItemData)
    }

    override fun onCrystalHeaderBannerRightIconClicked(actionItemData: ActionItemData?) {
        interactionListener.onCrystalHeaderBannerRightIconClicked(actionItemData)
    }

    override fun onCrystalVideoSnippetType1Clicked(actionItemData: ActionItemData?) {
        interactionListener.onCrystalVideoSnippetType1Clicked(actionItemData)
    }

    override fun onAccordionSnippetType12ItemClicked(actionItemData: ActionItemData?) {
        interactionListener.onAccordionSnippetType12ItemClicked(actionItemData)
    }

    override fun onAccordionSnippetType1ExpandClicked(accordionData: AccordionSnippetDataType1?) {
        interactionListener.onAccordionSnippetType1ExpandClicked(accordionData)
    }

    override fun onCheckboxInstructionPillClicked(
        instructionsV4Data: InstructionsV4Data?,
        checkBoxData: ImageTextCheckBox3Data?,
        message: String?,
        actionContext: ActionContext?
    ) {
        interactionListener.onCheckboxInstructionPillClicked(instructionsV4Data, checkBoxData, message, actionContext)
    }

    override fun onAudioInstructionUpdated(
        isAudioState: Boolean,
        instructionsV4Data: InstructionsV4Data?,
        playingOrder: String?,
        playedOrder: String?,
        actionContext: ActionContext?
    ) {
        interactionListener.onAudioInstructionUpdated(isAudioState, instructionsV4Data, playingOrder, playedOrder, actionContext)
    }

    override fun onAudioPillCancelled(actionItemData: ActionItemData?) {
        interactionListener.onAudioPillCancelled(actionItemData)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        interactionListener.onCrystalSnippet1Clicked(data)
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        interactionListener.onBottomButtonClicked(data)
    }

    override fun onBottomContainerButtonClicked(actionItemData: ActionItemData?) {
        interactionListener.onBottomContainerButtonClicked(actionItemData)
    }

    override fun logAndPrintException(e: Exception?) {
        interactionListener.logAndPrintException(e)
    }

    override fun onErrorStateChanged(isErrorState: Boolean) {
        interactionListener.onErrorStateChanged(isErrorState)
    }

    override fun onCarouselTouch() {
        interactionListener.onCarouselTouch()
    }

    override fun onBottomButtonClickHandled(actionItemData: ActionItemData?) {
        interactionListener.onBottomButtonClickHandled(actionItemData)
    }

    override fun onDetailPageAnimationCompleted() {
        interactionListener.onDetailPageAnimationCompleted()
    }

    override fun onCrystalSnippet1RatingViewClicked(
        snippet: ActionItemData?,
        rating: CrystalSnippetDataType1?,
        position: Int
    ) {
        interactionListener.onCrystalSnippet1RatingViewClicked(snippet, rating, position)
    }

    /**
     * Player callbacks from the listener contract are deliberately ignored here and not forwarded.
     */
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands?) {}

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo?) {}

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}

    override fun onEvents(player: Player?, events: Player.Events?) {}

    override fun onCrystalSnippet1RatingStarBarClicked(
        clickAction: PostOrderReviewActionData?,
        rating: CrystalSnippetDataType1?,
        position: Int
    ) {
        interactionListener.onCrystalSnippet1RatingStarBarClicked(clickAction, rating, position)
    }

    override fun onCarouselGalleryItemActionButtonClicked(
        actionItemData: ActionItemData?,
        currentSnippetItem: SnippetItem?
    ) {
        interactionListener.onCarouselGalleryItemActionButtonClicked(actionItemData, currentSnippetItem)
    }

    override fun onCollectionsInteracted(snippet: Any?, position: Int) {
        interactionListener.onCollectionsInteracted(snippet, position)
    }

    /**
     * Subtitle cue updates are ignored, like the other player callbacks.
     */
    override fun onCues(cueGroup: CueGroup?) {}

    override fun onCustomCardEditTextFocusChanged(hasFocus: Boolean, tipPillData: ZTipPillViewData?, tipsData: TipsSnippetDataType3?) {
        interactionListener.onCustomCardEditTextFocusChanged(hasFocus, tipPillData, tipsData)
    }

    override fun onCustomCardTipAmountFocusChanged(hasFocus: Boolean, tipPillData: ZTipPillViewData?, tipsData: TipsSnippetDataType3?) {
        interactionListener.onCustomCardTipAmountFocusChanged(hasFocus, tipPillData, tipsData)
    }

    override fun onTooltipAnimationEnded(tooltipType: String) {
        interactionListener.onTooltipAnimationEnded(tooltipType)
    }

    override fun onTooltipClicked(tooltipType: String) {
        interactionListener.onTooltipClicked(tooltipType)
    }

    override fun onAddRatingSnippetType2BottomButtonClicked(actionItemData: ActionItemData?) {
        interactionListener.onAddRatingSnippetType2BottomButtonClicked(actionItemData)
    }

    override fun handleVideoDurationTracking(uiTrackingData: UiTrackingData?, videoPlayedDuration: Int, videoTotalDuration: Long?) {
        interactionListener.handleVideoDurationTracking(uiTrackingData, videoPlayedDuration, videoTotalDuration)
    }

    override fun onAddRattingSnippetType1RatingChanged(actionItemData: ActionItemData?, newRating: Int?, text: String?) {
        interactionListener.onAddRattingSnippetType1RatingChanged(actionItemData, newRating, text)
    }

    override fun onAddRattingSnippetType2RatingChanged(actionItemData: ActionItemData?, newRating: Int?) {
        interactionListener.onAddRattingSnippetType2RatingChanged(actionItemData, newRating)
    }

    /**
     * Rating submission is not handled in this screen and is not forwarded.
     */
    override fun onSubmitRatingClicked(submitData: SubmitData?) {

    }

    /**
     * A null answer leaves the decision to scroll to the caller's default.
     */
    override fun getShouldScrollToSubmitRating(): Boolean? {
        return null
    }

    override fun doesSubmitRatingRequestSucceed(succeed: Boolean?) {

    }

    override fun scrollToSubmitRating(position: Off) {

    }

    override fun onRentalsPickupDateClicked(data: ActionItemData?) {

    }

    override fun onRentalsPickUpTimeClicked(data: ActionItemData?) {

    }

    override fun onRentalsDropDateClicked(data: ActionItemData?) {

    }

    override fun onRentalsDropTimeClicked(data: ActionItemData?) {

    }

    override fun onRentalsRedirectEditDateTimeSheet(data: ActionItemData?) {

    }

    override fun onWheelerSectionPlaceClicked(
        data: ActionItemData?,
        imageTextType25SnippetDataItem: ImageTextType25SnippetData.ImageTextType25SnippetDataItem?
    ) {

    }

    override fun interactiveSnippetType1UpdatePauseState(previousValue: Boolean) {
        // The listener is always told the snippet is not paused.
        interactionListener.interactiveSnippetType1UpdatePauseState(false)
    }

    override fun interactiveSnippetType1AnimationEnd(data: ActionItemData?) {
        interactionListener.interactiveSnippetType1AnimationEnd(data)
    }

    override fun interactiveSnippetType1UpdateFallback(isFallback: Boolean) {
        interactionListener.interactiveSnippetType1UpdateFallback(isFallback)
    }

    override fun interactiveSnippetType1HeadRadioButtonClick() {
        interactionListener.interactiveSnippetType1HeadRadioButtonClick()
    }

    override fun interactiveSnippetType1TailRadioButtonClick() {
        interactionListener.interactiveSnippetType1TailRadioButtonClick()
    }

    override fun interactiveSnippetType1UpdateButtonState(newButtonState: String?) {
        interactionListener.interactiveSnippetType1UpdateButtonState(newButtonState)
    }

    override fun interactiveSnippetType1ButtonClick(
        snippetType: InteractiveSnippetDataType1?,
        buttonClickAction: String?,
        isPaymentClick: Boolean
    ) {
        interactionListener.interactiveSnippetType1ButtonClick(snippetType, buttonClickAction, isPaymentClick)
    }

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(newState: Boolean) {
        interactionListener.interactiveSnippetType1UpdateAnimationPlayedFlag(newState)
    }

    override fun onAnimationComplete(snippetId: String?) {
        interactionListener.onAnimationComplete(snippetId)
    }

    override fun onImageVideoSnippetType19ImageTap(data: ImageVideoSnippetType19Data?) {

    }

    /**
     * Selecting an item toggles its position in the section's selected index list: a second tap on
     * the same item deselects it. Sections that are not FilterSection are ignored.
     */
    override fun onItemSelected(section: Section, item: Item) {
        if (section is FilterSection) {
            val sectionData = section.sectionData?.apply {
                // The toggle changes the existing list in place. If the config or list is null, or
                // the item has no position, nothing is toggled, but the section is still
                // republished.
                sectionConfig?.selectedIndexList?.apply {
                    item.position?.let {
                        // A selected list holding [1, 3] becomes [1, 3, 2] after tapping position
                        // 2. Tapping 3 afterwards gives [1, 2].
                        if (it in this) this.remove(it) else add(it)
                    }
                }
            }

            updateSection(section.id, sectionData)
        }
    }

    /**
     * This builds a new list rather than editing the old one, so the LiveData emits and observers
     * get a fresh list. Order is kept, and every FilterSection with this id is replaced by a copy
     * carrying the new data.
     */
    private fun updateSection(id: String?, sectionData: SectionData) {
        rootLevelSnippetsList.value = rootLevelSnippetsList.value?.mapIndexed { index, wrapper ->
            if (wrapper is FilterSection && wrapper.id == id) {
                // The copy makes the changed entry a different object from the previous one, while
                // its sectionData is the same instance that was mutated.
                wrapper.copy(sectionData = sectionData)
            } else {
                wrapper
            }
        }
    }

    override fun onSectionExpanded(section: Section?) {

    }

    override fun onSectionCollapsed(section: Section?) {

    }

    override fun onResetFiltersClicked() {

    }

    override fun onThreeDotClicked(section: Section?) {

    }

    /**
     * A null answer means no preference is given here, and the outer listener is not asked.
     */
    override fun doesPage3DsBugFixEnabled(): Boolean? {
        return null
    }

    /**
     * This query is forwarded, but the matching setter below does nothing, so the outer listener's
     * answer only changes if something else updates it.
     */
    override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean {
        return interactionListener.hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation()
    }

    override fun setHasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(hasShown: Boolean) {

    }

    override fun getShouldScrollToTakeNextOrder(): Boolean? {
        return null
    }

    override fun doesTakeNextOrderRequestSucceed(succeed: Boolean?) {

    }

    override fun scrollToTakeNextOrder(position: Off) {

    }

    override fun doesPage3DsBugFixEnabled(flag: Boolean): Boolean? {
        return null
    }

    /**
     * The radio button permission checks are delegated so the outer screen decides whether a new
     * selection is allowed.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(isRadioButtonClicked: Boolean): Boolean {
        return interactionListener.isRadioButtonSnippet3NewSelectedValueAllowed(isRadioButtonClicked)
    }

    override fun isRadioButtonSnippet4NewSelectedValueAllowed(isRadioButtonClicked: Boolean): Boolean {
        return interactionListener.isRadioButtonSnippet4NewSelectedValueAllowed(isRadioButtonClicked)
    }

    override fun onDropdownItemClicked(dropdownType2: FormFieldDataType2?, dropDownActionData: ActionItemData?) {
        interactionListener.onDropdownItemClicked(dropdownType2, dropDownActionData)
    }

    override fun bookmarkUpdated(snippet: Any?, position: Int) {

    }

    override fun incrementMediaRequestCount() {
        interactionListener.incrementMediaRequestCount()
    }

    /**
     * No relay is supplied, so callers get null instead of a stream to subscribe to.
     */
    override fun fetchSubjectRelay(): PublishRelay<FetchDataAPI>? {
        return null
    }

    override fun saveTipSnippetUpdated(data: TemporaryBannersData?) {

    }

    override fun pureVegFleetSnippetUpdated(data: TemporaryBannersData?) {

    }

    /**
     * Tab changes are ignored by this view model.
     */
    override fun onTabSelected(tabId: String?) {

    }

    override fun haveShownSaveTipCheckboxAnimation(): Boolean {
        return interactionListener.haveShownSaveTipCheckboxAnimation()
    }

    override fun haveShownPureVegFleetCheckboxAnimation(): Boolean {
        return interactionListener.haveShownPureVegFleetCheckboxAnimation()
    }

    override fun onVideoSnippetType1ImageClicked(videoSnippetType1Data: VideoSnippet1Data) {

    }

    override fun handleV4Type2SnippetClick(actionData: ActionItemData?) {
        interactionListener.handleV4Type2SnippetClick(actionData)
    }

    override fun handleV341PillsClickAction(actionData: ActionItemData?) {
        interactionListener.handleV341PillsClickAction(actionData)
    }

    override fun removeZStepperSnippetType1SectionId(id: String?) {

    }

    override fun addZStepperSnippetType1SectionId(id: String?) {

    }

    override fun pauseP3DSWidgetDisplayAfter(delayMillis: Long) {

    }

    override fun updateMaxActionsAllowed(maxActionsAllowed: Int) {

    }

    override fun startHandlerButtonOnClick(handlerButtonDelayMillis: Int) {

    }

    override fun updateHandlerButtonActionDelayed(delayed: Boolean) {

    }

    override fun onPureVegVeg(data: PureVegModeToggleData?) {

    }

    override fun onPureVegNonVeg(data: PureVegModeToggleData?) {

    }

    override fun onImageTextSnippetTypeV2Type2ActionData(actionData: ActionItemData) {

    }

    override fun crystalSnippetType11Clicked(actionItemData: ActionItemData?) {

    }

    override fun handleV2ImageTextSnippetType69Interaction(v2ImageTextType69SnippetData: V2ImageTextSnippetDataType69?) {
        interactionListener.handleV2ImageTextSnippetType69Interaction(v2ImageTextType69SnippetData)
    }

    override fun handleV2ImageTextSnippetType77Interaction(v2ImageTextType77SnippetData: V2ImageTextSnippetType77Data?) {
        interactionListener.handleV2ImageTextSnippetType77Interaction(v2ImageTextType77SnippetData)
    }

    override fun handleZV2ImageTextSnippetType27ViewClick(actionItemData: ActionItemData?, v2SnippetData: ZV2ImageTextSnippetDataType27?) {
        interactionListener.handleZV2ImageTextSnippetType27ViewClick(actionItemData, v2SnippetData)
    }

    override fun onPayListener(actionItemData: ActionItemData?, pos: Int) {

    }

    override fun onPreviewClicked(actionItemData: ActionItemData?) {

    }

    override fun onResetClicked(actionItemData: ActionItemData?) {

    }

    override fun onWalletClicked(actionItemData: ActionItemData?) {

    }

    /**
     * Like the other scroll queries, this returns null and never consults the outer listener.
     */
    override fun getShouldScrollToPaymentSection(): Boolean? {
        return null
    }

    override fun doesPaymentSectionRequestSucceed(succeed: Boolean?) {

    }

    override fun scrollToPaymentSection(position: Off) {

    }

}
