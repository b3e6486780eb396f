package com.zomato.android.zcommons.v2_filters.viewmodel

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Snippet
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4Extras
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButton5Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6RenderData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.video.VideoAutoPlayable
import com.zomato.ui.lib.data.TabSwitchData
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data
import com.zomato.ui.lib.organisms.snippets.menuCustomisationHeaderMedia.MediaHeaderWithUIConfigData
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type1.MultilineTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type10.MultilineTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type11.MultilineTextSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.ZMultilineTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2.MultilineTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextType3Data
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.GenericPillData
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Tag
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoCardData
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.RadioButtonData2
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.rescards.SnippetDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

// Holds the interaction listener and the tab section data. Snippet callbacks are forwarded
// to the interaction listener; player callbacks are ignored.
class V2FiltersViewModel(
    private val interactionListener: SnippetInteractionListener,
    val tabSectionData: MutableLiveData<BaseTabSectionData?>
) : ViewModel(),
    SnippetInteractionListener,
    TabSnippetInteraction,
    FiltersViewModelActions{

    /**
     * Every snippet callback from here down only delegates to interactionListener with the same
     * arguments, in the same order, and keeps no state. A new method added to
     * SnippetInteractionListener must be forwarded the same way here, or its events stop at this
     * class.
     */
    override fun onItemClicked(data: RailItemsData?) {
        interactionListener.onItemClicked(data)
    }

    override fun onInfoRailType3Clicked(clickAction: ActionItemData?, trackingData: UiTrackingData?) {
        interactionListener.onInfoRailType3Clicked(clickAction, trackingData)
    }

    override fun onInfoRailType7BottomViewClick(infoRailData: V2RestaurantCardDataType4?) {
        interactionListener.onInfoRailType7BottomViewClick(infoRailData)
    }

    override fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?) {
        interactionListener.onProgressSnippetType1RightButtonClicked(buttonData)
    }

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
        interactionListener.onProgressSnippetType1AnimationFinished(data)
    }

    override fun onInfoRailType5AnimationStarted(item: InfoRailType5Data?) {
        interactionListener.onInfoRailType5AnimationStarted(item)
    }

    override fun onInfoRailType5AnimationFinished(item: InfoRailType5Data?) {
        interactionListener.onInfoRailType5AnimationFinished(item)
    }

    override fun onInfoRailType5ButtonClicked(item: InfoRailType5Data?) {
        interactionListener.onInfoRailType5ButtonClicked(item)
    }

    /**
     * isMute is passed through unchanged. This class keeps no mute state, so the listener owns the
     * mute toggle.
     */
    override fun onMuteButtonClicked(videoAutoPlayable: VideoAutoPlayable?, isMute: Boolean) {
        interactionListener.onMuteButtonClicked(videoAutoPlayable, isMute)
    }

    override fun onImageTimerSnippetType1Clicked(clickAction: ActionItemData?) {
        interactionListener.onImageTimerSnippetType1Clicked(clickAction)
    }

    /**
     * data is non-null here, unlike most parameters in this class, and is passed through as is.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        interactionListener.onLeftImageClicked(data)
    }

    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2?) {
        interactionListener.onMiddleButtonClicked(data)
    }

    override fun onOverlayLottieAnimationComplete(type1: TimerSnippetDataType3?) {
        interactionListener.onOverlayLottieAnimationComplete(type1)
    }

    override fun onInstructionParamsUpdated(data: String?) {
        interactionListener.onInstructionParamsUpdated(data)
    }

    override fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7?) {
        interactionListener.onMultilineTextSnippetType7Button1Click(data)
    }

    override fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?) {
        interactionListener.onMultilineTextSnippetType7Button2Click(data)
    }

    override fun onMultilineTextSnippetType9ButtonClicked(data: ButtonData?) {
        interactionListener.onMultilineTextSnippetType9ButtonClicked(data)
    }

    override fun onMultiLineTextSnippetType10Clicked(data: MultilineTextSnippetDataType10?) {
        interactionListener.onMultiLineTextSnippetType10Clicked(data)
    }

    override fun onMultiLineTextSnippetType12Clicked(data: ZMultilineTextSnippetDataType12?) {
        interactionListener.onMultiLineTextSnippetType12Clicked(data)
    }

    override fun onMultiLineTextSnippetType10BottomTagClicked(action: ActionItemData?) {
        interactionListener.onMultiLineTextSnippetType10BottomTagClicked(action)
    }

    override fun onMultiLineTextSnippetType11Clicked(data: MultilineTextSnippetDataType11?) {
        interactionListener.onMultiLineTextSnippetType11Clicked(data)
    }

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {
        interactionListener.onMultilineTextSnippet1Clicked(data)
    }

    override fun onMultilineButtonClicked(clickAction: ActionItemData?, data: MultilineTextSnippetDataType1?) {
        interactionListener.onMultilineButtonClicked(clickAction, data)
    }

    override fun onMultilineTextSnippetType3ButtonClicked(clickAction: MultilineTextType3Data?) {
        interactionListener.onMultilineTextSnippetType3ButtonClicked(clickAction)
    }

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
        interactionListener.onMultilineType2SnippetClick(data)
    }

    override fun onMultilineType2BottomContainerButtonClick(clickAction: ButtonData?) {
        interactionListener.onMultilineType2BottomContainerButtonClick(clickAction)
    }

    override fun onMultilineType4ButtonClicked(actionData: ButtonData?) {
        interactionListener.onMultilineType4ButtonClicked(actionData)
    }

    override fun onKnowMoreClicked(promoCardData: PromoCardData?, position: SnippetItem?) {
        interactionListener.onKnowMoreClicked(promoCardData, position)
    }

    override fun onNudgeVisible(nudgeView: View?, data: NudgeInfoData?) {
        interactionListener.onNudgeVisible(nudgeView, data)
    }

    /**
     * currentRating is forwarded with no range check.
     */
    override fun onRatingSelected(currentRating: Int, text: String?, data: ActionItemData?) {
        interactionListener.onRatingSelected(currentRating, text, data)
    }

    override fun onSnippetImageClicked(text: String?, clickAction: ActionItemData?, image: View?) {
        interactionListener.onSnippetImageClicked(text, clickAction, image)
    }

    /**
     * itemPosition and groupPosition are passed through as given. This class does not check them
     * against getCount.
     */
    override fun onPositionSelected(itemPosition: Int, groupPosition: Int, tabSwitchData: TabSwitchData?) {
        interactionListener.onPositionSelected(itemPosition, groupPosition, tabSwitchData)
    }

    override fun onInteractiveSnippetType3Clicked(data: InteractiveSnippetDataType3?) {
        interactionListener.onInteractiveSnippetType3Clicked(data)
    }

    /**
     * otp and otpLength are forwarded as Int values with no length check, so any check against
     * otpLength belongs to the listener.
     */
    override fun onOtpTextChange(otp: Int, otpLength: Int) {
        interactionListener.onOtpTextChange(otp, otpLength)
    }

    override fun onResendOtpButtonClicked(actionData: ActionItemData?, actionContext: ActionContext?) {
        interactionListener.onResendOtpButtonClicked(actionData, actionContext)
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?) {
        interactionListener.onMenuItemDescriptionExpanded(data)
    }

    override fun onOrderHistoryType1SnippetBottomContainerClicked(clickAction: ActionItemData?) {
        interactionListener.onOrderHistoryType1SnippetBottomContainerClicked(clickAction)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(item: ZOrderHistorySnippetType1Data?) {
        interactionListener.onOrderHistoryType1SnippetStatusClicked(item)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(item: ZOrderHistorySnippetType1Data?) {
        interactionListener.onOrderHistoryType1SnippetTitleContainerLongPressed(item)
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        interactionListener.onOrderHistoryType1SnippetClicked(data)
    }

    override fun onOrderHistoryType2HandleCLickAction(actionData: ActionItemData?) {
        interactionListener.onOrderHistoryType2HandleCLickAction(actionData)
    }

    /**
     * newRating is forwarded with no range check, along with item and ratingData as given.
     */
    override fun onOrderHistoryType2RatingChanged(
        item: OrderHistorySnippetType2Data?,
        ratingData: ActionItemData?,
        newRating: Int
    ) {
        interactionListener.onOrderHistoryType2RatingChanged(item, ratingData, newRating)
    }

    override fun onOrderHistoryType2RightIconClicked(text: String?, ratingData: ActionItemData?, rightIcon: View?) {
        interactionListener.onOrderHistoryType2RightIconClicked(text, ratingData, rightIcon)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(item: OrderHistorySnippetType2Data?) {
        interactionListener.onOrderHistoryType2SnippetTopContainerClicked(item)
    }

    override fun onOrderHistoryType2SnippetClicked(item: OrderHistorySnippetType2Data?) {
        interactionListener.onOrderHistoryType2SnippetClicked(item)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(
        item: OrderHistorySnippetType2Data?,
        clickAction: ActionItemData?
    ) {
        interactionListener.onOrderHistoryType2TopRightButtonClicked(item, clickAction)
    }

    override fun onOrderHistoryType2ButtonClicked(item: OrderHistorySnippetType2Data?, clickAction: ActionItemData?) {
        interactionListener.onOrderHistoryType2ButtonClicked(item, clickAction)
    }

    override fun onInfoType7ButtonClicked(data: ButtonData?) {
        interactionListener.onInfoType7ButtonClicked(data)
    }

    override fun onInfoRailType4Clicked(data: ActionItemData?) {
        interactionListener.onInfoRailType4Clicked(data)
    }

    /**
     * The overlay map may be null and is passed on without a copy or a null check.
     */
    override fun onInfoRailType16FilterItemClicked(
        item: ActionItemData?,
        nitroOverlayData: Map<String, List<SnippetItem>>?
    ) {
        interactionListener.onInfoRailType16FilterItemClicked(item, nitroOverlayData)
    }

    override fun onPreferenceCheckBoxClick(
        isChecked: Boolean,
        item: ActionItemData?,
        data: V3ImageTextSnippetDataType43?
    ) {
        interactionListener.onPreferenceCheckBoxClick(isChecked, item, data)
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: RadioButton3Snippet?) {
        interactionListener.onRadioButtonSnippet3ButtonClicked(data)
    }

    override fun onRightActionClicked(item: SectionHeaderVR.SectionHeaderItem?) {
        interactionListener.onRightActionClicked(item)
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: RadioButton3Snippet?) {
        interactionListener.onRadioButtonSnippet3SelectedChanged(data)
    }

    override fun onRadioButtonSnippet4SelectedChanged(data: RadioButton4Extras?) {
        interactionListener.onRadioButtonSnippet4SelectedChanged(data)
    }

    override fun onPillSnippetType2Clicked(data: PillSnippetType2Data?, tag: PillSnippetType2Tag?) {
        interactionListener.onPillSnippetType2Clicked(data, tag)
    }


    /**
     * Forwarded without a quantity check. The cap itself is enforced wherever this event is
     * raised.
     */
    override fun onMaxQuantityAdded(itemData: YProvider?) {
        interactionListener.onMaxQuantityAdded(itemData)
    }

    override fun onRatingInfoClicked(data: ActionItemData?) {
        interactionListener.onRatingInfoClicked(data)
    }

    override fun onRadioButtonSnippet5SelectedChanged(data: RadioButton5Data?) {
        interactionListener.onRadioButtonSnippet5SelectedChanged(data)
    }

    override fun onRadioButtonSnippet5ButtonClicked(data: RadioButton5Data?) {
        interactionListener.onRadioButtonSnippet5ButtonClicked(data)
    }

    override fun onRadioButtonSnippet6SelectedChanged(data: RadioButton6RenderData?) {
        interactionListener.onRadioButtonSnippet6SelectedChanged(data)
    }

    override fun onRadioButtonSnippet7SelectedChanged(data: RadioButtonType7Data?) {
        interactionListener.onRadioButtonSnippet7SelectedChanged(data)
    }

    override fun onRadioButtonSnippet8SelectedChanged(data: RadioButtonData2?) {
        interactionListener.onRadioButtonSnippet8SelectedChanged(data)
    }

    override fun onRadioButtonSnippet8TitleClicked(data: RadioButtonData2?) {
        interactionListener.onRadioButtonSnippet8TitleClicked(data)
    }

    override fun onInfoRailType8ButtonClick(data: ButtonData?, clipboardText: String?) {
        interactionListener.onInfoRailType8ButtonClick(data, clipboardText)
    }

    override fun onMultiImageClicked(data: ActionItemData?) {
        interactionListener.onMultiImageClicked(data)
    }

    override fun onPillSnippetType1Clicked(data: PillSnippetType1Data?) {
        interactionListener.onPillSnippetType1Clicked(data)
    }

    override fun onPillClicked(data: GenericPillData?) {
        interactionListener.onPillClicked(data)
    }

    override fun onResetTipButtonClicked(pillData: TipsSnippetDataType3?) {
        interactionListener.onResetTipButtonClicked(pillData)
    }

    override fun onMetdataInterfaceItemViewed(metadataInterfaceUiData: YProvider?) {
        interactionListener.onMetdataInterfaceItemViewed(metadataInterfaceUiData)
    }

    override fun onMetadataInterfaceStepperTapped(metadataInterfaceUiData: YProvider?) {
        interactionListener.onMetadataInterfaceStepperTapped(metadataInterfaceUiData)
    }

    /**
     * This is the only forwarded callback that returns a value. The Boolean comes from
     * interactionListener as is, so whatever the listener decides about the increment goes
     * straight back to the stepper.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(metadataInterfaceUiData: YProvider?): Boolean {
        return interactionListener.onMetadataInterfaceStepperIncrementClicked(metadataInterfaceUiData)
    }

    override fun onMetadataInterfaceStepperDecrementClicked(metadataInterfaceUiData: YProvider?) {
        interactionListener.onMetadataInterfaceStepperDecrementClicked(metadataInterfaceUiData)
    }

    override fun onMediaHeaderWithUIConfigIconClicked(clickAction: ActionItemData?, text: String?) {
        interactionListener.onMediaHeaderWithUIConfigIconClicked(clickAction, text)
    }

    override fun onMediaHeaderWithUIConfigViewed(mediaHeaderUiData: MediaHeaderWithUIConfigData?) {
        interactionListener.onMediaHeaderWithUIConfigViewed(mediaHeaderUiData)
    }

    override fun onInfoRailType9ButtonClick(clickAction: ButtonData?) {
        interactionListener.onInfoRailType9ButtonClick(clickAction)
    }

    override fun onRightTextTapped(clickAction: ActionItemData?) {
        interactionListener.onRightTextTapped(clickAction)
    }

    override fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData?) {
        interactionListener.onResTopHeaderSubtitleClicked(data)
    }

    override fun onResTopHeaderViewed(resTopHeaderData: ResTopHeaderData?) {
        interactionListener.onResTopHeaderViewed(resTopHeaderData)
    }

    override fun onInteractiveSnippetType2Clicked(data: InteractiveSnippetDataType2?) {
        interactionListener.onInteractiveSnippetType2Clicked(data)
    }

    override fun onInteractiveSnippetType2RightImageClicked(data: InteractiveSnippetDataType2?) {
        interactionListener.onInteractiveSnippetType2RightImageClicked(data)
    }

    override fun onPillSnippetType2TextChanged(data: PillSnippetType2Data?, text: String?) {
        interactionListener.onPillSnippetType2TextChanged(data, text)
    }

    override fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data?) {
        interactionListener.onPillSnippetType2InputFieldFocusChange(data)
    }

    override fun onRestaurantClick(
        data: SnippetDataProvider?,
        clickActionItem: ActionItemData?,
        containerFavActionItem: ActionItemData?
    ) {
        interactionListener.onRestaurantClick(data, clickActionItem, containerFavActionItem)
    }

    override fun onRightIconClicked(view: View?, snippetItemData: ZTextViewSnippetData?) {
        interactionListener.onRightIconClicked(view, snippetItemData)
    }

    override fun onInteractiveSnippetType3DropdownClicked(data: ActionItemData?) {
        interactionListener.onInteractiveSnippetType3DropdownClicked(data)
    }

    override fun onInteractiveSnippetType4DropdownClicked(data: ActionItemData?) {
        interactionListener.onInteractiveSnippetType4DropdownClicked(data)
    }

    /**
     * view is non-null here, unlike the other View parameters, so callers must always supply it.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetType3Data?) {
        interactionListener.onPlanWidgetSnippetType3Click(view, data)
    }

    override fun onRightButtonClicked(data: ButtonData?) {
        interactionListener.onRightButtonClicked(data)
    }

    override fun onInfoRailType4RightIconClicked(data: ActionItemData?) {
        interactionListener.onInfoRailType4RightIconClicked(data)
    }

    override fun onRightButtonInteracted(clickAction: ButtonData?) {
        interactionListener.onRightButtonInteracted(clickAction)
    }

    override fun onOverlayAnimationClick(item: SnippetItem?) {
        interactionListener.onOverlayAnimationClick(item)
    }

    /**
     * Returns null when tabSectionData holds no value yet, or when BaseTabSectionData has no
     * fragment for this position.
     */
    override fun getItem(position: Int): Fragment? {
        return tabSectionData.value?.getFragmentAtPosition(position)
    }

    /**
     * orEmpty() turns a missing section or a null title into "", so the pager never gets null for
     * a tab label.
     */
    override fun getFragmentPageTitle(position: Int): String {
        return tabSectionData.value?.getFragmentPageTitle(position).orEmpty()
    }

    /**
     * Reports 0 pages while tabSectionData is null, so the pager shows no tabs until a section is
     * posted. Keep this in step with getItem and getFragmentPageTitle, which also read the live
     * value on each call.
     */
    override fun getCount(): Int {
        return tabSectionData.value?.getNumberOfFragments() ?: 0
    }

    /**
     * The player callbacks below are deliberately left empty. Video events from snippets on the
     * filters screen are dropped here and never reach interactionListener, unlike every snippet
     * callback above.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) { }
    override fun onPlaybackStateChanged(playbackState: Int) { }
    override fun onIsLoadingChanged(isLoading: Boolean) { }
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) { }
    override fun onLoadingChanged(isLoading: Boolean) { }
    override fun onIsPlayingChanged(isPlaying: Boolean) { }
    override fun onRepeatModeChanged(repeatMode: Int) { }
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) { }
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata?) { }
    override fun onMediaItemTransition(mediaItem: MediaItem?, i: Int) { }
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) { }
    /**
     * Playback errors are swallowed as well, so a failing video in a filter snippet shows no error
     * and raises no report.
     */
    override fun onPlayerError(exception: PlaybackException?) { }
    override fun onPositionDiscontinuity(i: Int) { }
    override fun onRenderedFirstFrame() { }
    override fun onPlayerErrorChanged(error: PlaybackException?) { }
    override fun onMetadata(metadata: Metadata?) { }
}
