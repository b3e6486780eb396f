package payments.zomato.paymentkit.common

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.AtomicSnippetCallback
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.TagLayoutDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type74.V2ImageTextSnippetDataType74
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type25.ZV3ImageTextSnippetDataType25
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.V3ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3VideoTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type58.V3ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.V3ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6.ZV4ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.ZV2ResCardDataType18
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.SnackBarListener
import com.zomato.ui.lib.utils.SnippetTypeAggregate
import com.zomato.ui.lib.utils.rv.data.TitleRvData

import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5View

/**
 * Aggregates the generic snippet callbacks from SnippetTypeAggregate with the five payments
 * snippet interactions, so one implementer can be handed to every snippet on the page. Members
 * with a body here are optional hooks that do nothing unless overridden. Members without a body
 * must be supplied by the implementer.
 */
interface PaymentsSnippetInteractionProvider :
    SnippetTypeAggregate,
    PaymentSnippetType1View.PaymentSnippetType1Interaction,
    PaymentSnippetType2View.PaymentSnippetType2Interaction,
    PaymentSnippetType3View.PaymentSnippetType3Interaction,
    PaymentSnippetType4View.PaymentSnippetType4Interaction,
    PaymentSnippetType5View.PaymentSnippetType5Interaction {

    override fun updateCurrentSwitcherPosition(currentPosition: Int, id: String)

    /**
     * Unlike most members, this is declared here rather than inherited, so every implementer must
     * provide it.
     */
    fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData)

    override fun updateButtonState(canShowFloatingButton: Boolean)

    /**
     * All four flags arrive in one call, so an implementer should store them together rather than
     * one at a time.
     */
    override fun saveButtonState(
        isListEmpty: Boolean,
        addNoteButtonData: ZTipPillViewData?,
        isRefreshing: Boolean,
        isCheckoutButtonOverLapping: Boolean,
    )

    /**
     * The id may be null. Implementers should treat a null id the same way in this method and in
     * shouldAnimateCheckboxAnimation, or the two will disagree about the same checkbox.
     */
    override fun setCheckboxAnimationComplete(id: String?)

    /**
     * Pairs with setCheckboxAnimationComplete, which records the same id.
     */
    override fun shouldAnimateCheckboxAnimation(id: String?): Boolean

    /**
     * Declared here rather than inherited, so every implementer must provide it.
     */
    fun setExpandCollapseState(expandedCardSnippetDataType1: DeliveryInstructionsV2Data)

    override fun setShownSaveTipCheckboxAnimation(shouldShow: Boolean)

    override fun setShownPureVegFleetCheckboxAnimation(shouldShow: Boolean)

    /**
     * No-op by default, so refresh blocking only takes effect in implementers that override it.
     */
    fun blockRefresh(blockRefresh: Boolean) {}

    override fun updateCarousalGalleryCurrentItemId(currentItemId: String?, isFromUser: Boolean?)

    override fun videoPlaybackEnded(): Boolean

    /**
     * No-op by default. Both type 13 hooks stay silent unless overridden.
     */
    fun OnImageTextSnippet13RightIconClicked(actionData: ActionItemData?) {}

    fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13) {}

    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?)

    override fun v2ImageTextSnippetType58ButtonClick(actionData: ButtonData?)

    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?)

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?)

    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?)

    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62)

    override fun titleButtonClicked(data: TitleRvData?)

    override fun showToolTipOnOrderHistorySnippetType2(id: String, view: View, data: ZTooltipDataContainer?)

    override fun onZV4ImageTextSnippetType6Clicked(data: ZV4ImageTextSnippetDataType6?)

    override fun onZV4ImageTextSnippetType6ButtonClicked(data: ZV4ImageTextSnippetDataType6?)

    override fun onZV3ImageTextSnippetType46Clicked(actionData: ActionItemData?)

    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47)

    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47)

    override fun onZV3ImageTextSnippetType43TitleClicked(actionData: ActionItemData)

    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2)

    override fun onZV3ImageTextSnippetType45Clicked(data: ZV3ImageTextSnippetDataType45)

    override fun onZVideoSnippetType4AdapterImpression(data: VideoSnippetDataType4)

    override fun onZV2ImageTextSnippetType18Clicked(data: V2ImageTextSnippetDataType18)

    override fun onZV2ImageTextSnippetType45Clicked(snippetData: V2ImageTextSnippetDataType45)

    override fun onZV2ImageTextSnippetType41ButtonClicked(buttonData: ButtonData)

    override fun onZV2RestaurantCardType10BottomButtonClicked(actionItemData: ActionItemData)

    override fun onZV2RestaurantCardType17BottomButtonClicked(actionData: ActionItemData)

    override fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12)

    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25)

    override fun onZV2ImageTextSnippetType20Clicked(view: View, data: V2ImageTextSnippetDataType20)

    override fun onZV2ImageTextSnippetType20CopyIconClicked(data: V2ImageTextSnippetDataType20)

    override fun onZV2ImageTextSnippetType19ImageClicked(actionItemData: ActionItemData?)

    override fun onZV2ImageTextSnippetType19Clicked(data: V2ImageTextSnippetDataType19, view: View)

    override fun onZV2ResCardType18Click(snippetData: ZV2ResCardDataType18)

    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(data: ZV3ImageTextSnippetDataType57)

    override fun onZV2ImageTextSnippetType40Clicked(view: View, data: V2ImageTextSnippetDataType40)

    override fun onZV2ImageTextSnippetType40ButtonClicked(
        actionData: ActionItemData?,
        buttonData: ButtonData?,
    )

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22)

    override fun onZV2ImageTextSnippetType74Clicked(view: View, data: V2ImageTextSnippetDataType74)

    override fun v2ImageTextSnippetType68Clicked(clickData: V2ImageTextSnippetType68Data?)

    override fun triggerClickActionOnPermissionGrantedForV2Type72(
        actionData: ActionItemData?,
        type: String,
    )

    /**
     * Returns the snippet's own clickAction unchanged, and null when snippetData or its
     * clickAction is null. Overriding this is the only way to route a type 72 tap to a different
     * action before triggerClickActionOnPermissionGrantedForV2Type72 runs.
     */
    fun getRequiredClickActionForV2Type72(
        snippetData: V2ImageTextSnippetDataType72?,
    ): ActionItemData? {
        val defaultClickAction = snippetData?.clickAction
        return defaultClickAction
    }

    override fun setImageZoomable(imageView: View?)

    override fun startCountryCodeSelection(data: SelectCountryCodeActionData)

    override fun onZV3ImageTextSnippetType13Click(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType13ButtonClick(actionItemData: ActionItemData?)

    override fun onZTickerSnippetType2Click(data: TickerSnippetType2Data)

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data)

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data)

    override fun onZTicketSnippetType2BottomButton2Clicked(actionData: ActionItemData?)

    /**
     * No-op by default, so accordion taps are ignored unless an implementer overrides this.
     */
    fun handleAccordionSnippetType15Tap(data: AccordionSnippetDataType15?) {}

    /**
     * No-op by default.
     */
    fun handleAccordionSnippetType15RightButtonTap(data: AccordionSnippetDataType15?) {}

    override fun onZV3ImageTextSnippetType10Clicked(actionData: ActionItemData)

    override fun onZV2ImageTextType52Click(actionData: ActionItemData?)

    override fun onZV3ImageTextSnippetType53Clicked(snippetData: ZV3ImageTextSnippetDataType53)

    override fun trackCrystalVideoSnippetType1(id: String?, trackingDataList: List<*>)

    override fun showToolTip(
        trackingDataList: String?,
        anchorView: View,
        tooltipData: ZTooltipDataContainer,
        listener: SnackBarListener?,
    )

    /**
     * Null means this provider asks for no throttle interval of its own. Return a positive
     * millisecond value to request one.
     */
    fun getThrottledClickInterval(): Long? {
        return null
    }

    override fun onZV2ResType12Impression(root: View?, anchorData: ZTooltipDataContainer?)

    override fun onZV2ResType12SubtitleClicked(item: ActionItemData?)

    override fun onZV2ResType12TopContainerClicked(item: ActionItemData?)

    override fun onZV2ResType12AdditionalInfoClicked(item: ActionItemData?)

    override fun onZV2ResType12BottomContainerClicked(item: ActionItemData?)

    override fun onZV2ResType12RightButtonClicked(item: ActionItemData?, view: View)

    override fun onZV2ResType13RightButtonClicked(item: ActionItemData)

    override fun showTooltip(rootView: View, tooltipData: ZTooltipDataContainer?)

    override fun onZV2ResType13BottomItemButtonClicked(item: ActionItemData)

    override fun onZV2ResType13BottomItemImpression(root: View?, anchorData: ZTooltipDataContainer?)

    override fun onZV2ResType16TitleClicked(item: ActionItemData?)

    override fun onZV2ResType16SubtitleClicked(item: ActionItemData?)

    override fun onZV2ResType16RightButtonClicked(item: ActionItemData)

    override fun onZV2ResType16InfoContainerClicked(item: ActionItemData?)

    override fun onZV2ResType16LeftTagContainerClicked(item: ActionItemData?)

    override fun onZV2ResType16FloatingContainerClicked(item: ActionItemData)

    override fun onZV2ResType16FloatingContainerDismissed(item: ActionItemData)

    override fun onZV2ResType16NudgeVisible(rootView: View, nudgeInfo: NudgeInfoData)

    override fun onZV3ImageTextSnippetType33Click(data: ZV3ImageTextSnippetDataType33)

    override fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetDataType37)

    override fun onZV3ImageTextSnippetType58Clicked(data: V3ImageTextSnippetDataType58)

    override fun onZV3ImageTextSnippetType59Clicked(snippetData: V3ImageTextSnippetDataType59)

    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(snippetData: V3ImageTextSnippetDataType59)

    override fun onZV3ImageTextSnippetType59BottomButtonClicked(snippetData: V3ImageTextSnippetDataType59)

    override fun onZV3ImageTextSnippetType33TopRightIconClick(actionData: ActionItemData?)

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(data: ZV3ImageTextSnippetDataType33)

    override fun onZV3ImageTextSnippetType33ButtonClick(actionData: ActionItemData?)

    /**
     * This overload takes only the action data. The other overload with the same name receives the
     * full snippet data.
     */
    override fun onZV3ImageTextSnippetType33Click(actionData: ActionItemData?)

    override fun onZV3VideoTextSnippetType45Clicked(snippetData: ZV3VideoTextSnippetDataType45)

    override fun onZV3ImageTextSnippetType42TagClicked(data: ZV3ImageTextSnippetDataType42)

    override fun onZV3ImageTextSnippetType42Clicked(data: ZV3ImageTextSnippetDataType42)

    override fun onZV3ImageTextSnippetType57TopRightIconClick(first: Any?, second: Any?)

    override fun onZV3ImageTextSnippetType57Click(snippetData: ZV3ImageTextSnippetDataType57)

    /**
     * This overload takes only the action data. The other overload with the same name receives the
     * full snippet data.
     */
    override fun onZV3ImageTextSnippetType57Click(actionData: ActionItemData?)

    override fun onZV3ImageTextSnippetType57ButtonClick(snippetData: ZV3ImageTextSnippetDataType57)

    override fun onZTextFieldType6RightIconClicked(snippetData: TextFieldSnippetType6Data?)

    override fun onZTextFieldType6PillClicked(position: Int?, pillData: TextFieldSnippetType6Data.PillData?)

    override fun onZTextFieldType6InputFieldFocusChange(snippetData: TextFieldSnippetType6Data?)

    override fun onZTextButtonSnippetType6TitleClicked(actionData: ActionItemData?)

    override fun onZTextButtonSnippetType6LeftButtonClicked(actionData: ActionItemData?)

    override fun onZTextButtonSnippetType6RightButtonClicked(actionData: ActionItemData?)

    override fun onZTextSnippetType6ButtonClicked(actionData: ActionItemData?)

    /**
     * No-op by default. Implementers that override fetchOptionsData should usually override this
     * as well, so that a fetch they start can also be cancelled.
     */
    fun cancelFetchOptionsData(apiCallActionData: ApiCallActionData?) {}

    /**
     * No-op by default. Every argument may be null, so an override must cope with a missing
     * dropdown, a missing layout or a missing url.
     */
    fun fetchOptionsData(
        dropdownData: DropdownData?,
        zDropdownLayoutData: ZDropdownLayoutData?,
        url: String?,
    ) {}

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(actionItemData: ActionItemData?)

    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(boolean: Boolean)

    /**
     * Declared here, not an override. It is kept separate from
     * setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation, so each has to be recorded on its
     * own.
     */
    fun setShownCheckBoxBottomContainerSizeChangeAnimation(boolean: Boolean)

    override fun onZV3ImageTextSnippetType43ButtonClickHandled(
        data: V3ImageTextSnippetDataType43?,
        action: String?,
    )

    override fun onZV3ImageTextSnippetType43CheckboxToggled(
        isChecked: Boolean,
        data: V3ImageTextSnippetDataType43?,
        checkBoxAnimationId: String?,
    )

    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
        data: V3ImageTextSnippetDataType43?,
        action: String?,
        callback: AtomicSnippetCallback?,
    )

    override fun onZV3ImageTextSnippetType43FocusChanged(isFocused: Boolean, data: V3ImageTextSnippetDataType43?)

    override fun onZV3ImageTextSnippetType43KeyboardCancel(data: V3ImageTextSnippetDataType43?)

    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(id: String)

    override fun showTooltip(snippetType: TooltipActionData?, tooltipWidth: Int, rootView: View)

    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?)

    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?)

    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isFromCloseButton: Boolean)

    override fun onZViewPagerSnippetType1ItemClicked(action: ActionItemData?)

    override fun toggleCarouselAutoScroll(actionData: ActionItemData)

    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData?,
        snippetType: String,
        id: String?,
    )

    override fun onZViewPagerSnippetType2ItemSelected(type: String, selectItemId: String?)

    override fun trackVideoShowcaseClicked(trackingData: List<*>?, lagMs: Long)

    /**
     * Tracking hooks from here down do nothing by default, so no event is sent unless an
     * implementer overrides them.
     */
    override fun pushTrackingEvent(eventName: String, requiredParams: List<*>) {}

    override fun onZTagLayout6Clicked(data: TagLayoutDataType6) {}

    /**
     * No-op by default. Declared here rather than inherited.
     */
    fun onZSwitchType45Toggled(data: FormField, isChecked: Boolean) {}

    override fun trackAudioSaved(trackingData: TrackingData, recordId: Double?) {}

    override fun trackAudioDeleted(trackingData: TrackingData) {}

    override fun trackPlay(baseVideoData: BaseVideoData, lagMs: Long, mSgmIndex: Long, mLoopPage: Boolean, recordId: Boolean) {}

    override fun trackSoundToggle(baseVideoData: BaseVideoData, isMute: Boolean, lagMs: Long) {}

    override fun trackPause(baseVideoData: BaseVideoData, mSgmIndex: Long, lagMs: Long, mLoopPage: Boolean, recordId: Boolean) {}

    override fun trackError(baseVideoData: BaseVideoData) {}

    override fun trackVideoLag(baseVideoData: BaseVideoData, lagMs: Long, uniqueIdentifier: String?) {}

    /**
     * No-op by default. The link may be null.
     */
    fun fireDeeplink(link: String?) {}

    /**
     * No-op by default. Both the action and the tracking data may be null.
     */
    fun fireAction(data: ActionItemData?, trackingData: BaseTrackingData?) {}

    /**
     * No-op by default. The parameter holds a single snippet's data, not a list, despite its name.
     */
    fun checkCrystalOfferCollisions(dataList: CrystalOfferSnippetData?) {}
}
