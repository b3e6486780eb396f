package com.zomato.android.zcommons.v2_filters.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.AtomicSnippetCallback
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type22.ZV2ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27.ZV2ImageTextSnippetDataType27
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type18.V2ImageTextSnippetDataType18
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.V2ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.V2ImageTextSnippetDataType20
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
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
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoCardData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.ZV2ResCardDataType18
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticker.type2.TickerSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.ticket.type1.TicketSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.SnackBarListener

// View model that forwards snippet interaction callbacks to the wrapped interaction listener,
// and holds the listener and an integer live data.
class V2FiltersViewModel(interactionListener: SnippetInteractionListener) : ViewModel(), FiltersViewModelActions, SnippetInteractionListener, TabSnippetInteraction {

    override fun onZTextFieldType6RightIconClicked(data: TextFieldSnippetType6Data?) {
        // Each override in this class makes one call to interactionListener with the same
        // arguments and keeps no state of its own. Apart from the two animation setters that
        // always pass true, behaviour lives entirely in the listener.
        interactionListener.onZTextFieldType6RightIconClicked(data)
    }

    override fun onZTextSnippetType6ButtonClicked(data: ActionItemData?) {
        interactionListener.onZTextSnippetType6ButtonClicked(data)
    }

    override fun onZTickerSnippetType2Click(data: TickerSnippetType2Data?) {
        interactionListener.onZTickerSnippetType2Click(data)
    }

    override fun onZTicketSnippetType1Clicked(data: TicketSnippetType1Data?) {
        interactionListener.onZTicketSnippetType1Clicked(data)
    }

    override fun onZTicketSnippetType2BottomButton2Clicked(data: ActionItemData?) {
        interactionListener.onZTicketSnippetType2BottomButton2Clicked(data)
    }

    override fun onZTicketSnippetType2BottomButtonClicked(data: TicketSnippetType2Data?) {
        interactionListener.onZTicketSnippetType2BottomButtonClicked(data)
    }

    // V2ImageTextSnippetType18

    override fun onZV2ImageTextSnippetType18Clicked(type: V2ImageTextSnippetDataType18?) {
        interactionListener.onZV2ImageTextSnippetType18Clicked(type)
    }

    // V2ImageTextSnippetType19

    override fun onZV2ImageTextSnippetType19Clicked(type: V2ImageTextSnippetDataType19?, view: View?) {
        // Snippet data comes before the view here. The type 20 and type 74 callbacks take the view
        // first, so argument order differs between snippet types.
        interactionListener.onZV2ImageTextSnippetType19Clicked(type, view)
    }

    override fun onZV2ImageTextSnippetType19ImageClicked(data: ActionItemData?) {
        interactionListener.onZV2ImageTextSnippetType19ImageClicked(data)
    }

    // V2ImageTextSnippetType20

    override fun onZV2ImageTextSnippetType20Clicked(view: View?, type: V2ImageTextSnippetDataType20?) {
        // The view comes before the data here, the reverse of the type 19 click above.
        interactionListener.onZV2ImageTextSnippetType20Clicked(view, type)
    }

    override fun onZV2ImageTextSnippetType20CopyIconClicked(type: V2ImageTextSnippetDataType20?) {
        interactionListener.onZV2ImageTextSnippetType20CopyIconClicked(type)
    }

    // ZV2ImageTextSnippetType22

    override fun onZV2ImageTextSnippetType22Clicked(data: ZV2ImageTextSnippetDataType22?) {
        interactionListener.onZV2ImageTextSnippetType22Clicked(data)
    }

    // ZV2ImageTextSnippetType27

    override fun onZV2ImageTextSnippetType27StepperDecrease(type: ZV2ImageTextSnippetDataType27?) {
        interactionListener.onZV2ImageTextSnippetType27StepperDecrease(type)
    }

    override fun onZV2ImageTextSnippetType27StepperIncrease(type: ZV2ImageTextSnippetDataType27?) {
        interactionListener.onZV2ImageTextSnippetType27StepperIncrease(type)
    }

    // V2ImageTextSnippetType40

    override fun onZV2ImageTextSnippetType40ButtonClicked(ctaData: ActionItemData?, payload: ButtonData?) {
        // The action data and the button payload are forwarded as two separate arguments, in that
        // order.
        interactionListener.onZV2ImageTextSnippetType40ButtonClicked(ctaData, payload)
    }

