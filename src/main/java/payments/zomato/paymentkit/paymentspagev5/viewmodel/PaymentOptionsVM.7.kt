package payments.zomato.paymentkit.paymentspagev5.viewmodel

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.action.ImageTextType16ClickHandler
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1RadioItemData
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterDataType7
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetUiData
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import okhttp3.Request
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider

// Snippet interaction callbacks; each one hands its call on to the inherited
// default of PaymentsSnippetInteractionProvider.
interface PaymentOptionsVM :
    ImageTextType16ClickHandler,
    PaymentsSnippetInteractionProvider {

    /**
     * Each override below is an expression body that only calls super with the same arguments in
     * the same order. Any result type is therefore whatever the inherited default returns.
     * Changing one of these to do real work changes behaviour only for implementers that do not
     * override it themselves.
     */
    override fun onBottomContainerButtonClicked(data: ActionItemData?) =
        super.onBottomContainerButtonClicked(data)

    override fun onCartItemSnippetType1ButtonClicked(data: ActionItemData?) =
        super.onCartItemSnippetType1ButtonClicked(data)

    override fun onCartItemSnippetType1HorizontalImageClicked(data: ActionItemData?) =
        super.onCartItemSnippetType1HorizontalImageClicked(data)

    override fun onCartItemSnippetType1Clicked(data: ActionItemData?) =
        super.onCartItemSnippetType1Clicked(data)

    override fun onCartItemSnippetType1StepperDecrement(data: ActionItemData?) =
        super.onCartItemSnippetType1StepperDecrement(data)

    override fun onCartItemSnippetType1StepperIncrement(data: ActionItemData?) =
        super.onCartItemSnippetType1StepperIncrement(data)

    override fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) =
        super.onCrystalOfferSnippetToggleStates(data)

    override fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?) =
        super.onExpandCollapseTriggered(data)

    override fun onCrystalSnippetType9ButtonClicked(data: ActionItemData?) =
        super.onCrystalSnippetType9ButtonClicked(data)

    override fun onCrystalSnippetType9Clicked(data: ActionItemData?) =
        super.onCrystalSnippetType9Clicked(data)

    /**
     * The position is passed through unchanged; no range check is done here, so any index rules
     * belong to the inherited default.
     */
    override fun onCrystalSnippetType9RatingClicked(position: Int, data: ActionItemData?) =
        super.onCrystalSnippetType9RatingClicked(position, data)

    override fun onCrystalVideoSnippetType1Clicked(data: ActionItemData?) =
        super.onCrystalVideoSnippetType1Clicked(data)

    override fun onCarouselTouch() = super.onCarouselTouch()

    override fun onCrystalSnippetType5Clicked(data: ActionItemData?)=
        super.onCrystalSnippetType5Clicked(data)

    /**
     * Both parameters are nullable and forwarded as-is. A null isExpanded is not turned into false
     * here.
     */
    override fun onCrystalSnippetType5ExpandCollapseClick(
        type: CrystalSnippetDataType5?,
        isExpanded: Boolean?
    ) = super.onCrystalSnippetType5ExpandCollapseClick(type, isExpanded)

    /**
     * Non-null parameter: callers must supply an ActionItemData, unlike most neighbouring
     * callbacks, which accept null.
     */
    override fun onCrystalSnippetType5ImageExpanded(actionItemData: ActionItemData) =
        super.onCrystalSnippetType5ImageExpanded(actionItemData)

    override fun onErrorButtonClicked(buttonData: ButtonData) = super.onErrorButtonClicked(buttonData)

    override fun onErrorStateChanged(isError: Boolean) = super.onErrorStateChanged(isError)

    override fun onCopyTapped(data: ShareSnippetUiData?) = super.onCopyTapped(data)

    override fun onComplete() = super.onComplete()

    override fun onBGActionButtonClicked(data: ActionItemData?) =
        super.onBGActionButtonClicked(data)

    override fun onCouponSnippetType1Clicked(data: CouponSnippetData?) =
        super.onCouponSnippetType1Clicked(data)

    override fun onCrystalSnippetType10ImageClicked(data: ActionItemData?) =
        super.onCrystalSnippetType10ImageClicked(data)

    override fun onChangePaymentClicked(data: ActionItemData?) = super.onChangePaymentClicked(data)

    override fun onCheckoutClicked(data: ActionItemData?) = super.onCheckoutClicked(data)

    /**
     * The item is typed Any? and forwarded without a cast. Any type check is left to the default.
     */
    override fun onFavInteracted(item: Any?, position: Int) = super.onFavInteracted(item, position)

    override fun onCollectionsInteracted(item: Any?, position: Int) =
        super.onCollectionsInteracted(item, position)

    override fun onClickActionTriggered(data: ActionItemData?) = super.onClickActionTriggered(data)

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) =
        super.onCarouselGalleryViewed(data)

    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) =
        super.onCarouselGalleryItemClicked(item)

    override fun onCarouselGalleryItemActionButtonClicked(data: ActionItemData?, snippetItem: SnippetItem?) =
        super.onCarouselGalleryItemActionButtonClicked(data, snippetItem)

    override fun onActionItem1Clicked(data: ActionItemData?) = super.onActionItem1Clicked(data)

    override fun onActionItem2Clicked(data: ActionItemData?) = super.onActionItem2Clicked(data)

    override fun onAnimationComplete(animationId: String?) = super.onAnimationComplete(animationId)

    override fun onCarouselType9ItemRatingClicked(position: Int, data: ActionItemData?) =
        super.onCarouselType9ItemRatingClicked(position, data)

    /**
     * The ImageTextType16ClickHandler parameter is forwarded as given. Because this interface is
     * itself an ImageTextType16ClickHandler, an implementer may pass itself here.
     */
    override fun onAudioInstructionUpdated(
        updateProgress: Boolean,
        data: InstructionsV4Data?,
        reelItemId: String?,
        videoId: String?,
        actionId: ImageTextType16ClickHandler?
    ) = super.onAudioInstructionUpdated(updateProgress, data, reelItemId, videoId, actionId)

    override fun onCheckboxClick(data: DeliveryInstructionsV2Data?) =
        super.onCheckboxClick(data)

    override fun onBottomButtonClicked(
        data: DeliveryInstructionsV2Data?,
        reelItemId: String?,
        actionId: ImageTextType16ClickHandler?
    ) = super.onBottomButtonClicked(data, reelItemId, actionId)

    override fun onBottomButtonClickHandled(data: ActionItemData?) =
        super.onBottomButtonClickHandled(data)

    override fun onAudioPillClick(data: LocationAudioData?) =
        super.onAudioPillClick(data)

    override fun onAudioPillCancelled(data: ActionItemData?) =
        super.onAudioPillCancelled(data)

    /**
     * All four arguments are forwarded in declaration order. Reordering them would silently swap
     * the two nullable String/handler slots only if their types matched, so keep the order aligned
     * with the inherited signature.
     */
    override fun onCheckboxInstructionPillClicked(
        data: DeliveryInstructionsV2Data?,
        checkboxData: ImageTextCheckBox3Data?,
        reelItemId: String?,
        actionId: ImageTextType16ClickHandler?
    ) = super.onCheckboxInstructionPillClicked(
        data,
        checkboxData,
        reelItemId,
        actionId
    )

    override fun onDropdownItemClicked(type: FormFieldDataType2?, data: ActionItemData?) =
        super.onDropdownItemClicked(type, data)

    override fun onButtonClicked(data: ActionItemData?, type: TimerSnippetDataType2?) =
        super.onButtonClicked(data, type)

    override fun onButtonShimmerAnimationPlayed(position: Int) = super.onButtonShimmerAnimationPlayed(position)

    override fun onCarouselItemButtonClicked(data: ActionItemData?) =
        super.onCarouselItemButtonClicked(data)

    override fun onCarouselCloseIconClicked(data: ActionItemData?, carouselData: ZCarouselGalleryRvData?) =
        super.onCarouselCloseIconClicked(data, carouselData)

    override fun onCarouselBottomRightTagClicked(data: ActionItemData?, carouselData: ZCarouselGalleryRvData?, trackingData: UiTrackingData?) =
        super.onCarouselBottomRightTagClicked(data, carouselData, trackingData)

    override fun onCheckBox3Tapped(isChecked: Boolean, data: ImageTextCheckBox3Data?) =
        super.onCheckBox3Tapped(isChecked, data)

    override fun onCustomCardEditTextFocusChanged(isFocused: Boolean, viewData: ZTipPillViewData?, data: TipsSnippetDataType3?) =
        super.onCustomCardEditTextFocusChanged(isFocused, viewData, data)

    override fun onCustomCardTipAmountFocusChanged(isFocused: Boolean, viewData: ZTipPillViewData?, data: TipsSnippetDataType3?) =
        super.onCustomCardTipAmountFocusChanged(isFocused, viewData, data)

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) =
        super.onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus)

    override fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data?) =
        super.onExpandableFormSnippetType1Clicked(data)

    override fun onExpandableFormSnippetType1RightButtonClicked(data: ActionItemData?) =
        super.onExpandableFormSnippetType1RightButtonClicked(data)

    /**
     * Unlike every other member here, this one does not forward to super: its body is empty, so a
     * failed API-call action (response and request both possibly null) is ignored at this level.
     * An implementing view model that needs to react to failures has to override this again.
     */
    override fun onFailure(response: ApiCallActionResponse?, request: Request?) {}

    override fun onFilterType1RightButtonClicked(data: ActionItemData?) =
        super.onFilterType1RightButtonClicked(data)

    override fun onFilterType1Clicked(type: FilterDataType1?) =
        super.onFilterType1Clicked(type)

    override fun onFilterType1RadioBoxClicked(data: FilterType1RadioItemData?, snippetId: String?) =
        super.onFilterType1RadioBoxClicked(data, snippetId)

    override fun onFilterType7CheckBoxChanged(isChecked: Boolean, filterType: FilterDataType7?) =
        super.onFilterType7CheckBoxChanged(isChecked, filterType)

    override fun onFilterSnippetItemClicked(filterData: FilterBaseData?) =
        super.onFilterSnippetItemClicked(filterData)

    /**
     * The parameter is non-null, so callers cannot report a click without snippet data.
     */
    override fun onFirstButtonClicked(data: CrystalSnippetDataType2) =
        super.onFirstButtonClicked(data)

    override fun onFeedbackButtonClicked(data: ActionItemData?, id: Int?) =
        super.onFeedbackButtonClicked(data, id)

    override fun onCrystalHeaderBannerSnippetType1Clicked(data: ActionItemData?) =
        super.onCrystalHeaderBannerSnippetType1Clicked(data)

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(data: ActionItemData?) =
        super.onCrystalHeaderBannerSnippetType1ButtonClicked(data)

    override fun onCrystalHeaderBannerRightIconClicked(data: ActionItemData?) =
        super.onCrystalHeaderBannerRightIconClicked(data)

    /**
     * clickAction is non-null while data may be null. The default can rely on an action being
     * present even when the snippet data is absent.
     */
    override fun onCrystalOfferSnippetButtonTapped(data: CrystalOfferSnippetData?, clickAction: ActionItemData) =
        super.onCrystalOfferSnippetButtonTapped(data, clickAction)

    override fun onAccordion8TitleButtonClicked(data: ActionItemData?) =
        super.onAccordion8TitleButtonClicked(data)

    override fun onAccordion8RightButtonClicked(data: ActionItemData?) =
        super.onAccordion8RightButtonClicked(data)

    /**
     * The Boolean? is passed through unchanged; null is not mapped to collapsed or expanded here.
     */
    override fun onAccordion8ExpandCollapseButtonClicked(data: Boolean?) =
        super.onAccordion8ExpandCollapseButtonClicked(data)

    override fun onAccordion8BottomButtonClicked(data: ActionItemData?) =
        super.onAccordion8BottomButtonClicked(data)

    /**
     * The rating is nullable and not range-checked before forwarding. The snippetId distinguishes
     * the type1 variant from the type2 callback below, which has no id.
     */
    override fun onAddRattingSnippetType1RatingChanged(clickAction: ActionItemData?, rating: Int?, snippetId: String?) =
        super.onAddRattingSnippetType1RatingChanged(clickAction, rating, snippetId)

    override fun onAddRattingSnippetType2RatingChanged(clickAction: ActionItemData?, rating: Int?) =
        super.onAddRattingSnippetType2RatingChanged(clickAction, rating)

    override fun onAccordionSnippetType12ItemClicked(data: ActionItemData?) =
        super.onAccordionSnippetType12ItemClicked(data)

    /**
     * The parameter is non-null here, unlike the nullable clickAction taken by the rating-changed
     * callbacks.
     */
    override fun onAddRatingSnippetType2BottomButtonClicked(clickAction: ActionItemData) =
        super.onAddRatingSnippetType2BottomButtonClicked(clickAction)

    override fun onCrystalSnippetV2Type2Clicked(data: ActionItemData?) =
        super.onCrystalSnippetV2Type2Clicked(data)

    override fun onCrystalSnippetV2Type2RightIconClick(data: ActionItemData?) =
        super.onCrystalSnippetV2Type2RightIconClick(data)

    /**
     * These query-style members return the inherited default's answer unchanged. Whether an
     * animation counts as already shown is decided entirely outside this interface.
     */
    override fun haveShownPureVegFleetCheckboxAnimation() = super.haveShownPureVegFleetCheckboxAnimation()

    override fun hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation() =
        super.hasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation()

    /**
     * Exceptions are handed to the default as-is; nothing is caught, wrapped or rethrown at this
     * level.
     */
    override fun logAndPrintException(e: Exception) = super.logAndPrintException(e)

    /**
     * This delegates the counter update; no count is kept in this interface, since an interface
     * cannot hold state.
     */
    override fun incrementMediaRequestCount() = super.incrementMediaRequestCount()

    override fun haveShownSaveTipCheckboxAnimation() = super.haveShownSaveTipCheckboxAnimation()
}
