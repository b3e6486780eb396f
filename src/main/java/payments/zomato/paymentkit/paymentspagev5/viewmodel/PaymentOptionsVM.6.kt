package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.view.View
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.AtomicSnippetCallback
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type58.V3ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.V3ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6.ZV4ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.SnackBarListener
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider

/**
 * Page-level contract for the payment options screen. Every member below except fetchPageData
 * repeats a member of ActionContext or PaymentsSnippetInteractionProvider. Redeclaring them here
 * without bodies makes them abstract again, so any default body a supertype gives is no longer
 * inherited. Each implementation of this interface must supply all of them. Deleting one of these
 * lines brings back the supertype's default, if it has one, without any compile error.
 */
interface PaymentOptionsVM : ActionContext, PaymentsSnippetInteractionProvider {
    /**
     * The default for refresh lives only on this interface declaration. Kotlin forbids
     * implementations from restating it, and calls with no argument pass false. A call through a
     * concrete type that declares no default of its own still gets false, because overrides
     * inherit the base default.
     */
    fun fetchPageData(refresh: Boolean = false)

    override fun onZV2ResType12RightButtonClicked(actionItemData: ActionItemData?, view: View?)

    override fun onZV2ResType12SubtitleClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType12TopContainerClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType13BottomItemButtonClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType13BottomItemImpression(view: View?, tooltipData: ZTooltipDataContainer?)

    override fun onZV2ResType13RightButtonClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType16FloatingContainerClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType16FloatingContainerDismissed(actionItemData: ActionItemData?)

    override fun onZV2ResType16InfoContainerClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType16LeftTagContainerClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType16NudgeVisible(view: View?, nudgeInfoData: NudgeInfoData?)

    override fun onZV2ResType16RightButtonClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType16SubtitleClicked(actionItemData: ActionItemData?)

    override fun onZV2ResType16TitleClicked(actionItemData: ActionItemData?)

    override fun onZV2RestaurantCardType10BottomButtonClicked(actionItemData: ActionItemData?)