    override fun onZV2ImageTextSnippetType40Clicked(view: View, type: V2ImageTextSnippetDataType40?) {
        // The view is non-null here, unlike most other callbacks in this class that take a View.
        interactionListener.onZV2ImageTextSnippetType40Clicked(view, type)
    }

    // V2ImageTextSnippetType41

    override fun onZV2ImageTextSnippetType41ButtonClicked(data: ButtonData?) {
        interactionListener.onZV2ImageTextSnippetType41ButtonClicked(data)
    }

    // V2ImageTextSnippetType45

    override fun onZV2ImageTextSnippetType45Clicked(item: V2ImageTextSnippetDataType45?) {
        interactionListener.onZV2ImageTextSnippetType45Clicked(item)
    }

    // V2ImageTextSnippetType47

    override fun onZV2ImageTextSnippetType47ResCardClick(item: V2ImageTextSnippetDataType2?) {
        // This callback receives type 2 snippet data, not type 47 data, because it reports a click
        // on a restaurant card nested inside a type 47 snippet.
        interactionListener.onZV2ImageTextSnippetType47ResCardClick(item)
    }

    override fun onZV2ImageTextSnippetType47TopContainerClick(item: V2ImageTextSnippetDataType47?) {
        interactionListener.onZV2ImageTextSnippetType47TopContainerClick(item)
    }

    override fun onZV2ImageTextSnippetType47BottomButtonClick(item: V2ImageTextSnippetDataType47?) {
        interactionListener.onZV2ImageTextSnippetType47BottomButtonClick(item)
    }

    // V2ImageTextSnippetType74
    override fun onZV2ImageTextSnippetType74Clicked(view: View?, type: V2ImageTextSnippetDataType74?) {
        interactionListener.onZV2ImageTextSnippetType74Clicked(view, type)
    }

    override fun onZV2ImageTextType52Click(data: ActionItemData?) {
        interactionListener.onZV2ImageTextType52Click(data)
    }

    override fun onZV2ResCardType18Click(type: ZV2ResCardDataType18?) {
        interactionListener.onZV2ResCardType18Click(type)
    }

    override fun onZV2ResType12AdditionalInfoClicked(data: ActionItemData?) {
        interactionListener.onZV2ResType12AdditionalInfoClicked(data)
    }

    override fun onZV2ResType12BottomContainerClicked(data: ActionItemData?) {
        interactionListener.onZV2ResType12BottomContainerClicked(data)
    }

    /**
     * Impression callbacks carry the view so the listener can anchor a tooltip from the container
     * on it.
     */
    override fun onZV2ResType12Impression(view: View?, container: ZTooltipDataContainer?) {
        interactionListener.onZV2ResType12Impression(view, container)
    }

    override fun onZV2ResType12RightButtonClicked(data: ActionItemData?, view: View?) {
        interactionListener.onZV2ResType12RightButtonClicked(data, view)
    }

    override fun onZV2ResType12SubtitleClicked(data: ActionItemData?) {
        interactionListener.onZV2ResType12SubtitleClicked(data)
    }

    override fun onZV2ResType12TopContainerClicked(data: ActionItemData?) {
        interactionListener.onZV2ResType12TopContainerClicked(data)
    }

    override fun onZV2ResType13BottomItemButtonClicked(data: ActionItemData?) {
        interactionListener.onZV2ResType13BottomItemButtonClicked(data)
    }

    override fun onZV2ResType13BottomItemImpression(view: View?, container: ZTooltipDataContainer?) {
        interactionListener.onZV2ResType13BottomItemImpression(view, container)
    }

    override fun onZV2ResType13RightButtonClicked(data: ActionItemData?) {
        interactionListener.onZV2ResType13RightButtonClicked(data)
    }

    override fun onZV2ResType16FloatingContainerClicked(data: ActionItemData?) {
        interactionListener.onZV2ResType16FloatingContainerClicked(data)
    }

    override fun onZV2ResType16FloatingContainerDismissed(data: ActionItemData?) {
        interactionListener.onZV2ResType16FloatingContainerDismissed(data)
    }

