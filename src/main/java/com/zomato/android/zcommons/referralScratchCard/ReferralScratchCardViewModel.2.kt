package com.zomato.android.zcommons.referralScratchCard

import android.view.View
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.calculation.ZCalculationsSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1RadioItemData
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterDataType7
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextSnippetType32Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type33.V2ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type34.V2ImageTextSnippetDataType34BottomContainer
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetUiData
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerV2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

// Forwards the snippet interaction callbacks to the injected delegate;
// player callbacks are ignored.
class ReferralScratchCardViewModel(
    val delegate: SnippetInteractionListener,
) : BaseCommonsKitViewModel(), SnippetInteractionListener {

    /**
     * Every forwarding method passes its arguments through unchanged and in the same order. A null
     * action, for example, reaches the delegate as null, so any null handling lives in the
     * delegate.
     */
    override fun onClickActionTriggered(data: ActionItemData?) {
        delegate.onClickActionTriggered(data)
    }

    /**
     * The timer snippet data travels alongside the action, so the delegate can tell which timer's
     * button produced the click. Both values may be null.
     */
    override fun onButtonClicked(data: ActionItemData?, timerSnippetDataType2: TimerSnippetDataType2?) {
        delegate.onButtonClicked(data, timerSnippetDataType2)
    }

    /**
     * The position is forwarded as given, with no bounds check. A stale or negative index is the
     * delegate's concern.
     */
    override fun onCollectionsInteracted(item: Any?, position: Int) {
        delegate.onCollectionsInteracted(item, position)
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        delegate.onCrystalSnippet1Clicked(data)
    }

    /**
     * The argument order is kept as review data, then snippet, then position. Swapping the two
     * nullable arguments would still compile only if their types matched, so the order here
     * matters.
     */
    override fun onCrystalSnippet1RatingStarBarClicked(
        data: PostOrderReviewActionData?,
        type: CrystalSnippetDataType1?,
        position: Int
    ) {
        delegate.onCrystalSnippet1RatingStarBarClicked(data, type, position)
    }

    override fun onCrystalSnippet1RatingViewClicked(
        data: ActionItemData?,
        type: CrystalSnippetDataType1?,
        position: Int
    ) {
        delegate.onCrystalSnippet1RatingViewClicked(data, type, position)
    }

    override fun onCarouselItemButtonClicked(actionItemData: ActionItemData?) {
        delegate.onCarouselItemButtonClicked(actionItemData)
    }

    override fun onCounterSnippetType1ButtonClicked(buttonData: ButtonData?) {
        delegate.onCounterSnippetType1ButtonClicked(buttonData)
    }

    override fun onCopyTapped(uiData: ShareSnippetUiData?) {
        delegate.onCopyTapped(uiData)
    }

    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        delegate.onCollapsibleItemClicked(data)
    }

    override fun onErrorButtonClicked(buttonData: ButtonData?) {
        delegate.onErrorButtonClicked(buttonData)
    }

    /**
     * The error state is forwarded on every change, including repeats of the same value. No
     * deduplication happens here.
     */
    override fun onErrorStateChanged(isError: Boolean) {
        delegate.onErrorStateChanged(isError)
    }

    override fun onFilterSnippetItemClicked(data: FilterBaseData?) {
        delegate.onFilterSnippetItemClicked(data)
    }

    override fun onFilterType1Clicked(data: FilterDataType1?) {
        delegate.onFilterType1Clicked(data)
    }

    override fun onFilterType1RightButtonClicked(actionItemData: ActionItemData?) {
        delegate.onFilterType1RightButtonClicked(actionItemData)
    }

    override fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data?) {
        delegate.onExpandableFormSnippetType1Clicked(data)
    }

    override fun onExpandableFormSnippetType1RightButtonClicked(actionItemData: ActionItemData?) {
        delegate.onExpandableFormSnippetType1RightButtonClicked(actionItemData)
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
        delegate.onExpandableTextClicked(data)
    }

    /**
     * The filter id may be null and is forwarded as is, together with the radio item it belongs
     * to.
     */
    override fun onFilterType1RadioBoxClicked(radioItemData: FilterType1RadioItemData?, filterId: String?) {
        delegate.onFilterType1RadioBoxClicked(radioItemData, filterId)
    }

    override fun onCouponSnippetType1Clicked(data: CouponSnippetData?) {
        delegate.onCouponSnippetType1Clicked(data)
    }

    /**
     * Caption cues are dropped here and never reach the delegate, even though the delegate
     * implements the same listener. A screen that needs them must get them from the player
     * directly, because routing them through this view model has no effect.
     */
    override fun onCues(cues: CueGroup?) {
        // no op
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
        delegate.onCarouselGalleryViewed(data)
    }

    override fun onFooterType3Clicked(actionItemData: ActionItemData?) {
        delegate.onFooterType3Clicked(actionItemData)
    }

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        delegate.onHeaderType2Clicked(data)
    }

    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) {
        delegate.onHeaderType2RightButtonClicked(data)
    }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
        delegate.onHeaderType3Clicked(data)
    }

    override fun onHorizontalListActionClicked(actionData: ZHorizontalListActionData?) {
        delegate.onHorizontalListActionClicked(actionData)
    }

    override fun onHorizontalListActionViewed(actionData: ZHorizontalListActionData?) {
        delegate.onHorizontalListActionViewed(actionData)
    }

    /**
     * The view reference is handed straight to the delegate. Holding it beyond the call ties the
     * delegate to that view's lifetime.
     */
    override fun onFormActionButtonClicked(snippetDataType1: ZFormSnippetDataType1?, data: CharSequence?, view: View?) {
        delegate.onFormActionButtonClicked(snippetDataType1, data, view)
    }

    /**
     * The flag tells the delegate whether the clear came from the clear button itself, rather than
     * from focus simply moving away.
     */
    override fun onFormFieldType2FocusClear(directClearButtonClicked: Boolean) {
        delegate.onFormFieldType2FocusClear(directClearButtonClicked)
    }

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(isFocus: Boolean) {
        delegate.onFormFieldType2PhoneNumberEditTextFocusChange(isFocus)
    }

    override fun onFormFieldType2SnippetInteracted(
        type: FormFieldDataType2?,
        actionItem: ActionItemData?,
        actionDataList: List<ActionItemData>?
    ) {
        delegate.onFormFieldType2SnippetInteracted(type, actionItem, actionDataList)
    }

    /**
     * Here the root and the text box are non-null, unlike most parameters in this listener. This
     * means the delegate can rely on both being present.
     */
    override fun onFormFieldType2TextboxEditTextFocusChange(
        root: View,
        textboxView: TextBoxSnippet,
        isFocus: Boolean
    ) {
        delegate.onFormFieldType2TextboxEditTextFocusChange(root, textboxView, isFocus)
    }

    override fun onFormFieldType3SnippetInteracted(type: FormFieldDataType3?) {
        delegate.onFormFieldType3SnippetInteracted(type)
    }

    override fun onFormSnippetEditTextHasFocus(dataType1: ZFormSnippetDataType1?) {
        delegate.onFormSnippetEditTextHasFocus(dataType1)
    }

    override fun onHeaderSnippetType7BottomContainerButtonClicked(headerSnippetDataType7: HeaderSnippetDataType7?) {
        delegate.onHeaderSnippetType7BottomContainerButtonClicked(headerSnippetDataType7)
    }

    override fun onImageTextSnippetDataType32Clicked(data: ImageTextSnippetType32Data?) {
        delegate.onImageTextSnippetDataType32Clicked(data)
    }

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2?) {
        delegate.onHeaderType4Clicked(data)
    }

    /**
     * A touch on the carousel carries no data. It is forwarded purely as a signal.
     */
    override fun onCarouselTouch() {
        delegate.onCarouselTouch()
    }

    override fun onImageTextSnippetType11Click(data: ImageTextSnippetDataType11?) {
        delegate.onImageTextSnippetType11Click(data)
    }

    override fun onImageTextSnippetDataType32Image2Clicked(data: ImageTextSnippetType32Data?) {
        delegate.onImageTextSnippetDataType32Image2Clicked(data)
    }

    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33?) {
        delegate.onImageTextSnippetType33Clicked(data)
    }

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33?) {
        delegate.onImageTextSnippetType33CrossButtonClicked(data)
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33?) {
        delegate.onImageTextSnippetType33TopRightButtonClicked(data)
    }

    /**
     * This impression callback takes non-null data, so the delegate receives a real snippet rather
     * than a possibly empty reference.
     */
    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        delegate.onImageTextSnippetType33Impression(data)
    }

    /**
     * Tracking data travels with the click, so the delegate can log the tap against the right
     * carousel.
     */
    override fun onCarouselBottomRightTagClicked(
        actionItemData: ActionItemData?,
        carouselData: ZCarouselGalleryRvData?,
        trackingData: UiTrackingData?
    ) {
        delegate.onCarouselBottomRightTagClicked(actionItemData, carouselData, trackingData)
    }

    /**
     * The carousel data is passed along with the close action, so the delegate knows which gallery
     * is being dismissed.
     */
    override fun onCarouselCloseIconClicked(actionItemData: ActionItemData?, carouselData: ZCarouselGalleryRvData?) {
        delegate.onCarouselCloseIconClicked(actionItemData, carouselData)
    }

    override fun onCarouselGalleryItemActionButtonClicked(
        actionItemData: ActionItemData?,
        snippetItemData: SnippetItem?
    ) {
        delegate.onCarouselGalleryItemActionButtonClicked(actionItemData, snippetItemData)
    }

    /**
     * The gallery item is non-null here, while the gallery-level callbacks accept null data.
     */
    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        delegate.onCarouselGalleryItemClicked(item)
    }

    override fun onCheckBox3Tapped(isChecked: Boolean, data: ImageTextCheckBox3Data?) {
        delegate.onCheckBox3Tapped(isChecked, data)
    }

    /**
     * All four values are forwarded together in this order. The id and the action context are
     * nullable and are not checked.
     */
    override fun onCheckboxInstructionPillClicked(
        checkBase: InstructionsV4Data?,
        checkboxData: ImageTextCheckBox3Data?,
        id: String?,
        actionContext: ActionContext?
    ) {
        delegate.onCheckboxInstructionPillClicked(checkBase, checkboxData, id, actionContext)
    }

    /**
     * Checkbox state changes carry only the action data. The checked value is not passed here,
     * unlike the checkbox callback at line 282.
     */
    override fun onCheckboxStateChanged(actionItemData: ActionItemData?) {
        delegate.onCheckboxStateChanged(actionItemData)
    }

    override fun onImageTextSnippetDataType32ActionButtonClicked(data: ImageTextSnippetType32Data?) {
        delegate.onImageTextSnippetDataType32ActionButtonClicked(data)
    }

    override fun onImageTextSnippetDataType33Clicked(data: V2ImageTextSnippetDataType33?) {
        delegate.onImageTextSnippetDataType33Clicked(data)
    }

    override fun onImageTextSnippetDataType34BottomContainerClicked(data: V2ImageTextSnippetDataType34BottomContainer?) {
        delegate.onImageTextSnippetDataType34BottomContainerClicked(data)
    }

    override fun onImageTextSnippetDataType34Clicked(
        data: V2ImageTextSnippetDataType34?
    ) {
        delegate.onImageTextSnippetDataType34Clicked(data)
    }

    override fun onFavInteracted(item: Any?, position: Int) {
        delegate.onFavInteracted(item, position)
    }

    /**
     * The feedback state is a nullable Int that is forwarded untouched. A null state is distinct
     * from any numeric state, and no default is substituted.
     */
    override fun onFeedbackButtonClicked(actionItemData: ActionItemData?, feedbackState: Int?) {
        delegate.onFeedbackButtonClicked(actionItemData, feedbackState)
    }

    /**
     * This takes non-null crystal data, the same as the crystal click at line 75.
     */
    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        delegate.onBottomButtonClicked(data)
    }

    override fun onFocusChange(hasFocus: Boolean) {
        delegate.onFocusChange(hasFocus)
    }

    /**
     * The interaction type is a free-form nullable string. No filtering happens here, so every
     * value reaches the delegate.
     */
    override fun onHorizontalRVItemInteraction(interactionType: String?, item: ItemListProvider?) {
        delegate.onHorizontalRVItemInteraction(interactionType, item)
    }

    override fun onBottomButtonClickHandled(actionItemData: ActionItemData?) {
        delegate.onBottomButtonClickHandled(actionItemData)
    }

    override fun onDropdownItemClicked(type: FormFieldDataType2?, actionItemData: ActionItemData?) {
        delegate.onDropdownItemClicked(type, actionItemData)
    }

    override fun onEditButtonClick(actionItemData: ActionItemData?) {
        delegate.onEditButtonClick(actionItemData)
    }

    /**
     * Tip amount and edit text focus changes share one signature. They are forwarded separately so
     * the delegate can tell them apart.
     */
    override fun onCustomCardTipAmountFocusChanged(
        hasFocus: Boolean,
        tipPillData: ZTipPillViewData?,
        tType: TipsSnippetDataType3?
    ) {
        delegate.onCustomCardTipAmountFocusChanged(hasFocus, tipPillData, tType)
    }

    /**
     * The checked state and the filter data are forwarded together, so the delegate does not need
     * to read the state back from the view.
     */
    override fun onFilterType7CheckBoxChanged(isChecked: Boolean, data: FilterDataType7?) {
        delegate.onFilterType7CheckBoxChanged(isChecked, data)
    }

    override fun onCustomCardEditTextFocusChanged(
        hasFocus: Boolean,
        tipPillData: ZTipPillViewData?,
        tType: TipsSnippetDataType3?
    ) {
        delegate.onCustomCardEditTextFocusChanged(hasFocus, tipPillData, tType)
    }

    /**
     * The playback info is passed along with the video, so the delegate can resume from the same
     * point in full screen. Both values may be null.
     */
    override fun onFullScreenClicked(video: BaseVideoData?, playbackInfo: PlaybackInfo?) {
        delegate.onFullScreenClicked(video, playbackInfo)
    }

    /**
     * The rail data is non-null while the view may be null. Impression handling must therefore not
     * assume a view is attached.
     */
    override fun onHorizontalRailImpression(horizontalRvData: ItemListProvider, view: View?) {
        delegate.onHorizontalRailImpression(horizontalRvData, view)
    }

    override fun onChangePaymentClicked(actionItemData: ActionItemData?) {
        delegate.onChangePaymentClicked(actionItemData)
    }

    /**
     * The page position and the pager data are both forwarded. Click and page selection go to
     * separate delegate methods that share the same argument shape.
     */
    override fun onBillBoardType1Clicked(position: Int, data: ViewPagerV2Data?) {
        delegate.onBillBoardType1Clicked(position, data)
    }

    override fun onCheckoutClicked(actionItemData: ActionItemData?) {
        delegate.onCheckoutClicked(actionItemData)
    }

    override fun onBillBoardType1PageSelected(position: Int, data: ViewPagerV2Data?) {
        delegate.onBillBoardType1PageSelected(position, data)
    }

    override fun onBottomContainerButtonClicked(actionItemData: ActionItemData?) {
        delegate.onBottomContainerButtonClicked(actionItemData)
    }

    /**
     * Player events are swallowed rather than forwarded, so the delegate never sees them by this
     * route. If playback state handling is later needed for a snippet on this screen, this body
     * must forward the call; otherwise the events are lost without any error.
     */
    override fun onEvents(player: Player?, events: Player.Events?) {
        // no op
    }

    override fun onFirstButtonClicked(actionData: CrystalSnippetDataType2?) {
        delegate.onFirstButtonClicked(actionData)
    }

    override fun onCartItemSnippetType1ButtonClicked(actionItemData: ActionItemData?) {
        delegate.onCartItemSnippetType1ButtonClicked(actionItemData)
    }

    override fun onCartItemSnippetType1HorizontalImageClicked(actionItemData: ActionItemData?) {
        delegate.onCartItemSnippetType1HorizontalImageClicked(actionItemData)
    }

    /**
     * Decrement and increment are kept as separate calls. The delegate applies the step, and
     * nothing here limits the count.
     */
    override fun onCartItemSnippetType1StepperDecrement(actionItemData: ActionItemData?) {
        delegate.onCartItemSnippetType1StepperDecrement(actionItemData)
    }

    override fun onCartItemSnippetType1StepperIncrement(actionItemData: ActionItemData?) {
        delegate.onCartItemSnippetType1StepperIncrement(actionItemData)
    }

    /**
     * The transaction item is forwarded as the action. A null item reaches the delegate as null.
     */
    override fun onGiftCardsTransactionClicked(action: TransactionItemData?) {
        delegate.onGiftCardsTransactionClicked(action)
    }

    /**
     * Device info changes are ignored and not passed to the delegate. This is one of only four
     * callbacks in the class that do not reach the delegate.
     */
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo?) {
        // not needed
    }

    /**
     * Volume and mute changes stop here. The volume and muted values are discarded, so nothing
     * downstream can react to them through this listener.
     */
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        // not needed
    }

    /**
     * This has no arguments. The delegate only learns that the animation finished, not which page
     * it belonged to.
     */
    override fun onDetailPageAnimationCompleted() {
        delegate.onDetailPageAnimationCompleted()
    }

    override fun onCrystalSnippetType10ImageClicked(playButtonActionData: ActionItemData?) {
        delegate.onCrystalSnippetType10ImageClicked(playButtonActionData)
    }

    /**
     * The rating is a plain Int that is forwarded without a range check. Any value the view
     * reports, including zero, reaches the delegate.
     */
    override fun onCarouselType9ItemRatingClicked(rating: Int, actionItemData: ActionItemData?) {
        delegate.onCarouselType9ItemRatingClicked(rating, actionItemData)
    }

    override fun onCrystalHeaderBannerRightIconClicked(actionData: ActionItemData?) {
        delegate.onCrystalHeaderBannerRightIconClicked(actionData)
    }

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(actionData: ActionItemData?) {
        delegate.onCrystalHeaderBannerSnippetType1ButtonClicked(actionData)
    }

    override fun onCrystalHeaderBannerSnippetType1Clicked(actionData: ActionItemData?) {
        delegate.onCrystalHeaderBannerSnippetType1Clicked(actionData)
    }

    override fun onCrystalSnippetType9ButtonClicked(buttonActionData: ActionItemData?) {
        delegate.onCrystalSnippetType9ButtonClicked(buttonActionData)
    }

    override fun onCrystalSnippetType9Clicked(actionData: ActionItemData?) {
        delegate.onCrystalSnippetType9Clicked(actionData)
    }

    /**
     * As with the carousel rating above, no range is enforced on the rating here.
     */
    override fun onCrystalSnippetType9RatingClicked(rating: Int, actionData: ActionItemData?) {
        delegate.onCrystalSnippetType9RatingClicked(rating, actionData)
    }

    override fun onCrystalSnippetV2Type2Clicked(data: ActionItemData?) {
        delegate.onCrystalSnippetV2Type2Clicked(data)
    }

    override fun onCrystalSnippetV2Type2RightIconClick(data: ActionItemData?) {
        delegate.onCrystalSnippetV2Type2RightIconClick(data)
    }

    override fun onCrystalSnippetType5Clicked(actionData: ActionItemData?) {
        delegate.onCrystalSnippetType5Clicked(actionData)
    }

    /**
     * The animation flag is a nullable Boolean. A null value is passed on, not treated as false,
     * so the delegate decides what null means.
     */
    override fun onCrystalSnippetType5ExpandCollapseClick(type: CrystalSnippetDataType5?,
                                                          doProgressAnimation: Boolean?) {
        delegate.onCrystalSnippetType5ExpandCollapseClick(type, doProgressAnimation)
    }

    override fun onCrystalSnippetType5ImageExpanded(expandIconActionData: ActionItemData?) {
        delegate.onCrystalSnippetType5ImageExpanded(expandIconActionData)
    }

    override fun onCalculationItemClick(calculationData: ZCalculationsSnippetDataType1?) {
        delegate.onCalculationItemClick(calculationData)
    }

    /**
     * Video clicks are forwarded like any other action. The player-related no-ops above do not
     * affect this path.
     */
    override fun onCrystalVideoSnippetType1Clicked(actionItemData: ActionItemData?) {
        delegate.onCrystalVideoSnippetType1Clicked(actionItemData)
    }
}