    override fun onZV2RestaurantCardType17BottomButtonClicked(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType10Clicked(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType12Clicked(data: ZV3ImageTextSnippetDataType12?)

    override fun onZV3ImageTextSnippetType13ButtonClick(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType13Click(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?)

    override fun onZV3ImageTextSnippetType33ButtonClick(actionItemData: ActionItemData?)

    /**
     * This overload and the one taking ZV3ImageTextSnippetDataType33 share a name and differ only
     * by a nullable parameter type. A call with a bare null literal is therefore ambiguous and
     * will not compile. Callers must pass a typed value or cast null to pick one.
     */
    override fun onZV3ImageTextSnippetType33Click(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType33Click(data: ZV3ImageTextSnippetDataType33?)

    override fun onZV3ImageTextSnippetType33TopRightIconClick(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(data: ZV3ImageTextSnippetDataType33?)

    override fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetDataType37?)

    override fun onZV3ImageTextSnippetType42Clicked(data: ZV3ImageTextSnippetDataType42?)

    override fun onZV3ImageTextSnippetType42TagClicked(data: ZV3ImageTextSnippetDataType42?)

    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(id: String?)

    override fun onZV3ImageTextSnippetType43ButtonClickHandled(data: V3ImageTextSnippetDataType43?, id: String?)

    override fun onZV3ImageTextSnippetType43CheckboxToggled(
        isChecked: Boolean,
        data: V3ImageTextSnippetDataType43?,
        id: String?,
    )

    override fun onZV3ImageTextSnippetType43FocusChanged(hasFocus: Boolean, data: V3ImageTextSnippetDataType43?)

    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isEnabled: Boolean)

    override fun onZV3ImageTextSnippetType43KeyboardCancel(data: V3ImageTextSnippetDataType43?)

    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
        data: V3ImageTextSnippetDataType43?,
        text: String?,
        callback: AtomicSnippetCallback?,
    )

    override fun onZV3ImageTextSnippetType43TitleClicked(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType45Clicked(data: ZV3ImageTextSnippetDataType45?)

    override fun onZV3ImageTextSnippetType46Clicked(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType53Clicked(data: ZV3ImageTextSnippetDataType53?)

    override fun onZV3ImageTextSnippetType57ButtonClick(data: ZV3ImageTextSnippetDataType57?)

    /**
     * This overload has the same pair problem as Type33. The ActionItemData and
     * ZV3ImageTextSnippetDataType57 variants clash on an untyped null argument, so a null must be
     * cast to one of the two types.
     */
    override fun onZV3ImageTextSnippetType57Click(actionItemData: ActionItemData?)

    override fun onZV3ImageTextSnippetType57Click(data: ZV3ImageTextSnippetDataType57?)

    /**
     * Both parameters are typed Any?, so the compiler does not check what is passed here.
     * Implementations have to test the runtime types themselves before using either value.
     */
    override fun onZV3ImageTextSnippetType57TopRightIconClick(first: Any?, second: Any?)

    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(data: ZV3ImageTextSnippetDataType57?)

    override fun onZV3ImageTextSnippetType58Clicked(data: V3ImageTextSnippetDataType58?)

    override fun onZV3ImageTextSnippetType59BottomButtonClicked(data: V3ImageTextSnippetDataType59?)

    override fun onZV3ImageTextSnippetType59Clicked(data: V3ImageTextSnippetDataType59?)

    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data: V3ImageTextSnippetDataType59?)

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(actionItemData: ActionItemData?)

    override fun onZV3VideoTextSnippetType45Clicked(data: ZV3VideoTextSnippetDataType45?)

    override fun onZV4ImageTextSnippetType6ButtonClicked(data: ZV4ImageTextSnippetDataType6?)

    override fun onZV4ImageTextSnippetType6Clicked(data: ZV4ImageTextSnippetDataType6?)

    override fun onZVideoSnippetType4AdapterImpression(data: VideoSnippetDataType4?)

    override fun onZViewPagerSnippetType1ItemClicked(actionItemData: ActionItemData?)

    override fun onZViewPagerSnippetType2ButtonTapped(actionItemData: ActionItemData?, id: String?, type: String?)

    override fun onZViewPagerSnippetType2ItemSelected(id: String?, type: String?)

    override fun pushTrackingEvent(eventName: String?, trackingDataList: List<TrackingData>?)

    override fun resetOfferPositionsOnCollapse(offerData: CrystalOfferSnippetData?)

    override fun saveButtonState(
        isSelected: Boolean,
        pillData: ZTipPillViewData?,
        isChecked: Boolean,
        isEnabled: Boolean,
    )

    override fun setCheckboxAnimationComplete(id: String?)

    override fun setExpandCollapseState(data: DeliveryInstructionsV2Data?)

    override fun setImageZoomable(view: View?)

    override fun setShownCheckBoxBottomContainerSizeChangeAnimation(shown: Boolean)

    override fun setShownPureVegFleetCheckboxAnimation(shown: Boolean)

    override fun setShownSaveTipCheckboxAnimation(shown: Boolean)

    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(shown: Boolean)

    /**
     * This is one of the few members here that returns a value. The Boolean comes straight from
     * the implementation, and this contract sets no default or rule for it.
     */
    override fun shouldAnimateCheckboxAnimation(id: String?): Boolean

    /**
     * showToolTip with a capital T and the two showTooltip overloads are separate members. They
     * differ in name case and in parameter lists, so implementing one does not satisfy the others.
     */
    override fun showToolTip(
        id: String?,
        view: View?,
        tooltipData: ZTooltipDataContainer?,
        listener: SnackBarListener?,
    )

    override fun showToolTipOnOrderHistorySnippetType2(id: String?, view: View?, tooltipData: ZTooltipDataContainer?)

    /**
     * These two showTooltip overloads differ in both arity and types, so overload resolution never
     * confuses them, even with null arguments.
     */
    override fun showTooltip(view: View?, tooltipData: ZTooltipDataContainer?)

    override fun showTooltip(tooltipActionData: TooltipActionData?, position: Int, view: View?)

    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?)

    override fun titleButtonClicked(data: TitleRvData?)

    override fun toggleCarouselAutoScroll(actionItemData: ActionItemData?)

    override fun trackAudioDeleted(trackingData: TrackingData?)

    override fun trackAudioSaved(trackingData: TrackingData?, duration: Double?)

    override fun trackCrystalVideoSnippetType1(eventName: String?, trackingDataList: List<TrackingData>?)

    override fun trackError(data: BaseVideoData?)

    /**
     * trackPause and trackPlay both take several Long and Boolean parameters in a row, and the
     * order differs between them. trackPause takes musicDurationProgress before adDuration;
     * trackPlay takes adDuration before videoProgress. Positional arguments of the same type are
     * not caught by the compiler if swapped, so named arguments are the reliable way to call
     * these.
     */
    override fun trackPause(
        data: BaseVideoData?,
        musicDurationProgress: Long,
        adDuration: Long,
        isContinuousPlay: Boolean,
        isVisibleToUser: Boolean,
    )

    /**
     * Here the Boolean at the end is showControlContainer, whereas trackPause ends with
     * isVisibleToUser. Code that copies an argument list from one call to the other compiles but
     * passes the wrong meaning.
     */
    override fun trackPlay(
        data: BaseVideoData?,
        adDuration: Long,
        videoProgress: Long,
        isContinuousPlay: Boolean,
        showControlContainer: Boolean,
    )

    override fun trackSoundToggle(data: BaseVideoData?, muted: Boolean, duration: Long)

    /**
     * videoProgress here is a String?, unlike the Long progress values in trackPause and
     * trackPlay. Implementations cannot treat the two interchangeably without converting.
     */
    override fun trackVideoLag(data: BaseVideoData?, duration: Long, videoProgress: String?)

    override fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>?, duration: Long)

    /**
     * The permission callback receives the ActionItemData and a nullable String named fragment.
     * Both may be null, so implementations must handle a missing action.
     */
    override fun triggerClickActionOnPermissionGrantedForV2Type72(
        data: ActionItemData?,
        fragment: String?,
    )

    override fun updateButtonState(isEnabled: Boolean)

    /**
     * isAutoScroll is a nullable Boolean, so implementations see three states: true, false and
     * null. A plain if on it will not compile without a null check.
     */
    override fun updateCarousalGalleryCurrentItemId(id: String?, isAutoScroll: Boolean?)

    override fun updateCurrentSwitcherPosition(position: Int, id: String?)

    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?)

    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?)

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?)

    override fun v2ImageTextSnippetType58ButtonClick(data: ButtonData?)

    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?)

    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?)

    override fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data?)

    /**
     * This member returns a Boolean with no parameters. Because of the redeclaration above,
     * implementations must return a value explicitly and cannot rely on a body from a supertype.
     */
    override fun videoPlaybackEnded(): Boolean
}
