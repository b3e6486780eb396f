package com.zomato.android.zcommons.utils.ui

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Player
import androidx.media3.common.text.CueGroup
import com.application.services.partner.atomic.trackEvents
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseData
import com.zomato.ui.atomiclib.data.zbutton.ZCollapsibleButtonRendererData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.ItemListProvider
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.formfieldtype3.FormFieldDataType3
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.CouponSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterDataType1
import com.zomato.ui.lib.organisms.snippets.filters.type1.FilterType1RadioItemData
import com.zomato.ui.lib.organisms.snippets.filters.type7.FilterDataType7
import com.zomato.ui.lib.organisms.snippets.form.expandableFormSnippet.data.ExpandableFormSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.form.type1.ZFormSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType9Data
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderData
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type16.ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextSnippetDataType31
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ZHorizontalListActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.ImageTextSnippetType32Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type55.V2ImageTextSnippetViewDataType55
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetUiData
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.ZTextSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType3Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.u0

// Routes snippet interaction callbacks to the default action handling.
open class SnippetClickHandler(private val activity: FragmentActivity) : SnippetInteractionListener {

    /**
     * Resolves a tapped gallery item to its action by the item's type string. The cast has to
     * match the type: a "type_12" item whose itemData is not ImageTextSnippetDataType12 gives a
     * null action, and then nothing is tracked or handled. An unknown type also gives null, so the
     * tap is silently dropped.
     */
    override fun onCarouselGalleryItemClicked(item: ZCarouselGalleryRvDataItem) {
        // An item with no type is ignored outright, even when its itemData carries a usable
        // action.
        val type = item.type ?: return
        val itemData = item.itemData
        // Each type reads its own field. Type 31 uses actionItemData rather than clickAction, so
        // adding a type means checking which field that data class exposes.
        val action = when (type) {
            "type_12" -> (itemData as? ImageTextSnippetDataType12)?.clickAction
            "type_16" -> (itemData as? ImageTextSnippetDataType16)?.clickAction
            "type_19" -> (itemData as? ImageTextSnippetDataType19)?.clickAction
            "type_31" -> (itemData as? ImageTextSnippetDataType31)?.actionItemData
            "type_32" -> (itemData as? ImageTextSnippetDataType32)?.clickAction
            "media_image_1" -> (itemData as? MediaSnippetType1Data)?.clickAction
            "crystal_type_1" -> (itemData as? CrystalSnippetDataType1)?.clickAction
            else -> null
        }
        // Tracking and handling both run only for a resolved action. An item with tracking data
        // but no action sends no tap event.
        if (action != null) {
            // Send tap tracking for the item before handling its action
            val provider = com.facebook.internal.security.a_2.T
            // When the provider is null, tracking is skipped but the action below is still
            // handled. A missing provider never blocks navigation.
            if (provider != null) {
                // The returned tracker is not used here. The call is kept ahead of the event
                // dispatch so the tracker is obtained before any tap event is queued.
                provider.getTracker()
                (itemData as? UiTrackingData)?.trackingDataList?.let { trackingDataList ->
                    GlobalScope.launch(u0.a) {
                        // The event is sent on a global coroutine, so it is not tied to the
                        // activity's lifecycle and may finish after the screen is gone. Because it
                        // is launched rather than awaited, handleAction below does not wait for
                        // it. The tap may be tracked after the action has already started.
                        trackEvents(trackingDataList, "tap")
                    }
                }
            }
            // This runs synchronously on the caller's thread, unlike the tracking launched just
            // above.
            handleAction(action)
        }
    }

    override fun onCarouselGalleryViewed(data: ZCarouselGalleryRvData?) {
    }


    /**
     * This goes through execute, unlike most handlers here, which call handleAction directly. A
     * null actionData is still passed on, so handleAction has to accept null.
     */
    override fun onCarouselItemButtonClicked(actionData: ActionItemData?) {
        execute {
            handleAction(actionData)
        }

    }

