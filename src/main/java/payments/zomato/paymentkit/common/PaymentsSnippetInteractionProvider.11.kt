package payments.zomato.paymentkit.common

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.AtomicSnippetCallback
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.TagLayoutDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.TagLayoutDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type58.V3ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.V3ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6.ZV4ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video.ZV2ResCardVideoData14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type18.ZV2ResCardDataType18
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.SnippetTypeAggregate
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4View
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType5View

// Default, empty interaction callbacks of the payments snippet interaction provider,
// for the snippets it forwards clicks, impressions and tooltips from.
interface PaymentsSnippetInteractionProvider : SnippetTypeAggregate,
    PaymentSnippetType1View.PaymentSnippetType1Interaction,
    PaymentSnippetType2View.PaymentSnippetType2Interaction,
    PaymentSnippetType3View.PaymentSnippetType3Interaction,
    PaymentSnippetType4View.PaymentSnippetType4Interaction,
    PaymentSnippetType5View.PaymentSnippetType5Interaction {

    /**
     * Takes non-null data, unlike the nullable type 24 and type 15 overloads.
     */
    fun onSnippetClicked(data: ImageTextSnippetDataType12) {}

    /**
     * Overloads of onMuteButtonClicked differ only by the data type, so a null argument must be
     * cast to the intended type or the call is ambiguous.
     */
    fun onMuteButtonClicked(data: V2ImageTextSnippetType68Data?, isMuted: Boolean) {}

    /**
     * Null data is allowed, so an override must not assume the snippet data is present.
     */
    fun onMuteButtonClicked(data: V3ImageTextSnippetData?, isMuted: Boolean) {}

    /**
     * Overload carrying no snippet data; an override of it has only the mute state to act on and
     * cannot tell which snippet sent it.
     */
    fun onMuteButtonClicked(isMuted: Boolean) {}

    fun onLeftImageClicked(data: CrystalSnippetDataType2) {}

    /**
     * Overload for section header items; the other one takes a position, id and action data, and
     * each may be null.
     */
    fun onBottomButtonClicked(data: SectionHeaderVR.SectionHeaderItem?) {}

    /**
     * Position, id and action data may each be null.
     */
    fun onBottomButtonClicked(position: Int?, id: String?, actionData: ActionItemData?) {}

    /**
     * Invoked if needed to update the state of any scrollable container.
     * */
    fun updateCurrentSwitcherPosition(index : Int, parentId : String?){}

    /**
     * Item is non-null.
     */
    fun titleButtonClicked(item: TitleRvData) {}

    /**
     * Invoked if any video is clicked
     * @param videoTrackingData of video which was clicked
     * @param timeInMillis for which video is played
     * */
    fun trackVideoShowcaseClicked(videoTrackingData : List<TrackingData>?, timeInMillis : Long){}

    /**
     * Overrides supply empty defaults for callbacks declared on the aggregated snippet interfaces,
     * so implementers need only override the events they handle.
     */
    override fun setCheckboxAnimationComplete(id : String?) {}

    /**
     * Empty default; with no override no tooltip is shown.
     */
    override fun showToolTipOnOrderHistorySnippetType2(
        id: String?, view: View?,
        toolTipDataContainer: ZTooltipDataContainer
    ) {
    }

    /**
     * Invoked when a carousal image's current gallery item id changes.
     */
    fun updateCarousalGalleryCurrentItemId(id: String?, isImageUrlBlank: Boolean?) {}

    /**
     * Records whether the bottom checkbox animation has been shown; the empty default keeps no
     * state.
     */
    fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(shown : Boolean){}

    /**
     * Same mute callback for the video card; it keeps the empty default unless overridden.
     */
    fun onMuteButtonClicked(data: ZV2ResCardVideoData14?, isMuted: Boolean) {}

    override fun handleSoundStateChanged(muted: Boolean, data: ResTopHeaderData?) {}

    override fun trackAudioSaved(data: TrackingData?, progress: Double?) {}

    override fun trackAudioDeleted(data: TrackingData?) {}

    /**
     * Same signature as pushTrackingEvent, with a separate entry point for the crystal video
     * snippet.
     */
    fun trackCrystalVideoSnippetType1(eventName: String, clickData: List<String>?) {}

    /**
     * onSnippetClicked is overloaded by data type; the ImageTextSnippetDataType12 version takes
     * non-null data, while this one and the type 15 one accept null.
     */
    fun onSnippetClicked(data : ImageTextSnippetDataType24?){}

    fun onZV3ImageTextSnippetType33Click(data: ZV3ImageTextSnippetDataType33?) {}

    fun onZV3ImageTextSnippetType57Click(data: ZV3ImageTextSnippetDataType57?) {}

    /**
     * Takes non-null data, unlike the mute callback for the same snippet type.
     */
    fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) {}

    fun onSnippetClicked(type: ImageTextSnippetDataType15?) {}

    /**
     * Declared with no body, so an implementer of this interface must supply it: every other
     * callback here has an empty default, so this is the only one that cannot be skipped.
     */
    override fun onMuteButtonClicked(
        data: ImageTextSnippetDataType15?,
        isMuted: Boolean
    )

    fun v2ImageTextSnippetType44SnippetClick(type: V2ImageTextSnippetDataType44?) {}

    fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?) {}

    /**
     * Unlike the override below, this overload takes a ZTooltipDataContainer-free
     * TooltipActionData, an x position and a nullable anchor view.
     */
    fun showTooltip(tooltipData: TooltipActionData, x: Int, view: View?) {}

    fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {}

    /**
     * View is non-null.
     */
    fun setImageZoomable(view: View) {}

    fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {}

    /**
     * Every argument is nullable, so an override has to handle any of them being missing.
     */
    override fun onCheckboxInstructionPillClicked(
        data: InstructionsV4Data?,
        currentCheckbox: ImageTextCheckBox3Data?,
        tagLayout6Id: String?,
        actionContext: ActionContext?
    ) {
    }

    /**
     * The empty default keeps no state, so without an override the animation may be shown again.
     */
    override fun setShownSaveTipCheckboxAnimation(shown : Boolean) {}

    /**
     * Same shown-flag pattern as the other animation setters; the default stores nothing.
     */
    override fun setShownCheckBoxBottomContainerSizeChangeAnimation(shown : Boolean) {}

    /**
     * The trailing comma after showLoader is allowed in Kotlin parameter lists.
     */
    override fun saveButtonState(
        enabled: Boolean,
        viewData: ZTipPillViewData?,
        showDivider: Boolean,
        showLoader: Boolean,
    ) {
    }

    /**
     * Separate from saveButtonState, which also takes tip pill data, divider and loader flags.
     */
    fun updateButtonState(enabled: Boolean) {}

    /**
     * Data may be null; the default does nothing.
     */
    fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) { }

    /**
     * Same shown-flag pattern; the default stores nothing.
     */
    override fun setShownPureVegFleetCheckboxAnimation(shown : Boolean) {}

    /**
     * Overload for a non-null anchor view and a ZTooltipDataContainer, which the aggregated
     * interfaces declare.
     */
    override fun showTooltip(
        anchorView: View,
        tooltipData: ZTooltipDataContainer
    ){}

    /**
     * Shares its name with the overload taking ZV3ImageTextSnippetDataType33, so a call passing
     * null needs an explicit type.
     */
    fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) { }
    fun onZV3ImageTextSnippetType33ButtonClick(data: ActionItemData?) { }
    fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) { }

    fun onZV3ImageTextSnippetType33ViewPagerImgClick(data: ZV3ImageTextSnippetDataType33?) { }

    /**
     * Shares its name with the overload taking ZV3ImageTextSnippetDataType57, so a call passing
     * null needs an explicit type.
     */
    fun onZV3ImageTextSnippetType57Click(data: ActionItemData?) { }
    fun onZV3ImageTextSnippetType57ButtonClick(data: ZV3ImageTextSnippetDataType57?) { }
    /**
     * Both arguments are untyped, so an override has to check their types before use.
     */
    fun onZV3ImageTextSnippetType57TopRightIconClick(type57Data: Any?, after: Any?) { }

    fun onZV3ImageTextSnippetType57ViewPagerImgClick(data: ZV3ImageTextSnippetDataType57?) { }

    /**
     * addressId may be null; an override decides whether the action still runs without it.
     */
    fun triggerClickActionOnPermissionGrantedForV2Type72(actionData: ActionItemData?, addressId: String?) { }

    /**
     * clickData may be null when there is no extra click payload.
     */
    fun pushTrackingEvent(eventName: String, clickData: List<String>?) { }

    /**
     * Both arguments are non-null, so an override can use the anchor view directly.
     */
    override fun onZV2ResType16NudgeVisible(anchorView: View, nudgeInfoData: NudgeInfoData) { }

    fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) { }

    fun onZVideoSnippetType4AdapterImpression(data: VideoSnippetDataType4?){}

    fun toggleCarouselAutoScroll(actionData : ActionItemData?){}

    /**
     * tabId is non-null and tagId nullable, and the same holds for the plan widget callbacks
     * below.
     */
    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, tagId: String?){}

    /**
     * Action data is non-null here, unlike most click callbacks in this interface.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData, tabId: String, tagId: String?){}

    override fun onZPlanWidgetSnippetType2ItemSelected(tabId: String, tagId: String?){}

    override fun onZPlanWidgetSnippetType2ButtonTapped(data: ActionItemData, tabId: String, tagId: String?){}

    fun onZTagLayout5Clicked(data: TagLayoutDataType5?) { }

    fun onZTagLayout6Clicked(data: TagLayoutDataType6?) { }

    fun onZTicketSnippetType2BottomButton2Clicked(actionData: ActionItemData?) { }

    fun onZV2ResCardType18Click(data: ZV2ResCardDataType18?) { }

    fun onZV3ImageTextSnippetType13Click(actionData: ActionItemData?){}

    fun onZV3ImageTextSnippetType13ButtonClick(actionData: ActionItemData?){}

    fun onZV3ImageTextSnippetType45Clicked(data: ZV3ImageTextSnippetDataType45?) { }


    /**
     * Invoked on TextField Type 6 input field focus change
     */
    fun onZTextFieldType6InputFieldFocusChange(data: com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data?) { }

    /**
     * Invoked on TextField Type 6 pill clicked
     */
    fun onZTextFieldType6PillClicked(position:Int?, pillData: com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data.PillData?) { }

    /**
     * Invoked on TextField Type 6 right icon clicked
     */
    fun onZTextFieldType6RightIconClicked(data: com.zomato.ui.lib.organisms.snippets.textfield.type6.TextFieldSnippetType6Data?) { }

    fun onZV2ResType16FloatingContainerClicked(actionData: ActionItemData?){}

    fun onZV2ResType16SubtitleClicked(actionData: ActionItemData?){}

    fun onZV2ResType16TitleClicked(actionData: ActionItemData?){}

    fun onZV2ResType16InfoContainerClicked(actionData: ActionItemData?){}

    fun onZV2ResType16LeftTagContainerClicked(actionData: ActionItemData?){}

    fun onZV2ResType16RightButtonClicked(actionData: ActionItemData?){}

    fun onZV2ResType16FloatingContainerDismissed(actionData: ActionItemData?){}

    /**
     * View and tooltip data are both nullable, so an impression may arrive without an anchor.
     */
    fun onZV2ResType12Impression(view: View?, data: ZTooltipDataContainer?){}

    fun onZV2ImageTextSnippetType19ImageClicked(actionData: ActionItemData?) { }

    /**
     * Takes non-null data, unlike the other ZV3 image text click callbacks.
     */
    fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetDataType37) { }

    fun onZV2ImageTextSnippetType40ButtonClicked(actionData: ActionItemData?, buttonData: ButtonData?) { }

    fun onZV3ImageTextSnippetType42TagClicked(data: ZV3ImageTextSnippetDataType42?) { }

    fun onZV3ImageTextSnippetType59Clicked(data: V3ImageTextSnippetDataType59?) { }

    fun onZV3ImageTextSnippetType59BottomButtonClicked(data: V3ImageTextSnippetDataType59?) { }

    fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data: V3ImageTextSnippetDataType59?) { }

    fun onZV3ImageTextSnippetType58Clicked(data: V3ImageTextSnippetDataType58?) { }

    fun onZV3ImageTextSnippetType63BottomButtonClicked(actionData: ActionItemData?) { }

    fun onZV4ImageTextSnippetType6Clicked(data: ZV4ImageTextSnippetDataType6?) { }

    fun onZV4ImageTextSnippetType6ButtonClicked(data: ZV4ImageTextSnippetDataType6?) { }

    fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?) { }

    fun onZV3VideoTextSnippetType45Clicked(data: ZV3VideoTextSnippetDataType45?) { }

    fun onZV3ImageTextSnippetType53Clicked(data: ZV3ImageTextSnippetDataType53?) { }

    fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?) { }

    fun onZV2ResType13BottomItemButtonClicked(actionData: ActionItemData?){}

    /**
     * View and tooltip data are both nullable, so an override must check them before anchoring.
     */
    fun onZV2ResType13BottomItemImpression(view: View?, data: ZTooltipDataContainer?){}

    fun onZV2ResType13RightButtonClicked(actionData: ActionItemData?){}

    fun onZV3ImageTextSnippetType43ButtonClickHandled(actionData: V3ImageTextSnippetDataType43?, parentId: String?) { }

    fun onZV3ImageTextSnippetType43FocusChanged(isFocused: Boolean, actionData: V3ImageTextSnippetDataType43?) { }

    /**
     * uniqueId identifies the checkbox whose state is reported by isChecked; it may be null.
     */
    fun onZV3ImageTextSnippetType43CheckboxToggled(isChecked: Boolean, data: V3ImageTextSnippetDataType43?, uniqueId: String?) { }

    fun onZV3ImageTextSnippetType43KeyboardCancel(data: V3ImageTextSnippetDataType43?) { }

    /**
     * Only reports which control was tapped; no snippet data is passed.
     */
    fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isRightDrawableClicked: Boolean) { }

    fun onZV3ImageTextSnippetType43TitleClicked(actionData: ActionItemData?) { }
    /**
     * Empty default; the completion is ignored unless overridden.
     */
    fun onZV3ImageTextSnippetType43BottomAnimationCompleted(uniqueId: String?) { }

    /**
     * The callback may be null, so an override must check it before calling it.
     */
    fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(actionData: V3ImageTextSnippetDataType43?, parentId: String?, callback: AtomicSnippetCallback?) { }

    fun onZV3ImageTextSnippetType46Clicked(actionData: ActionItemData?) { }
}