    override fun onZV2ResType16InfoContainerClicked(data: ActionItemData?) {
        interactionListener.onZV2ResType16InfoContainerClicked(data)
    }

    override fun onZV2ResType16LeftTagContainerClicked(data: ActionItemData?) {
        interactionListener.onZV2ResType16LeftTagContainerClicked(data)
    }

    /**
     * The nudge info and the view are forwarded together so the listener can act on the visible
     * view.
     */
    override fun onZV2ResType16NudgeVisible(view: View?, data: NudgeInfoData?) {
        interactionListener.onZV2ResType16NudgeVisible(view, data)
    }

    override fun onZV2ResType16RightButtonClicked(data: ActionItemData?) {
        interactionListener.onZV2ResType16RightButtonClicked(data)
    }

    override fun onZV2ResType16SubtitleClicked(data: ActionItemData?) {
        interactionListener.onZV2ResType16SubtitleClicked(data)
    }

    override fun onZV2ResType16TitleClicked(data: ActionItemData?) {
        interactionListener.onZV2ResType16TitleClicked(data)
    }

    override fun onZV2RestaurantCardType10BottomButtonClicked(data: ActionItemData?) {
        interactionListener.onZV2RestaurantCardType10BottomButtonClicked(data)
    }

    override fun onZV2RestaurantCardType17BottomButtonClicked(data: ActionItemData?) {
        interactionListener.onZV2RestaurantCardType17BottomButtonClicked(data)
    }

    override fun onZV3ImageTextSnippetType10Clicked(data: ActionItemData?) {
        interactionListener.onZV3ImageTextSnippetType10Clicked(data)
    }

    override fun onZV3ImageTextSnippetType12Clicked(type: ZV3ImageTextSnippetDataType12?) {
        interactionListener.onZV3ImageTextSnippetType12Clicked(type)
    }

    override fun onZV3ImageTextSnippetType13ButtonClick(data: ActionItemData?) {
        interactionListener.onZV3ImageTextSnippetType13ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType13Click(data: ActionItemData?) {
        interactionListener.onZV3ImageTextSnippetType13Click(data)
    }

    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?) {
        interactionListener.onZV3ImageTextSnippetType25Clicked(data)
    }