    override fun onCarouselTouch() {
    }

    override fun onCarouselType9ItemRatingClicked(position: Int, data: ActionItemData?) {
    }

    override fun onCartItemSnippetType1ButtonClicked(actionData: ActionItemData?) {
    }

    open fun onCartItemSnippetType1Clicked(actionData: ActionItemData?) {
    }

    override fun onCartItemSnippetType1HorizontalImageClicked(imageData: ActionItemData?) {
    }

    override fun onCartItemSnippetType1StepperDecrement(actionData: ActionItemData?) {
    }

    override fun onCartItemSnippetType1StepperIncrement(actionData: ActionItemData?) {
    }

    override fun onChangePaymentClicked(actionData: ActionItemData?) {
    }

    override fun onCheckBox3Tapped(isChecked: Boolean, checkBoxData: ImageTextCheckBox3Data?) {
    }

    open fun onCheckboxClick(item: DeliveryInstructionsV2Data?) {
    }

    open fun onCheckboxInstructionPillClicked(
        type: DeliveryInstructionsV2Data?,
        submitData: ImageTextCheckBox3Data?,
        status: String?,
        header: ActionContext?
    ) {
    }

    /**
     * The action fires on every state change, whether the box was checked or unchecked.
     */
    override fun onCheckboxStateChanged(data: ActionItemData?) {
        handleAction(data)
    }

    override fun onCheckoutClicked(data: ActionItemData?) {
    }

    override fun onClickActionTriggered(actionItem: ActionItemData?) {
    }

    /**
     * A null renderer data or a null clickAction both reach handleAction as null.
     */
    override fun onCollapsibleItemClicked(data: ZCollapsibleButtonRendererData?) {
        handleAction(data?.clickAction)
    }

    override fun onCollectionsInteracted(data: Any?, position: Int) {
    }

    open fun onComplete() {
    }

    override fun onCopyTapped(type: ShareSnippetUiData?) {
    }

    override fun onCounterSnippetType1ButtonClicked(clickedButtonData: ButtonData?) {
        handleAction(clickedButtonData?.clickAction)
    }

    override fun onCouponSnippetType1Clicked(couponSnippetData: CouponSnippetData?) {
        handleAction(couponSnippetData?.clickAction)

    }

    override fun onCrystalHeaderBannerRightIconClicked(data: ActionItemData?) {
    }

    override fun onCrystalHeaderBannerSnippetType1ButtonClicked(actionItemData: ActionItemData?) {
    }

    override fun onCrystalHeaderBannerSnippetType1Clicked(actionItemData: ActionItemData?) {
    }

    open fun onCrystalOfferSnippetButtonTapped(rvData: CrystalOfferSnippetData?, clickAction: ActionItemData) {
    }

