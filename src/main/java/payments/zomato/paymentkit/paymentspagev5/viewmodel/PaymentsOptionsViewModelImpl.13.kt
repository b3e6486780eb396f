package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.view.View
import androidx.lifecycle.ViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.AtomicSnippetCallback
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type40.V2ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type45.V2ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type47.V2ImageTextSnippetDataType47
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
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.SnackBarListener
import kotlinx.coroutines.CoroutineScope
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * Screen-level view model for the payment options page. Every snippet callback is forwarded
 * unchanged to the injected snippetInteractionProvider, so behaviour for any snippet lives in that
 * provider and not here. Arguments, including nulls, reach the provider exactly as the snippet
 * passed them; no method here filters, defaults or reorders them.
 */
class PaymentsOptionsViewModelImpl(
    private val snippetInteractionProvider: PaymentsSnippetInteractionProvider,
) :
    ViewModel(), CoroutineScope, PaymentOptionsVM,
    PaymentsSnippetInteractionProvider by snippetInteractionProvider {
    /**
     * Extra headers for this screen's requests. It starts as null, meaning no extra headers were
     * set, so readers must handle null rather than assume an empty map.
     */
    var additionalHeadersMap: Map<String, String>? = null
    /**
     * The wallet tied to this payment page, or null until one is assigned. Nothing in this class
     * fills it in.
     */
    var walletData: ZWallet? = null
    /**
     * Action to run when the user presses back. Null means there is no special handling, so
     * back-press code must check it before using it.
     */
    var clickActionOnBackpress: ActionItemData? = null
    /**
     * The stepper increase and decrease events both pass the snippet data through untouched. Any
     * quantity limits have to be enforced in the provider.
     */
    override fun onZV2ImageTextSnippetType27StepperIncrease(data: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperIncrease(data)
    }

    override fun onZV2ImageTextSnippetType27StepperDecrease(data: ZV2ImageTextSnippetDataType27?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType27StepperDecrease(data)
    }

    /**
     * Both the action and the pressed button are forwarded, so the provider can tell which button
     * on the snippet fired the action.
     */
    override fun onZV2ImageTextSnippetType40ButtonClicked(data: ActionItemData?, buttonData: ButtonData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40ButtonClicked(data, buttonData)
    }

    override fun onZV2ImageTextSnippetType40Clicked(view: View, data: V2ImageTextSnippetDataType40?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType40Clicked(view, data)
    }

    override fun onZV2ImageTextSnippetType41ButtonClicked(data: ButtonData?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType41ButtonClicked(data)
    }

    override fun onZV2ImageTextSnippetType45Clicked(data: V2ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType45Clicked(data)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(data)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(data)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(data)
    }

    override fun onZV2ImageTextSnippetType74Clicked(view: View, data: V2ImageTextSnippetDataType74?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType74Clicked(view, data)
    }

    override fun onZV2ImageTextType52Click(clickAction: ActionItemData?) {
        snippetInteractionProvider.onZV2ImageTextType52Click(clickAction)
    }

    override fun onZV2ResCardType18Click(item: ZV2ResCardDataType18?) {
        snippetInteractionProvider.onZV2ResCardType18Click(item)
    }

    override fun onZV2ResType12SubtitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12SubtitleClicked(data)
    }

    /**
     * The view is forwarded with the action, which lets the provider anchor UI such as a tooltip
     * to the right button. It may be null.
     */
    override fun onZV2ResType12RightButtonClicked(data: ActionItemData?, view:  View?) {
        snippetInteractionProvider.onZV2ResType12RightButtonClicked(data, view)
    }

    override fun onZV2ResType12BottomContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12BottomContainerClicked(data)
    }

    /**
     * Impression callbacks pass the snippet view and optional tooltip data, so the provider can
     * decide whether to show a tooltip on that view.
     */
    override fun onZV2ResType12Impression(data: View?, tooltipData: ZTooltipDataContainer?) {
        snippetInteractionProvider.onZV2ResType12Impression(data, tooltipData)
    }

    override fun onZV2ResType12AdditionalInfoClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12AdditionalInfoClicked(data)
    }

    override fun onZV2ResType12TopContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType12TopContainerClicked(data)
    }

    override fun onZV2ResType13RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType13RightButtonClicked(data)
    }

    override fun onZV2ResType13BottomItemButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType13BottomItemButtonClicked(data)
    }

    /**
     * Unlike most callbacks here, both arguments are non-null, so the provider always gets a real
     * anchor view and nudge data.
     */
    override fun onZV2ResType16NudgeVisible(anchorView: View, nudgeInfoData: NudgeInfoData) {
        snippetInteractionProvider.onZV2ResType16NudgeVisible(anchorView, nudgeInfoData)
    }

    override fun onZV3ImageTextSnippetType10Clicked(item: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType10Clicked(item)
    }

    override fun onZV2ResType13BottomItemImpression(data: View?, tooltipData: ZTooltipDataContainer?) {
        snippetInteractionProvider.onZV2ResType13BottomItemImpression(data, tooltipData)
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2RestaurantCardType10BottomButtonClicked(data)
    }

    override fun onZV2ResType16RightButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16RightButtonClicked(data)
    }

    override fun onZV2ResType16TitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16TitleClicked(data)
    }

    override fun onZV2ResType16SubtitleClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16SubtitleClicked(data)
    }

    override fun onZV2ResType16LeftTagContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16LeftTagContainerClicked(data)
    }

    override fun onZV2ResType16InfoContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16InfoContainerClicked(data)
    }

    override fun onZV2ResType16FloatingContainerClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16FloatingContainerClicked(data)
    }

    /**
     * Both the anchor and the tooltip data are non-null here. Contrast the order-history variant
     * below, where the view may be null.
     */
    override fun showTooltip(anchorView: View, tooltipData: ZTooltipDataContainer) {
        snippetInteractionProvider.showTooltip(anchorView, tooltipData)
    }

    /**
     * The tooltip id may be null, so the provider cannot rely on it to remove duplicate tooltips.
     */
    override fun showToolTipOnOrderHistorySnippetType2(
        tooltipId: String?,
        view: View?,
        toolTipDataContainer: ZTooltipDataContainer,
    ) {
        snippetInteractionProvider.showToolTipOnOrderHistorySnippetType2(tooltipId, view, toolTipDataContainer)
    }

    override fun onZV2ResType16FloatingContainerDismissed(data: ActionItemData?) {
        snippetInteractionProvider.onZV2ResType16FloatingContainerDismissed(data)
    }

    override fun onZV2RestaurantCardType17BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV2RestaurantCardType17BottomButtonClicked(data)
    }

    override fun onZV3ImageTextSnippetType12Clicked(item: ZV3ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType12Clicked(item)
    }

    override fun onZV3ImageTextSnippetType13Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13Click(data)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType13ButtonClick(data)
    }

    /**
     * The checkbox-animation setters record whether an animation has already played. The flag is
     * stored by the provider, so it lives as long as the provider does, not this view model.
     */
    override fun setShownSaveTipCheckboxAnimation(value: Boolean) {
        snippetInteractionProvider.setShownSaveTipCheckboxAnimation(value)
    }

    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {
        snippetInteractionProvider.setExpandCollapseState(data)
    }

    override fun setImageZoomable(view: View) {
        snippetInteractionProvider.setImageZoomable(view)
    }

    override fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) {
        snippetInteractionProvider.resetOfferPositionsOnCollapse(data)
    }

    /**
     * Tracking events go out unchanged. A null tag list is passed through as null and is not
     * turned into an empty list.
     */
    override fun pushTrackingEvent(eventName: String, tags: List<String>?) {
        snippetInteractionProvider.pushTrackingEvent(eventName, tags)
    }

    override fun setShownPureVegFleetCheckboxAnimation(value: Boolean) {
        snippetInteractionProvider.setShownPureVegFleetCheckboxAnimation(value)
    }

    /**
     * Forwards the tip pill's like, dislike and enabled flags together, so the provider saves them
     * as one state.
     */
    override fun saveButtonState(isLiked: Boolean, t: ZTipPillViewData?, isDisliked: Boolean, isEnabled: Boolean) {
        snippetInteractionProvider.saveButtonState(isLiked, t, isDisliked, isEnabled)
    }

    /**
     * The first parameter is a String despite its name; it is handed to the provider as is.
     */
    override fun showToolTip(
        context: String?,
        data: View?,
        toolTipDataContainer: ZTooltipDataContainer,
        it: SnackBarListener?,
    ) {
        snippetInteractionProvider.showToolTip(context, data, toolTipDataContainer, it)
    }

    override fun onZVideoSnippetType4AdapterImpression(video: VideoSnippetDataType4?) {
        snippetInteractionProvider.onZVideoSnippetType4AdapterImpression(video)
    }

    override fun onZViewPagerSnippetType1ItemClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(clickAction)
    }

    /**
     * This callback takes non-null data, so unlike its neighbours it can never forward a null
     * snippet.
     */
    override fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetDataType37) {
        snippetInteractionProvider.onZV3ImageTextSnippetType37Click(data)
    }

    override fun onZV3ImageTextSnippetType57Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57Click(data)
    }

    override fun onZV3ImageTextSnippetType42Clicked(item: ZV3ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType42Clicked(item)
    }

    override fun onZV3ImageTextSnippetType45Clicked(item: ZV3ImageTextSnippetDataType45?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType45Clicked(item)
    }

    override fun onZV3VideoTextSnippetType45Clicked(item: ZV3VideoTextSnippetDataType45?) {
        snippetInteractionProvider.onZV3VideoTextSnippetType45Clicked(item)
    }

    override fun onZV3ImageTextSnippetType42TagClicked(item: ZV3ImageTextSnippetDataType42?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType42TagClicked(item)
    }

    override fun onZV3ImageTextSnippetType46Clicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType46Clicked(clickAction)
    }

    override fun onZV4ImageTextSnippetType6Clicked(item: ZV4ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType6Clicked(item)
    }

    override fun onZV3ImageTextSnippetType58Clicked(data: V3ImageTextSnippetDataType58?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType58Clicked(data)
    }

    override fun onZV3ImageTextSnippetType25Clicked(item: ZV3ImageTextSnippetDataType25?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType25Clicked(item)
    }

    override fun onZV3ImageTextSnippetType53Clicked(item: ZV3ImageTextSnippetDataType53?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType53Clicked(item)
    }

    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(top: ZV3ImageTextSnippetDataType57?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57ViewPagerImgClick(top)
    }

    override fun onZV3ImageTextSnippetType57ButtonClick(top: ZV3ImageTextSnippetDataType57?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57ButtonClick(top)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33Click(data)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(clickableView: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33TopRightIconClick(clickableView)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(top: ZV3ImageTextSnippetDataType33?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33ViewPagerImgClick(top)
    }

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(data: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType63BottomButtonClicked(data)
    }

    /**
     * Both arguments are typed Any?, so the compiler checks nothing here. The provider must cast
     * them to whatever it expects.
     */
    override fun onZV3ImageTextSnippetType57TopRightIconClick(
        clickableView: Any?,
        pageAdapterCallback: Any?,
    ) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57TopRightIconClick(clickableView, pageAdapterCallback)
    }

    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(value: Boolean) {
        snippetInteractionProvider.setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(value)
    }

    /**
     * The only forwarding call that returns a value. The provider's answer is returned unchanged,
     * so any per-id memory of finished animations is kept there.
     */
    override fun shouldAnimateCheckboxAnimation(id: String?): Boolean {
        return snippetInteractionProvider.shouldAnimateCheckboxAnimation(id)
    }

    override fun setShownCheckBoxBottomContainerSizeChangeAnimation(value: Boolean) {
        snippetInteractionProvider.setShownCheckBoxBottomContainerSizeChangeAnimation(value)
    }

    /**
     * Marks an animation as done for the given id. Later shouldAnimateCheckboxAnimation calls for
     * that id depend on this being reported.
     */
    override fun setCheckboxAnimationComplete(id: String?) {
        snippetInteractionProvider.setCheckboxAnimationComplete(id)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(data: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47TopContainerClick(data)
    }

    override fun onZV2ImageTextSnippetType47ResCardClick(data: V2ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47ResCardClick(data)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(data: V2ImageTextSnippetDataType47?) {
        snippetInteractionProvider.onZV2ImageTextSnippetType47BottomButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType43TitleClicked(clickAction: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43TitleClicked(clickAction)
    }


    override fun onZV3ImageTextSnippetType43KeyboardCancel(data: V3ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43KeyboardCancel(data)
    }

    override fun onZV3ImageTextSnippetType43FocusChanged(isFocussed: Boolean, data: V3ImageTextSnippetDataType43?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43FocusChanged(isFocussed, data)
    }

    /**
     * Carries the text typed into the snippet's keyboard, which may be null, together with the
     * snippet data that owns it.
     */
    override fun onZV3ImageTextSnippetType43ButtonClickHandled(
        data: V3ImageTextSnippetDataType43?,
        valueFromKeyboard: String?,
    ) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43ButtonClickHandled(data, valueFromKeyboard)
    }

    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(actionTapped: Boolean) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43KeyboardActionButtonTapped(actionTapped)
    }

    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(animationId: String?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType43BottomAnimationCompleted(animationId)
    }

    override fun onZV3ImageTextSnippetType43CheckboxToggled(
        isChecked: Boolean,
        data: V3ImageTextSnippetDataType43?,
        eventName: String?,
    ) {
        // Named arguments keep each value bound to the right parameter even if the provider's
        // signature is reordered. This matters because data and eventName are both nullable and
        // could be silently swapped.
        snippetInteractionProvider.onZV3ImageTextSnippetType43CheckboxToggled(
            isChecked = isChecked,
            data = data,
            eventName = eventName,
        )
    }

    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
        data: V3ImageTextSnippetDataType43?,
        keyboardPayload: String?,
        snippetCallback: AtomicSnippetCallback?,
    ) {
        // Named arguments again, so the payload and callback cannot be crossed if the parameter
        // order changes. The callback lets the provider report back to the snippet.
        snippetInteractionProvider.onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
            data = data,
            keyboardPayload = keyboardPayload,
            snippetCallback = snippetCallback,
        )
    }


    /**
     * The action and tab id are non-null, while the sub-item id is optional. A tap always names a
     * tab but not always an element inside it.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        elementSubItemId: String?,
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(data, tabId, elementSubItemId)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, elementSubItemId: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, elementSubItemId)
    }

    override fun onZV4ImageTextSnippetType6ButtonClicked(item: ZV4ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType6ButtonClicked(item)
    }

    override fun onZV3ImageTextSnippetType59Clicked(data: V3ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType59Clicked(data)
    }

    override fun onZV3ImageTextSnippetType59BottomButtonClicked(data: V3ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType59BottomButtonClicked(data)
    }

    /**
     * The three type-59 callbacks each pass the same data type, so the method called is the only
     * thing that tells the provider which part of the snippet was hit.
     */
    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data: V3ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data)
    }
}
