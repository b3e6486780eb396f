package payments.zomato.paymentkit.common

import android.view.View
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionResultListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type1.AccordionSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownData
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1RadioItemData
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterDataType7
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type77.V2ImageTextSnippetType77Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetUiData
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerEventData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerV2Data
import com.zomato.ui.lib.utils.SnippetTypeAggregate
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5View

/**
 * Aggregates every snippet interaction callback the payments pages need into one contract, so a
 * single implementer can be passed to any of the payment snippet views and to the shared snippet
 * renderers. Because it extends SnippetTypeAggregate and the five payment snippet interaction
 * interfaces, an implementer must satisfy all of them at once; adding a member to any parent
 * forces every implementer to change too.
 */
interface PaymentsSnippetInteractionProvider :
    SnippetTypeAggregate,
    PaymentSnippetType1View.PaymentSnippetType1Interaction,
    PaymentSnippetType2View.PaymentSnippetType2Interaction,
    PaymentSnippetType3View.PaymentSnippetType3Interaction,
    PaymentSnippetType4View.PaymentSnippetType4Interaction,
    PaymentSnippetType5View.PaymentSnippetType5Interaction {
    // Snippet Type interaction Listener Implementations
    override fun onBottomButtonClicked(position: Int?, text: String, actionItemData: ActionItemData?)
    /**
     * Members marked override redeclare a member already inherited from a parent interface, so
     * removing one here leaves the inherited declaration in force. Members without override are
     * declared only by this interface and are extra obligations on every implementer.
     */
    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?)
    override fun onCheckboxStateChanged(actionItemData: ActionItemData?)
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?)
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1?)
    /**
     * Declared here rather than inherited, and overloads the inherited onBottomButtonClicked
     * variants. With a null first argument the call resolves by the remaining parameters, so
     * callers passing null should keep the text and actionContext arguments so that this overload
     * is chosen.
     */
    fun onBottomButtonClicked(data: DeliveryInstructionsV2Data?, text: String?, actionContext: ActionContext?)
    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1?)
    /**
     * The rating arrives as a non-null Int separately from the nullable data, so implementers
     * receive a rating even when the snippet data is absent.
     */
    override fun onCrystalSnippet1RatingViewClicked(actionItemData: ActionItemData?, data: CrystalSnippetDataType1?, rating: Int)
    override fun onCrystalSnippet1RatingStarBarClicked(reviewData: PostOrderReviewActionData?, data: CrystalSnippetDataType1?, rating: Int)
    override fun onCrystalSnippetType5Clicked(actionItemData: ActionItemData?)
    override fun onCrystalSnippetType5ExpandCollapseClick(data: CrystalSnippetDataType5?, isExpanded: Boolean?)
    override fun onCrystalSnippetType5ImageExpanded(actionItemData: ActionItemData?)
    override fun onCrystalVideoSnippetType1Clicked(actionItemData: ActionItemData?)
    override fun onCrystalSnippetType9Clicked(actionItemData: ActionItemData?)
    override fun onCrystalSnippetType9ButtonClicked(actionItemData: ActionItemData?)
    override fun onCrystalSnippetType9RatingClicked(rating: Int, actionItemData: ActionItemData?)
    override fun onCrystalSnippetType10ImageClicked(actionItemData: ActionItemData?)
    override fun onChangePaymentClicked(actionItemData: ActionItemData?)
    override fun onCheckoutClicked(actionItemData: ActionItemData?)
    override fun onActionItemClicked(actionItemData: ActionItemData?, isEnabled: Boolean)
    override fun onActionSnippetType3ButtonClick(actionItemData: ActionItemData?)
    override fun onCrystalSnippetV2Type2Clicked(actionItemData: ActionItemData?)
    override fun onCrystalSnippetV2Type2RightIconClick(actionItemData: ActionItemData?)
    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(actionItemData: ActionItemData?)
    override fun onCrystalHeaderBannerSnippetType1Clicked(actionItemData: ActionItemData?)
    override fun onCrystalHeaderBannerRightIconClicked(actionItemData: ActionItemData?)
    override fun onAddRatingSnippetType2BottomButtonClicked(actionItemData: ActionItemData?)
    override fun onAddRattingSnippetType1RatingChanged(actionItemData: ActionItemData?, rating: Int?, text: String?)
    override fun onActionItem1Clicked(actionItemData: ActionItemData?)
    override fun onCarouselCloseIconClicked(actionItemData: ActionItemData?, data: ZCarouselGalleryRvData?)
    override fun onCarouselBottomRightTagClicked(actionItemData: ActionItemData?, data: ZCarouselGalleryRvData?, trackingData: UiTrackingData?)
    override fun onCarouselTouch()
    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?)
    override fun onCarouselItemButtonClicked(actionItemData: ActionItemData?)
    override fun onCarouselType9ItemRatingClicked(rating: Int, actionItemData: ActionItemData?)
    override fun onCarouselGalleryItemClicked(data: ZCarouselGalleryRvDataItem?)
    override fun onCarouselGalleryItemActionButtonClicked(actionItemData: ActionItemData?, item: SnippetItem?)
    override fun onActionItem2Clicked(actionItemData: ActionItemData?)
    override fun onBottomButtonClickHandled(actionItemData: ActionItemData?)
    override fun onClickActionTriggered(actionItemData: ActionItemData?)
    override fun onAddRattingSnippetType2RatingChanged(actionItemData: ActionItemData?, rating: Int?)
    override fun onFeedbackButtonClicked(actionItemData: ActionItemData?, rating: Int?)
    override fun onBottomButtonClicked(data: SectionHeaderVR.SectionHeaderItem?)
    override fun onCartItemSnippetType1ButtonClicked(actionItemData: ActionItemData?)
    override fun onCartItemSnippetType1HorizontalImageClicked(actionItemData: ActionItemData?)
    override fun onCartItemSnippetType1StepperIncrement(actionItemData: ActionItemData?)
    override fun onCartItemSnippetType1StepperDecrement(actionItemData: ActionItemData?)
    override fun onAnimationComplete(animationId: String?)
    override fun onCounterSnippetType1ButtonClicked(buttonData: ButtonData?)
    override fun onErrorButtonClicked(buttonData: ButtonData?)
    override fun onBGActionButtonClicked(actionItemData: ActionItemData?)
    override fun onCalculationItemClick(data: ZCalculationsSnippetDataType1?)
    override fun onRequestPaymentAssistanceButtonClicked(actionItemData: ActionItemData?)
    override fun onCheckBox3Tapped(isChecked: Boolean, data: ImageTextCheckBox3Data?)
    /**
     * Not an override, so only implementers of this interface receive it; it sits beside the
     * inherited cart item button, image and stepper callbacks.
     */
    fun onCartItemSnippetType1Clicked(actionItemData: ActionItemData?)
    override fun onCopyTapped(data: ShareSnippetUiData?)
    override fun onDetailPageAnimationCompleted()
    override fun onCouponSnippetType1Clicked(data: CouponSnippetData?)
    override fun onEditButtonClick(actionItemData: ActionItemData?)
    override fun onFilterType1RadioBoxClicked(data: FilterType1RadioItemData?, text: String?)
    override fun onFilterType7CheckBoxChanged(isChecked: Boolean, data: FilterDataType7?)
    override fun onBillBoardType1Clicked(position: Int, data: ViewPagerV2Data?)
    override fun onBillBoardType1PageSelected(position: Int, data: ViewPagerV2Data?)
    override fun onFormFieldType3SnippetInteracted(data: FormFieldDataType3?)
    override fun onFormActionButtonClicked(data: ZFormSnippetDataType1, text: CharSequence?, view: View)
    override fun onCollectionsInteracted(item: Any?, position: Int)
    override fun onFavInteracted(item: Any?, position: Int)
    override fun onFormFieldType2FocusClear(isFocused: Boolean)
    override fun onFormFieldType2PhoneNumberEditTextFocusChange(isFocused: Boolean)
    override fun onFormFieldType2TextboxEditTextFocusChange(view: View?, textBox: TextBoxSnippet?, isFocused: Boolean)
    override fun onSubtextLinkClicked(actionItemData: ActionItemData?, isSelected: Boolean?)
    override fun onImageClicked(actionItemData: ActionItemData?, isSelected: Boolean?)
    override fun onDropdownItemClicked(data: FormFieldDataType2?, actionItemData: ActionItemData?)
    override fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data?)
    override fun onExpandableFormSnippetType1RightButtonClicked(actionItemData: ActionItemData?)
    override fun onBottomContainerButtonClicked(actionItemData: ActionItemData?)
    override fun onFooterType3Clicked(actionItemData: ActionItemData?)
    override fun onFirstButtonClicked(data: CrystalSnippetDataType2?)
    override fun handleFormField(formField: FormField?)
    override fun handleKeyboardBackPressed(formField: FormField?)
    override fun onFilterType1Clicked(data: FilterDataType1?)
    override fun onFilterSnippetItemClicked(data: FilterBaseData?)
    override fun onFilterType1RightButtonClicked(actionItemData: ActionItemData?)
    /**
     * Parameter names here do not follow their types: adapterPosition is typed SnippetResponseData
     * and snippetResponseData is typed Int. Go by the types when implementing, since Kotlin binds
     * overrides by position and type, not by name.
     */
    override fun onInfoIconClick(adapterPosition: SnippetResponseData?, snippetResponseData: Int?)
    /**
     * adapterPosition carries SnippetResponseData and data carries the player state; the names do
     * not match the types.
     */
    override fun onYouTubePlayerReady(adapterPosition: SnippetResponseData?, player: YouTubePlayer?, data: PlayerConstants.PlayerState?)
    override fun onRadioButtonSnippetSelected(data: RadioButtonSnippetData?)
    override fun onAccordion8RightButtonClicked(actionItemData: ActionItemData?)
    override fun onAccordion8BottomButtonClicked(actionItemData: ActionItemData?)
    override fun onAccordion8TitleButtonClicked(actionItemData: ActionItemData?)
    override fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?)
    override fun onAccordionSnippetType1ExpandClicked(data: AccordionSnippetDataType1?)
    override fun onAccordionSnippetType12ItemClicked(actionItemData: ActionItemData?)
    /**
     * adapterPosition is typed SnippetResponseData, not a position index.
     */
    override fun onStateChanged(adapterPosition: SnippetResponseData?, state: LocationTrackerState?)
    /**
     * Overloaded with the next declaration; the two differ only by parameter types
     * (SnippetResponseData and Int against ActionItemData and Boolean), so calls with both
     * arguments null would be ambiguous.
     */
    override fun onRightIconClicked(adapterPosition: SnippetResponseData?, iconData: Int?)
    override fun onRightIconClicked(actionItemData: ActionItemData?, iconData: Boolean?)
    override fun onFormFieldType2SnippetInteracted(data: FormFieldDataType2?, actionItemData: ActionItemData?, items: List<*>?)
    override fun onInfoIconClicked(data: ImageTextSnippetDataType26?)
    override fun onToggleTipBox(data: LocationCheckboxTipBoxData?, isDisplayed: Boolean?)
    override fun onPetDeliveryToggled(data: SnippetTypeSpacingConfigurator?, isEnabled: Boolean?)
    override fun onLocationUpdated(actionItemData: ActionItemData?, data: DeliveryInstructionsV2Data?)
    override fun onOpenPermissionSettings()
    override fun onState3ButtonClicked(diningHelpTag: String?)
    /**
     * Parameter names and types are mismatched: selected is a RvScanBarcodeCustomOption, tagData a
     * Boolean and isSelected a TagData. Implement by type.
     */
    override fun onTagOptionSelectedUnSelected(tagOption: RvScanBarcodeCustomOption?, selected: RvScanBarcodeCustomOption?, tagData: Boolean?, isSelected: TagData?)
    override fun onMoreOptionCLick(actionItemData: ActionItemData?)
    override fun onTabSelected(position: Int)
    override fun onTicketDetailsInteracted(adapterPosition: Any?, tab: Int)
    override fun onHostSearchItemAction(data: HostSearchTagsData, itemData: HostData)
    override fun onPropertyClick(data: HostData)
    override fun onTemplateSelectionButtonClicked(actionItemData: ActionItemData?)
    /**
     * Overloads the two-argument onImageClicked above; a call with a single argument always
     * resolves here.
     */
    override fun onImageClicked(actionData: ActionItemData?)
    override fun onRadioButtonItemSelected(data: RadioButtonData, selected: RadioButtonData, tapped: RadioButtonItemLabelSnippetData)

    // Accordion Snippet listeners
    override fun handleAccordionSnippetType7Tap(data: AccordionSnippetDataType7)
    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3)
    override fun handleAccordionSnippetType15Tap(data: AccordionSnippetDataType15)
    override fun handleAccordionSnippetType15RightButtonTap(data: AccordionSnippetDataType15)
    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5)

    // Other Listeners
    override fun fetchOptionsData(dropdownData: DropdownData?, dropdownLayoutData: ZDropdownLayoutData?, text: String?)
    override fun cancelFetchOptionsData(apiCallActionData: ApiCallActionData?)
    /**
     * Nullable return lets an implementer return null instead of a throttle interval.
     */
    override fun getThrottledClickInterval(): Long?

    override fun logAndPrintException(exception: Exception)

    /**
     * Takes a non-null ActionItemData, unlike handleClickAction below, so callers must resolve
     * nulls before calling.
     */
    override fun handleButtonClickInteraction(actionItemData: ActionItemData)
    override fun handleClickAction(actionItemData: ActionItemData?)
    override fun handleClickActionEvent(
        actionItemData: ActionItemData?,
        snippetClickHandlerData: SnippetClickHandlerData?,
        actionContext: ActionContext?,
        actionResultListener: ActionResultListener?,
        snippetInteractionListener: SnippetInteractionListener?,
        view: View?,
    )
    override fun handleDropdownClick(actionItemData: ActionItemData?)
    override fun handleMultilineTextSnippetType4ClickAction(actionItemData: ActionItemData?)
    override fun changeZInputType4BottomButtonState(isEnabled: Boolean)

    // ImageTextSnippetDataType18
    override fun onImageTextSnippet18RightIconClicked(actionItemData: ActionItemData?)
    override fun onImageTextSnippet18EditButtonClicked(actionItemData: ActionItemData?)

    // ImageSnippetType13
    override fun OnImageTextSnippetClicked13(imageTextSnippetData: ImageTextSnippetDataType13?)
    override fun OnImageTextSnippet13RightIconClicked(actionItemData: ActionItemData?)

    // ResTopHeaderSnippet
    override fun handleSoundStateChanged(isMuted: Boolean, data: ResTopHeaderData?)

    /**
     * Declared without a snippet data argument, so the count it maintains cannot tell which
     * snippet made the request.
     */
    override fun incrementMediaRequestCount()

    // Rating Components Listeners
    override fun onRatingSnippetType1Interaction(data: RatingSnippetType1Data?, interactionType: String?)
    override fun onRatingSnippetType5Interaction(data: RatingSnippetType5Data?, isSelected: Boolean?)
    /**
     * Overloads the RatingSnippetType5Data variant above; passing null for the first argument is
     * ambiguous between the two and needs a typed null.
     */
    override fun onRatingSnippetType5Interaction(actionItemData: ActionItemData?, isSelected: Boolean?)
    override fun onRatingSnippetType21ConfigChangeApplied(config: RatingConfigDataType21?)
    override fun onRatingSnippetType24ItemClick(item: RatingSnippetType24Item?)
    override fun onRatingSnippetType25BottomButtonClicked(item: RatingSnippetType25BottomButtonData?)
    override fun onRatingSnippetType25Interaction(item: RatingSnippetType25Item?)

    // Text Box Listeners
    override fun onFocusChange(isFocused: Boolean)

    /**
     * Declared only by this interface; every implementer must supply it.
     */
    fun onComplete()

    override fun interactiveSnippetType1ButtonClick(
        data: InteractiveSnippetDataType1?,
        text: String,
        isSelected: Boolean,
    )

    override fun interactiveSnippetType1HeadRadioButtonClick()

    override fun interactiveSnippetType1TailRadioButtonClick()

    override fun interactiveSnippetType1AnimationEnd(actionItemData: ActionItemData?)

    override fun interactiveSnippetType1UpdatePauseState(isPaused: Boolean)

    override fun interactiveSnippetType1UpdateAnimationPlayedFlag(isPlayed: Boolean)

    override fun interactiveSnippetType1UpdateButtonState(state: String)

    override fun interactiveSnippetType1UpdateFallback(isFallback: Boolean)

    /**
     * Declared only here, not inherited, alongside the other non-override click callbacks.
     */
    fun onBottomRightButtonClicked(actionItemData: ActionItemData?)

    override fun blockRefresh(isBlocked: Boolean)

    /**
     * Single-argument overload declared only here; the inherited two-argument version below also
     * receives TimerSnippetDataType2 data.
     */
    fun onButtonClicked(actionItemData: ActionItemData?)

    override fun onButtonClicked(
        actionItemData: ActionItemData?,
        data: TimerSnippetDataType2?,
    )

    /**
     * adapterPosition is typed Boolean and playWhenReady is typed Int; the names do not match the
     * types, so implement by position and type.
     */
    override fun onPlayerStateChanged(adapterPosition: Boolean?, playWhenReady: Int, playbackState: Int)

    /**
     * Declared only here; it receives nullable crystal offer data, so implementers must handle the
     * null case.
     */
    fun checkCrystalOfferCollisions(crystalOfferSnippetData: CrystalOfferSnippetData?)

    override fun handlePreSelectedRadioButtonSnippet7(radioButtonData: RadioButtonType7Data?)

    override fun onZDropdownItemSelected(position: Int, dropdownItem: ZDropdownItemData, dropdownData: DropdownData)

    override fun onZDropdownAdapterDataSet(position: Int, dropdownData: DropdownData)

    /**
     * The Boolean result decides whether the new selection for radio button snippet 3 is accepted;
     * this interface places no default on it.
     */
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(isSelected: Boolean): Boolean

    override fun isRadioButtonSnippet4NewSelectedValueAllowed(isSelected: Boolean): Boolean

    override fun fireDeeplink(deeplink: String?)
    override fun fireAction(actionItemData: ActionItemData?, trackingData: BaseTrackingData?)

    /**
     * This and the following Player callbacks come from a parent that mirrors the androidx.media3
     * Player.Listener, so every implementer must also provide the player listener callbacks.
     */
    override fun onDeviceVolumeChanged(volume: Int, isMuted: Boolean)

    override fun onAvailableCommandsChanged(commands: Player.Commands)

    override fun onEvents(player: Player, events: Player.Events)

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo)

    /**
     * Mirrors the deprecated media3 list-of-cues callback; it remains required alongside the
     * CueGroup overload below.
     */
    @Deprecated("Deprecated in Java")
    override fun onCues(cues: List<Cue?>)

    override fun onCues(cues: CueGroup)

    override fun onOrderListInteracted(item: OrderData, position: Int)

    override fun onInstructionsAddLocationTapped(data: LocationAddAddressData?)
    /**
     * Returns an ObservableBoolean rather than Unit, so callers read the resulting mute state from
     * the returned observable.
     */
    override fun setMuteState(isMuted: Boolean): ObservableBoolean
    override fun shouldAutoPlay(): Boolean

    override fun onMediaCleared(mediaItem: UniversalRvData.AudioInstructionsUniversalRvData)

    override fun onMuteStateChanged(isMuted: Boolean, data: UniversalRvData.AudioInstructionsUniversalRvData)

    override fun onState31ButtonClicked()

    override fun onNewInstructionTapped(data: DeliveryInstructionsV2Data)

    override fun onMastHeadScratchCardClickEvent(actionItemData: ActionItemData?)
    override fun handleMastHeadScratchCardClickEvent(actionItemData: ActionItemData?, data: MastHeadScratchCardDataType1?)
    override fun handleMastHeadClickAction(actionItemData: ActionItemData?)
    override fun handleZV2ImageTextSnippetType27ViewClick(actionItemData: ActionItemData?, data: ZV2ImageTextSnippetDataType27?)
    override fun onAudioPillCancelled(clickActionData: ActionItemData?)
    override fun onAudioInstructionUpdated(isEnabled: Boolean, data: InstructionsV4Data?, text: String?, type: String?, actionContext: ActionContext?)

    /**
     * position is typed PinAnimationData and deeplink is typed SmallAnimStates; the names do not
     * describe the values.
     */
    override fun onPinTapped(item: ImageTextSnippetDataType27, position: PinAnimationData?, deeplink: SmallAnimStates?)
    /**
     * Both parameters share the same type, so arguments can be swapped without a compile error;
     * keep the order locationData then v30SmartOptionTags.
     */
    override fun onMoreOptionsTapped(locationData: UniversalRvData.AudioInstructionsUniversalRvData, v30SmartOptionTags: UniversalRvData.AudioInstructionsUniversalRvData)
    override fun onInstructionsEdited()

    fun onCheckboxClick(data: DeliveryInstructionsV2Data?)

    /**
     * Declared only here for DeliveryInstructionsV2Data; the inherited overload below takes
     * InstructionsV4Data with the same remaining parameters, so a null first argument needs a
     * typed null.
     */
    fun onCheckboxInstructionPillClicked(data: DeliveryInstructionsV2Data?, checkBoxData: ImageTextCheckBox3Data?, text: String?, actionContext: ActionContext?)

    override fun onCheckboxInstructionPillClicked(data: InstructionsV4Data?, checkBoxData: ImageTextCheckBox3Data?, text: String?, actionContext: ActionContext?)

    override fun handleV4Type2SnippetClick(actionItemData: ActionItemData?)

    override fun onAudioPillClick(data: LocationAudioData?)

    override fun onInstructionsAudioPill(v30AudioPillTypeData: UniversalRvData.AudioInstructionsUniversalRvData, universalRvData: UniversalRvData.AudioInstructionsUniversalRvData)

    override fun onInteractivePillCancelled()

    override fun onInteractivePillClicked(data: ActionItemData?)
    override fun onV2ImageTextSnippetType77Interaction(data: V2ImageTextSnippetType77Data?)
    override fun onPlaybackStateChanged(itemData: UniversalRvData.AudioInstructionsUniversalRvData, playbackState: Int)
    override fun onRemoveInstructionTapped(data: DeliveryInstructionsV2Data, actionContext: ActionContext)
    /**
     * Declared only here; position is a non-null Int.
     */
    fun onButtonShimmerAnimationPlayed(position: Int)
    override fun onSaveDeliveryAddress(snippetData: DeliveryInstructionsV5Data?)
    override fun onV2ImageTextSnippetType69Interaction(v3MenuDialogCheckboxTitleData: V2ImageTextSnippetDataType69?)
    override fun onMenuDialogCheckboxClick(v2ImageTextSnippetDataType67Data: V2ImageTextSnippetType67Data?)
    override fun onInfoIconClicked(actionItemData: ActionItemData)
    override fun handleSoundStateChanged(isMuted: Boolean, data: MastHeadVideoSnippetDataType1?)
    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?)
    override fun handleV2ImageTextSnippetType69Interaction(data: V2ImageTextSnippetDataType69?)
    override fun handleV2ImageTextSnippetType77Interaction(v2ImageTextSnippetType77Data: V2ImageTextSnippetType77Data?)
    /**
     * position is typed V341PillRvData and pillRvData is typed Int; the names are swapped relative
     * to the types.
     */
    override fun onV341PillClicked(position: V341PillRvData?, pillRvData: Int)
    /**
     * This and the following Boolean queries let a snippet ask whether its one-time animation has
     * already run; the implementer keeps that state.
     */
    fun hasShownCheckBoxBottomContainerSizeChangeAnimation(): Boolean
    override fun haveShownPureVegFleetCheckboxAnimation(): Boolean
    override fun haveShownSaveTipCheckboxAnimation(): Boolean
    override fun handleV341PillsClickAction(v341PillRvData: ActionItemData?)
    override fun handleImageTextType14V2Clickaction(v2ImageTextType14Data: ActionItemData?)
    override fun onItemAction(v2ImageTextType14Data: ImageTextSnippetV2Type14Data, actionItemData: ActionItemData)

    override fun onErrorStateChanged(isError: Boolean)

    /**
     * Declared only here, not inherited, so the media session callbacks here are separate from the
     * Player.Listener ones.
     */
    fun onAudioSessionIdChanged(sessionId: Int)

    fun onAudioAttributesChanged(audioAttributes: AudioAttributes?)

    override fun onCustomCardEditTextFocusChanged(hasFocus: Boolean, pillData: ZTipPillViewData?, data: TipsSnippetDataType3?)

    override fun onCustomCardTipAmountFocusChanged(hasFocus: Boolean, pillData: ZTipPillViewData?, data: TipsSnippetDataType3?)

    override fun onP2mDeliveryInstructionsInfoIconClicked(item: P2mDeliveryInstructionsV5Data, position: Int)

    override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(): Boolean
    override fun onPillTapped(data: RvScanBarcodeCustomMultipleTypeData?, item: View?, itemData: CheckboxContainerData?)
    override fun onToggleRatingPopUp(item: RatingSnippetType26Data?, isToShow: Boolean?, selectedIndex: Int)

    fun onFavoriteIconClicked(data: ImageTextSnippetDataType38?)

    fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData, actionItemData: ActionItemData)
    override fun handleVideoDurationTracking(data: UiTrackingData, percentageProgress: Int, durationInMillis: Long?)
    override fun handleScrollEventTracking(data: UiTrackingData, snippetViewType: ViewPagerEventData)
    /**
     * Returns the click action a V2 type 72 snippet should use; null means there is none.
     */
    override fun getRequiredClickActionForV2Type72(data: V2ImageTextSnippetDataType72): ActionItemData?
    override fun onRatingSnippetType18TopTextClicked(item: RatingSnippetType18TopTextData?, text: String)
    /**
     * playbackState is typed ActionContext, not a playback state value.
     */
    override fun onImageTypeClicked(item: MediaTypeData, position: Int, playbackState: ActionContext?)
    override fun onVideoTypeClicked(item: MediaTypeData, position: Int, playbackState: ActionContext?)
    override fun handleResCardType3ClickActions(actionItemData: ActionItemData?)
    fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData)
    fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?)
    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?)

    override fun handleSelectionConfig(data: V2ImageTextSnippetType67Data?)

    override fun onRatingSnippetType3Interaction(item: RatingSnippetType3Data?)
    override fun onItemSelectionChanged(selectedItem: CircularSwipeToPayItem?)

    /**
     * Both parameters are nullable, so the ignore button state may be absent.
     */
    override fun onRatingSnippetType39IgnoreButtonTapped(
        data: RatingSnippetType39VH.RatingSnippetType39Data?,
        isIgnoreButtonSelected: Boolean?
    )

    override fun onRatingSnippetType39ActionButtonTapped(data: RatingSnippetType39VH.RatingSnippetType39Data?)

    override fun onRatingSnippetType41BottomButtonClicked(clickAction: ActionItemData?)
    override fun onRatingSnippetType41SubTextClicked(clickActionItem: ActionItemData?)
    override fun onRatingSnippetType41NormalRatingChangeApplied(rating: Int)
    override fun onRatingSnippetType41PrivateFeedbackButtonClicked(actionItemData: ActionItemData?)
    override fun onRatingSnippetType41SubmitClicked(clickAction: RatingSnippetType41SubmitData?, submittedAction: ActionItemData?)

    override fun onRatingSnippetType45BottomButtonClicked(clickAction: ActionItemData?)
}
