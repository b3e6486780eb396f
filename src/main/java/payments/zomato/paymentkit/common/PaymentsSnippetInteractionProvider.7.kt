package payments.zomato.paymentkit.common

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1RadioItemData
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterDataType7
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetUiData
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerEventData
import com.zomato.ui.lib.utils.SnippetTypeAggregate
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5View

// Default, empty handlers for snippet taps, clicks, focus changes and tracking events.
interface PaymentsSnippetInteractionProvider:SnippetTypeAggregate,
PaymentSnippetType1View.PaymentSnippetType1Interaction,
PaymentSnippetType2View.PaymentSnippetType2Interaction,
PaymentSnippetType3View.PaymentSnippetType3Interaction,
    PaymentSnippetType4View.PaymentSnippetType4Interaction,
PaymentSnippetType5View.PaymentSnippetType5Interaction{

    fun handleV341PillsClickAction(data: ActionItemData?){}

    fun handleMastHeadScratchCardClickEvent(data: ActionItemData?, type: MastHeadScratchCardDataType1?){}

    fun onButtonShimmerAnimationPlayed(index: Int) {}

    fun onErrorButtonClicked(buttonData: ButtonData) {}

    fun onErrorStateChanged(isError: Boolean) {}


    fun handleV4Type2SnippetClick(data: ActionItemData?) {}

    fun handleClickAction(clickAction: ActionItemData) {}

    override fun handleResCardType3ClickActions(data: ActionItemData?){}

    fun onHorizontalRVItemInteraction(text: String?, horizontalRvData: ItemListProvider?) {}

    /**
     * The default does nothing, so any media request count stays unchanged unless an implementer
     * overrides this.
     */
    override fun incrementMediaRequestCount() {}

    /**
     * Both arguments are nullable, so a scroll event may arrive with no tracking data or no pager
     * event; an override should expect either to be missing.
     */
    fun handleScrollEventTracking(
        uiTrackingData: UiTrackingData?,
        viewPagerEventData: ViewPagerEventData?
    ) {}

    override fun onImageTextSnippetType11Click(type: ImageTextSnippetDataType11?) {}

    override fun onButtonClicked(data: ActionItemData?, type: TimerSnippetDataType2?) {}

    fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {}

    fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {}

    fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {}

    fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {}

    fun handleImageTextType14V2Clickaction(data: ActionItemData?){}

    fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data?) {}

    fun onExpandableFormSnippetType1RightButtonClicked(data: ActionItemData?) {}

    /**
     * The default swallows the exception silently; only an implementer that overrides this will
     * log or report it.
     */
    fun logAndPrintException(e: Exception) {}

    /**
     * The root view and the text box are passed alongside the focus flag so an override can scroll
     * or resize around the focused field.
     */
    fun onFormFieldType2TextboxEditTextFocusChange(
        root: View,
        textboxView: TextBoxSnippet,
        hasFocus: Boolean
    ) {
    }

    fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {}

    fun handleMultilineTextSnippetType4ClickAction(data: ActionItemData?) {}

    fun onHorizontalRailImpression(horizontalRvData: ItemListProvider, view: View?) {}

    fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {}

    fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {}

    /**
     * The event name and action context are nullable, so tracking in an override has to allow for
     * either being absent.
     */
    fun onCheckboxInstructionPillClicked(
        data: DeliveryInstructionsV2Data?,
        checkBoxData: ImageTextCheckBox3Data?,
        eventName: String?,
        actionContext: ActionContext?
    ) {}

    fun onBottomButtonClicked(
        data: DeliveryInstructionsV2Data?,
        eventName: String?,
        actionContext: ActionContext?
    ) {}

    fun onAudioPillCancelled(data: ActionItemData?) {}

    fun onHeaderType4Clicked(header: SnippetHeaderType4DataV2?) {}

    fun onCheckboxClick(data: DeliveryInstructionsV2Data?) {}

    fun onAudioPillClick(data: LocationAudioData?) {}

    fun onBottomButtonClickHandled(data: ActionItemData?) {}

    /**
     * isChecked is the only non-null argument, so an override may receive an update with no
     * instruction data or tracking names.
     */
    fun onAudioInstructionUpdated(
        isChecked: Boolean,
        data: InstructionsV4Data?,
        trackingCheckboxName: String?,
        clickName: String?,
        actionContext: ActionContext?
    ) {
    }

    fun onCouponSnippetType1Clicked(data: CouponSnippetData?) {}

    fun onCheckoutClicked(data: ActionItemData?) {}

    fun onChangePaymentClicked(data: ActionItemData?) {}

    fun handleDropdownClick(addressDropDownData: ActionItemData?) {}

    fun onCartItemSnippetType1Clicked(data: ActionItemData?) {}

    fun onCartItemSnippetType1HorizontalImageClicked(data: ActionItemData?) {}

    fun onCartItemSnippetType1ButtonClicked(data: ActionItemData?) {}

    fun onCartItemSnippetType1StepperIncrement(data: ActionItemData?) {}

    fun onCartItemSnippetType1StepperDecrement(data: ActionItemData?) {}

    /**
     * The view is typed as Any? and the interaction is a plain Int, so an implementer must check
     * the runtime type and interpret the code itself.
     */
    fun onFavInteracted(view: Any?, interactionType: Int) {}

    /**
     * Returning false means "not shown yet", so by default the checkbox animation is treated as
     * still pending each time this is asked; an implementer that tracks it should return true once
     * played.
     */
    fun haveShownPureVegFleetCheckboxAnimation(): Boolean = false

    /**
     * Same contract as the pure-veg check: false by default, so without an override the save-tip
     * animation is never recorded as having been shown.
     */
    fun haveShownSaveTipCheckboxAnimation(): Boolean = false

    /**
     * False by default; an implementer must persist its own flag to stop the size-change animation
     * from being treated as unplayed on every query.
     */
    fun hasShownCheckBoxBottomContainerSizeChangeAnimation(): Boolean = false

    /**
     * Overrides the aggregate's handler with the same untyped view and Int code as
     * onFavInteracted; both default to doing nothing.
     */
    override fun onCollectionsInteracted(view: Any?, interactionType: Int) {}

    fun onCustomCardTipAmountFocusChanged(
        isFocused: Boolean,
        zTipPillViewData: ZTipPillViewData?,
        tipData: TipsSnippetDataType3?
    ) {
    }

    fun onCustomCardEditTextFocusChanged(
        isFocused: Boolean,
        zTipPillViewData: ZTipPillViewData?,
        tipData: TipsSnippetDataType3?
    ) {
    }

    /**
     * Defaults to false like the other animation checks, so the bottom checkbox animation counts
     * as not yet shown unless overridden.
     */
    fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean = false

    /**
     * The checked state is passed separately from the checkbox data, so an override should not
     * rely on the data object already holding the new state.
     */
    fun onCheckBox3Tapped(isChecked: Boolean, checkboxData: ImageTextCheckBox3Data?) {
    }

    fun onCopyTapped(copyData: ShareSnippetUiData?) {}

    /**
     * Duration is nullable, so a tracking event may carry no measured time; the meaning of
     * actionType is left to the implementer.
     */
    fun handleVideoDurationTracking(
        snippetTrackingData: UiTrackingData?,
        actionType: Int,
        duration: Long?
    ) {
    }

    fun onAnimationComplete(animationId: String?) {}

    /**
     * Every handler in this interface has an empty body, so snippet views can call any of them and
     * implementers override only the events they act on.
     */
    override fun onDropdownItemClicked(data: FormFieldDataType2?, spinnerClickData: ActionItemData?) {
        // no-op
    }

    // crystal offer snippet listener

    fun onCrystalOfferSnippetButtonTapped(
        data: CrystalOfferSnippetData?,
        clickAction: ActionItemData
    ) {
        // no-op
    }

    fun onExpandCollapseTriggered(type: CrystalOfferSnippetData?) {}

    fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {}

    /**
     * clickAction is non-null here, unlike most click handlers in this interface, so callers must
     * always supply an action.
     */
    fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData) {}

    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {}

    /**
     * The open modifier is redundant inside an interface, since interface members are already
     * open, and adding it does not change how they are overridden.
     */
    open fun onCrystalSnippetType5Clicked(actionItemData: ActionItemData?) {}

    /**
     * isExpanded is a nullable Boolean, so an implementer has to decide how to treat an unknown
     * state rather than assume expanded or collapsed.
     */
    open fun onCrystalSnippetType5ExpandCollapseClick(
        crystalSnippetDataType5: CrystalSnippetDataType5?,
        isExpanded: Boolean?
    ) {
    }

    /**
     * Takes a non-null action, unlike the nullable argument of onCrystalSnippetType5Clicked.
     */
    open fun onCrystalSnippetType5ImageExpanded(actionItemData: ActionItemData) {}

    fun onFilterType1Clicked(filterSnippetItemData: FilterDataType1?) {

    }

    fun onFilterType1RadioBoxClicked(itemData: FilterType1RadioItemData?, label: String?) {

    }

    fun onFilterType1RightButtonClicked(actionItemData: ActionItemData?) {

    }

    fun handlePreSelectedRadioButtonSnippet7(data:RadioButtonType7Data?){

    }

    /**
     * The rating arrives as a non-null Int while the click action may be null, so a rating can be
     * reported without any action to run.
     */
    fun onCrystalSnippetType9RatingClicked(rating: Int, clickAction: ActionItemData?) {

    }

    fun onCrystalSnippetType9ButtonClicked(clickAction: ActionItemData?) {

    }

    fun onCrystalSnippetType9Clicked(clickAction: ActionItemData?) {

    }

    /**
     * isExpanded may be null, as in the crystal type 5 expand/collapse callback.
     */
    fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?) {

    }

    fun onAccordion8RightButtonClicked(actionItemData: ActionItemData?) {

    }

    fun onAccordion8BottomButtonClicked(actionItemData: ActionItemData?) {

    }

    fun onAccordion8TitleButtonClicked(actionItemData: ActionItemData?) {

    }

    fun handleMastHeadClickAction(data: ActionItemData?) {

    }

    fun onAccordionSnippetType12ItemClicked(clickAction: ActionItemData?) {}

    fun handleAccordionSnippetType7Tap(data: AccordionSnippetDataType7?) {}

    fun handleKeyboardBackPressed(formField: FormField) {}

    fun handleSelectionConfig(data: V2ImageTextSnippetType67Data?) {}

    fun handleSoundStateChanged(isMuted: Boolean, data: MastHeadVideoSnippetDataType1?) {}

    fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {}

    fun onActionItem1Clicked(data: ActionItemData?) {}

    fun onActionItem2Clicked(data: ActionItemData?) {}

    /**
     * Rating and text are both nullable here, unlike the type 9 rating, so an override must handle
     * a change with no value.
     */
    fun onAddRattingSnippetType1RatingChanged(data: ActionItemData?, rating: Int?, text: String?) {}

    /**
     * As with type 1, the rating may be null.
     */
    fun onAddRattingSnippetType2RatingChanged(data: ActionItemData?, rating: Int?) {}

    fun onBGActionButtonClicked(data: ActionItemData?) {}

    fun onBottomContainerButtonClicked(data: ActionItemData?) {}

    fun onCarouselBottomRightTagClicked(
        data: ActionItemData?,
        galleryData: ZCarouselGalleryRvData?,
        trackingData: UiTrackingData?
    ) {
    }

    fun onCarouselCloseIconClicked(data: ActionItemData?, galleryData: ZCarouselGalleryRvData?) {}

    fun onCarouselGalleryItemActionButtonClicked(data: ActionItemData?, item: SnippetItem?) {}

    /**
     * The gallery item is non-null, while the other carousel callbacks accept null data.
     */
    fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {}

    fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {}

    fun onCarouselItemButtonClicked(data: ActionItemData?) {}

    fun onCarouselTouch() {}

    fun onCarouselType9ItemRatingClicked(rating: Int, data: ActionItemData?) {}

    fun onClickActionTriggered(data: ActionItemData?) {}

    fun onComplete() {}

    fun onCrystalHeaderBannerRightIconClicked(data: ActionItemData?) {}

    fun onCrystalHeaderBannerSnippetType1ButtonClicked(data: ActionItemData?) {}

    fun onCrystalHeaderBannerSnippetType1Clicked(data: ActionItemData?) {}

    fun onCrystalSnippetType10ImageClicked(data: ActionItemData?) {}

    fun onCrystalSnippetV2Type2Clicked(data: ActionItemData?) {}

    fun onCrystalSnippetV2Type2RightIconClick(data: ActionItemData?) {}

    fun onCrystalVideoSnippetType1Clicked(data: ActionItemData?) {}

    fun onFeedbackButtonClicked(data: ActionItemData?, rating: Int?) {}

    fun onFilterSnippetItemClicked(data: FilterBaseData?) {}

    /**
     * The checked flag is passed separately from the filter data, as in onCheckBox3Tapped.
     */
    fun onFilterType7CheckBoxChanged(isChecked: Boolean, data: FilterDataType7?) {}

    fun onFirstButtonClicked(data: CrystalSnippetDataType2) {}

    fun onFormFieldType3SnippetInteracted(data: FormFieldDataType3?) {}

}