    open fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?) {
    }

    override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) {
        handleAction(data.clickAction)
    }

    override fun onCrystalSnippet1RatingStarBarClicked(
        postOrderReviewActionData: PostOrderReviewActionData?,
        crystalSnippetDataType1: CrystalSnippetDataType1?,
        s: Int
    ) {
    }

    /**
     * Only actionData is acted on. The snippet data and the rating value s are ignored.
     */
    override fun onCrystalSnippet1RatingViewClicked(
        actionData: ActionItemData?,
        data: CrystalSnippetDataType1?,
        s: Int) {
        handleAction(actionData)
    }

    override fun onCrystalSnippetType10ImageClicked(data: ActionItemData?) {
    }

    override fun onCrystalSnippetType5Clicked(actionItemData: ActionItemData?) {
    }

    override fun onCrystalSnippetType5ExpandCollapseClick(
        crystalSnippetDataType5: CrystalSnippetDataType5?,
        isExpand: Boolean?
    ) {
    }

    override fun onCrystalSnippetType5ImageExpanded(actionItemData: ActionItemData) {
    }

    override fun onCrystalSnippetType9ButtonClicked(data: ActionItemData?) {
    }

    override fun onCrystalSnippetType9Clicked(data: ActionItemData?) {
    }


    override fun onCrystalSnippetType9RatingClicked(
        position: Int, data: ActionItemData?
    ) {
    }

    override fun onCrystalSnippetV2Type2Clicked(actionItemData: ActionItemData?) {
    }

    override fun onCrystalSnippetV2Type2RightIconClick(data: ActionItemData?) {
    }

    override fun onCrystalVideoSnippetType1Clicked(actionData: ActionItemData?) {
    }

    override fun onCues(cueGroup: CueGroup?) {
    }

    override fun onCustomCardEditTextFocusChanged(
        hasFocus: Boolean,
        data: ZTipPillViewData?,
        type: TipsSnippetDataType3?
    ) {
    }

    override fun onCustomCardTipAmountFocusChanged(
        hasFocus: Boolean,
        data: ZTipPillViewData?,
        type: TipsSnippetDataType3?
    ) {
    }

    open fun onDateRangeNegativeButtonClicked(id: String) {
    }

    open fun onDateRangePositiveButtonClicked(
        id: String,
        startDate: String?,
        endDate: String?
    ) {
    }

    override fun onDetailPageAnimationCompleted() {
    }

    override fun onDeviceInfoChanged(type: DeviceInfo?) {
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
    }

    override fun onDropdownItemClicked(type: FormFieldDataType2?, data: ActionItemData?) {
    }

    override fun onEditButtonClick(data: ActionItemData?) {
        handleAction(data)
    }

    /**
     * buttonData is non-null here, but its clickAction may still be null when forwarded.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData) {
        handleAction(buttonData.clickAction)
    }

    override fun onErrorStateChanged(isHavingError: Boolean) {
    }

    override fun onEvents(player: Player?, eventsS: Player.Events?) {
    }

    open fun onExpandCollapseTriggered(offerSnippetData: CrystalOfferSnippetData?) {
    }

    override fun onExpandableFormSnippetType1Clicked(data: ExpandableFormSnippetType1Data?) {
        handleAction(data?.clickAction)
    }

    override fun onExpandableFormSnippetType1RightButtonClicked(buttonActionData: ActionItemData?) {
        handleAction(buttonActionData)
    }

    override fun onExpandableTextClicked(data: ZTextSnippetType6Data?) {
    }

    override fun onFavInteracted(data: Any?, position: Int) {
    }

    open fun onFavoriteIconClicked(type: ImageTextSnippetDataType38?) {
    }

    /**
     * The feedback value is ignored. Only the action is handled, and it is the same for any
     * feedback, including null.
     */
    override fun onFeedbackButtonClicked(data: ActionItemData?, feedback: Int?) {
        handleAction(data)
    }

    override fun onFilterSnippetItemClicked(data: FilterBaseData?) {
        handleAction(data?.clickAction)
    }

    override fun onFilterType1Clicked(type: FilterDataType1?) {
        handleAction(type?.clickAction)
    }

    /**
     * additionalData is not used. The radio item's own clickAction is handled.
     */
    override fun onFilterType1RadioBoxClicked(
        type: FilterType1RadioItemData?,
        additionalData: String?
    ) {
        handleAction(type?.clickAction)
    }

    override fun onFilterType1RightButtonClicked(buttonActionData: ActionItemData?) {
        handleAction(buttonActionData)
    }

    /**
     * The action is handled for both checked and unchecked states, because isChecked is not
     * consulted.
     */
    override fun onFilterType7CheckBoxChanged(isChecked: Boolean, type: FilterDataType7?) {
        handleAction(type?.clickAction)
    }

    override fun onFirstButtonClicked(data: CrystalSnippetDataType2) {
    }

    override fun onFocusChange(hasFocus: Boolean) {
    }

    override fun onFooterType3Clicked(data: ActionItemData?) {
        handleAction(data)
    }

    override fun onFormActionButtonClicked(type: ZFormSnippetDataType1?, inputFieldText: CharSequence, str: View?) {
    }

    override fun onFormFieldType2FocusClear(isFocused: Boolean) {
    }

    override fun onFormFieldType2PhoneNumberEditTextFocusChange(hasFocus: Boolean) {
    }

    override fun onFormFieldType2SnippetInteracted(
        type: FormFieldDataType2?,
        clickAction: ActionItemData?,
        listAction: List<ActionItemData>?
    ) {
    }

    override fun onFormFieldType2TextboxEditTextFocusChange(
        root: View,
        textboxView: TextBoxSnippet,
        hasFocus: Boolean
    ) {
    }

    override fun onFormFieldType3SnippetInteracted(item: FormFieldDataType3?) {
    }

    override fun onFormSnippetEditTextHasFocus(type: ZFormSnippetDataType1?) {
    }

    override fun onFullScreenClicked(data: BaseVideoData, playbackInfo: PlaybackInfo) {
    }

    override fun onGiftCardsTransactionClicked(data: TransactionItemData?) {
        handleAction(data?.clickAction)
    }

    /**
     * This reads the right button's action from the bottom container. A missing container, button
     * or action gives null rather than an exception.
     */
    open fun onHeaderSnippetType6BottomContainerButtonClicked(data: HeaderSnippetDataType6?) {
        handleAction(data?.bottomContainer?.rightButton?.clickAction)
    }

    /**
     * Unlike type 6 and type 9, this uses the snippet's top-level clickAction rather than anything
     * in a bottom container.
     */
    override fun onHeaderSnippetType7BottomContainerButtonClicked(data: HeaderSnippetDataType7?) {
        handleAction(data?.clickAction)
    }

    open fun onHeaderSnippetType9BottomContainerClicked(data: HeaderSnippetType9Data?) {
        handleAction(data?.bottomContainer?.clickAction)
    }

    /**
     * This receives the button itself, so callers must pass the right button's data rather than
     * the header's.
     */
    open fun onHeaderSnippetType9BottomContainerRightButtonClicked(data: ButtonData?) {
        handleAction(data?.clickAction)
    }

    override fun onHeaderType2Clicked(data: SnippetHeaderType2Data?) {
        handleAction(data?.clickAction)
    }

    /**
     * This is the only handler here that goes through handleActionItemData, which receives the
     * value supplied by execute along with the right button's action. A null data or button passes
     * a null action.
     */
    override fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?) =
        execute { handleActionItemData(it, data?.rightButton?.clickAction) }

    override fun onHeaderType3Clicked(data: SnippetHeaderType3Data?) {
    handleAction(data?.clickAction)
    }

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2?) {

    }
    open fun onHeaderType5ShareButtonClicked(data: SnippetHeaderData?) {
    }

    override fun onHorizontalListActionClicked(data: ZHorizontalListActionData?) {
        handleAction(data?.clickAction)
    }

    override fun onHorizontalListActionViewed(data: ZHorizontalListActionData?) {
    }

    override fun onHorizontalRVItemInteraction(s: String?, data: ItemListProvider?) {
    }

    override fun onHorizontalRailImpression(
        horizontalRvData: ItemListProvider,
        recyclerView: View?
    ) {
    }

    open fun onImageTextSnippet55BottomButtonClicked(data: V2ImageTextSnippetViewDataType55?) {
    }

    open fun onImageTextSnippet55RightButtonClicked(data: V2ImageTextSnippetViewDataType55?) {
    }

    /**
     * This handles only the button's action. A null button yields a null action, and the snippet's
     * own clickAction is not used as a fallback.
     */
    override fun onImageTextSnippetDataType32ActionButtonClicked(data: ImageTextSnippetType32Data) {
        handleAction(data.button?.clickAction)
    }

    /**
     * data is non-null, but its clickAction may be null when it is forwarded.
     */
    override fun onImageTextSnippetDataType32Clicked(data: ImageTextSnippetType32Data) {
        handleAction(data.clickAction)
    }

}