    override fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) {
        interactionListener.onZV3ImageTextSnippetType33ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) {
        interactionListener.onZV3ImageTextSnippetType33Click(data)
    }

    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) {
        interactionListener.onZV3ImageTextSnippetType33TopRightIconClick(data)
    }

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(data: ZV3ImageTextSnippetDataType33?) {
        interactionListener.onZV3ImageTextSnippetType33ViewPagerImgClick(data)
    }

    override fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetDataType37?) {
        interactionListener.onZV3ImageTextSnippetType37Click(data)
    }

    override fun onZV3ImageTextSnippetType42Clicked(type: ZV3ImageTextSnippetDataType42?) {
        interactionListener.onZV3ImageTextSnippetType42Clicked(type)
    }

    override fun onZV3ImageTextSnippetType42TagClicked(type: ZV3ImageTextSnippetDataType42?) {
        interactionListener.onZV3ImageTextSnippetType42TagClicked(type)
    }

    /**
     * Only the id string is forwarded here, not the snippet data.
     */
    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(id: String?) {
        interactionListener.onZV3ImageTextSnippetType43BottomAnimationCompleted(id)
    }

    override fun onZV3ImageTextSnippetType43ButtonClickHandled(data: V3ImageTextSnippetDataType43?, socketID: String?) {
        // The data and socket id are forwarded together. The receiver gets the same socket id that
        // the checkbox and keyboard callbacks for this snippet pass along.
        interactionListener.onZV3ImageTextSnippetType43ButtonClickHandled(data,socketID)
    }

    override fun onZV3ImageTextSnippetType43CheckboxToggled(isChecked: Boolean, data: V3ImageTextSnippetDataType43?, socketId: String?) {
        // The checked state comes first, followed by the data and the socket id.
        interactionListener.onZV3ImageTextSnippetType43CheckboxToggled(isChecked, data, socketId)
    }

    override fun onZV3ImageTextSnippetType43FocusChanged(
        hasFocus: Boolean,
        data: V3ImageTextSnippetDataType43?
    ) {
        // The focus flag comes first, then the data.
        interactionListener.onZV3ImageTextSnippetType43FocusChanged(hasFocus,data)
    }

    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isButtonEnabled: Boolean) {
        // Only the enabled state of the button is forwarded, without any snippet data.
        interactionListener.onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isButtonEnabled)
    }

    override fun onZV3ImageTextSnippetType43KeyboardCancel(data: V3ImageTextSnippetDataType43?) {
        interactionListener.onZV3ImageTextSnippetType43KeyboardCancel(data)
    }

    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
        data: V3ImageTextSnippetDataType43?,
        socketId: String?,
        callback: AtomicSnippetCallback?
    ) {
        // The callback object is passed through unchanged, so any reply from the listener goes
        // straight to the snippet rather than through this view model.
        interactionListener.onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(data,socketId,callback)
    }

    override fun onZV3ImageTextSnippetType43TitleClicked(data: ActionItemData?) {
        interactionListener.onZV3ImageTextSnippetType43TitleClicked(data)
    }

    override fun onZV3ImageTextSnippetType45Clicked(data: ZV3ImageTextSnippetDataType45?) {
        interactionListener.onZV3ImageTextSnippetType45Clicked(data)
    }

    override fun onZV3ImageTextSnippetType46Clicked(data: ActionItemData?) {
        interactionListener.onZV3ImageTextSnippetType46Clicked(data)
    }

    override fun onZV3ImageTextSnippetType53Clicked(data: ZV3ImageTextSnippetDataType53?) {
        interactionListener.onZV3ImageTextSnippetType53Clicked(data)
    }

    override fun onZV3ImageTextSnippetType57ButtonClick(data: ZV3ImageTextSnippetDataType57?) {
        interactionListener.onZV3ImageTextSnippetType57ButtonClick(data)
    }

    override fun onZV3ImageTextSnippetType57Click(data: ActionItemData?) {
        interactionListener.onZV3ImageTextSnippetType57Click(data)
    }

    override fun onZV3ImageTextSnippetType57TopRightIconClick(data: Any?, view: Any?) {
        // Both parameters are typed Any?, so the compiler does not check what is passed. They are
        // handed on as they are, without casts.
        interactionListener.onZV3ImageTextSnippetType57TopRightIconClick(data,view)
    }

    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(data: ZV3ImageTextSnippetDataType57?) {
        interactionListener.onZV3ImageTextSnippetType57ViewPagerImgClick(data)
    }

    override fun onZV3ImageTextSnippetType58Clicked(data: V3ImageTextSnippetDataType58?) {
        interactionListener.onZV3ImageTextSnippetType58Clicked(data)
    }

    override fun onZV3ImageTextSnippetType59BottomButtonClicked(data: V3ImageTextSnippetDataType59?) {
        interactionListener.onZV3ImageTextSnippetType59BottomButtonClicked(data)
    }

    override fun onZV3ImageTextSnippetType59Clicked(data: V3ImageTextSnippetDataType59?) {
        interactionListener.onZV3ImageTextSnippetType59Clicked(data)
    }

    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data: V3ImageTextSnippetDataType59?) {
        interactionListener.onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data)
    }

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(data: ActionItemData?) {
        interactionListener.onZV3ImageTextSnippetType63BottomButtonClicked(data)
    }

    override fun onZV3VideoTextSnippetType45Clicked(data: ZV3VideoTextSnippetDataType45?) {
        interactionListener.onZV3VideoTextSnippetType45Clicked(data)
    }

    override fun onZV4ImageTextSnippetType6ButtonClicked(data: ZV4ImageTextSnippetDataType6?) {
        interactionListener.onZV4ImageTextSnippetType6ButtonClicked(data)
    }

    override fun onZV4ImageTextSnippetType6Clicked(data: ZV4ImageTextSnippetDataType6?) {
        interactionListener.onZV4ImageTextSnippetType6Clicked(data)
    }

    override fun onZVideoSnippetType4AdapterImpression(dataType4: VideoSnippetDataType4?) {
        interactionListener.onZVideoSnippetType4AdapterImpression(dataType4)
    }

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) {
        interactionListener.onZViewPagerSnippetType1ItemClicked(data)
    }

    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData?,sorterId:String,buttonUniqueId:String?) {
        // sorterId is non-null here and in the item-selected callback below, while the data and
        // button id may be null. Callers must supply a sorter id.
        interactionListener.onZViewPagerSnippetType2ButtonTapped(data,sorterId,buttonUniqueId)
    }

    override fun onZViewPagerSnippetType2ItemSelected(sorterId:String, itemId:String?) {
        // The sorter id comes first and the item id second, matching the button-tapped callback
        // above.
        interactionListener.onZViewPagerSnippetType2ItemSelected(sorterId,itemId)
    }

    override fun pushTrackingEvent(
        eventName: String,
        add: MutableList<String>?
    ) {
        // The list is mutable and is forwarded as the same reference, so changes the listener
        // makes to it are visible to the caller.
        interactionListener.pushTrackingEvent(eventName,add)
    }

    override fun resolveClickAction(data: PromoCardData?, clickedButton: ActionItemData?) {
        // The promo card and the clicked button are both forwarded, so the listener can tell which
        // button on the card was used.
        interactionListener.resolveClickAction(data,clickedButton)
    }

    override fun saveButtonState(
        isChecked: Boolean,
        actionData: ZTipPillViewData?,
        isShownCheckboxAnimation: Boolean,
        isShownSaveTipCheckboxAnimation: Boolean
    ) {
        // The four arguments are passed on in the same order. The two animation flags are both
        // Booleans, so swapping them would still compile without any error.
        interactionListener.saveButtonState(isChecked,actionData,isShownCheckboxAnimation,isShownSaveTipCheckboxAnimation)

    }

    override fun setCheckboxAnimationComplete(socketID: String?) {
        // The socket id may be null and is forwarded without a check.
        interactionListener.setCheckboxAnimationComplete(socketID)
    }

    override fun setImageZoomable(imageView: View?) {
        // Only the view reference is forwarded. Any zoom handling happens in the listener.
        interactionListener.setImageZoomable(imageView)
    }

    override fun setShownPureVegFleetCheckboxAnimation(shownPureVegFleetCheckboxAnimation: Boolean) {
        // The argument is ignored and true is always forwarded, so a caller cannot reset this flag
        // to false through this view model.
        interactionListener.setShownPureVegFleetCheckboxAnimation(true)
    }

    override fun setShownSaveTipCheckboxAnimation(shownSaveTipCheckboxAnimation: Boolean) {
        interactionListener.setShownSaveTipCheckboxAnimation(shownSaveTipCheckboxAnimation)
    }

    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(
        zV3ImageTextSnippetType43ShownBottomCheckboxAnimation: Boolean
    ) {
        // As with the pure veg flag above, the argument is ignored and true is always forwarded,
        // so this flag can only be set to true from here.
        interactionListener.setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(true)
    }

    override fun shouldAnimateCheckboxAnimation(socketID: String?): Boolean {
        // The listener's answer is returned unchanged. This view model never decides on its own
        // whether the checkbox animation runs for a given socket id.
        return interactionListener.shouldAnimateCheckboxAnimation(socketID)
    }

    override fun showToolTip(
        fromSource: String?,
        view: View?,
        container: ZTooltipDataContainer?,
        snackBarListener: SnackBarListener?
    ) {
        // All four arguments, including the snack bar listener, go through unchanged, and any of
        // them may be null.
        interactionListener.showToolTip(fromSource,view,container,snackBarListener)
    }

    override fun showToolTipOnOrderHistorySnippetType2(
        impTrackingId: String?,
        view: View?,
        container: ZTooltipDataContainer?
    ) {
        // The impression tracking id is forwarded as given, with no check for null or empty.
        interactionListener.showToolTipOnOrderHistorySnippetType2( impTrackingId,  view,  container )
    }

    /**
     * Every override above calls through this property. It is set from the constructor argument
     * when the object is built, so it is ready before any callback arrives. It is public, so other
     * code can reach the same listener held here.
     */
    val interactionListener: SnippetInteractionListener = interactionListener

    /**
     * This starts with no value; until something posts to it, observers receive nothing and its
     * value reads as null.
     */
    val intLiveDataOne = MutableLiveData<Int>()
}
