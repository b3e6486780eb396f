package com.zomato.android.zcommons.genericbottomsheet

import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Snippet
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4Extras
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButton5Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6RenderData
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
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetUiData
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/**
 * Bottom-sheet view model that implements SnippetInteractionListener by handing almost every
 * snippet callback straight to the delegate passed in at construction. The sheet's snippets can
 * therefore talk to this view model while the real handling stays with whoever owns the delegate.
 * Player and media callbacks from the same interface are the exception: they are deliberately
 * empty here and never reach the delegate.
 */
class GenericBottomSheetViewModel2 (private val delegate: SnippetInteractionListener) : BaseCommonsKitViewModel(), SnippetInteractionListener, GenericBottomSheetViewModel {
    override fun onInfoRailType5AnimationFinished(data: InfoRailType5Data?) {
        delegate.onInfoRailType5AnimationFinished(data)
    }
    override fun onInfoRailType5AnimationStarted(data: InfoRailType5Data?) {
        delegate.onInfoRailType5AnimationStarted(data)
    }
    override fun onInfoRailType5ButtonClicked(data: InfoRailType5Data?) {
        delegate.onInfoRailType5ButtonClicked(data)
    }
    override fun onInfoRailType7BottomViewClick(data: V2RestaurantCardDataType4?) {
        delegate.onInfoRailType7BottomViewClick(data)
    }

    override fun onInfoRailType8ButtonClick(data: ButtonData?, id: String?) {
        delegate.onInfoRailType8ButtonClick(data, id)
    }

    override fun onInfoRailType9ButtonClick(data: ButtonData?) {
        delegate.onInfoRailType9ButtonClick(data)
    }

    override fun onInfoType7ButtonClicked(data: ButtonData?) {
        delegate.onInfoType7ButtonClicked(data)
    }

    override fun onInstructionParamsUpdated(params: String?) {
        delegate.onInstructionParamsUpdated(params)
    }

    override fun onInteractiveSnippetType2Clicked(data: InteractiveSnippetDataType2?) {
        delegate.onInteractiveSnippetType2Clicked(data)
    }
    override fun onInteractiveSnippetType2RightImageClicked(data: InteractiveSnippetDataType2?) {
        delegate.onInteractiveSnippetType2RightImageClicked(data)
    }

    override fun onInteractiveSnippetType3Clicked(data: InteractiveSnippetDataType3?) {
        delegate.onInteractiveSnippetType3Clicked(data)
    }

    override fun onInteractiveSnippetType3DropdownClicked(data: ActionItemData?) {
        delegate.onInteractiveSnippetType3DropdownClicked(data)
    }

    override fun onInteractiveSnippetType4DropdownClicked(data: ActionItemData?) {
        delegate.onInteractiveSnippetType4DropdownClicked(data)
    }

    /**
     * Player callbacks such as this one are left as no-ops, so the delegate never hears about
     * loading or playback changes raised through this view model. To have a host react to video
     * state, add forwarding here rather than expecting the delegate to receive it.
     */
    override fun onIsLoadingChanged(isLoading: Boolean) {
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
    }

    override fun onItemClicked(item: RailItemsData?) {
        delegate.onItemClicked(item)
    }

    override fun onKnowMoreClicked(data: PromoCardData?, action: SnippetItem?) {
        delegate.onKnowMoreClicked(data, action)
    }

    /**
     * Unlike most handlers, this parameter is non-null, so Kotlin rejects a null argument at the
     * call site. Keep it non-null to match the interface signature.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType1) {
        delegate.onLeftImageClicked(data)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
    }

    override fun onMaxQuantityAdded(metaData: YProvider?) {
        delegate.onMaxQuantityAdded(metaData)
    }

    override fun onMediaHeaderWithUIConfigIconClicked(action: ActionItemData?, id: String?) {
        delegate.onMediaHeaderWithUIConfigIconClicked(action, id)
    }

    override fun onMediaHeaderWithUIConfigViewed(item: MediaHeaderWithUIConfigData?) {
        delegate.onMediaHeaderWithUIConfigViewed(item)
    }

    /**
     * Media item transitions are dropped. The reason value is ignored along with the item,
     * including when the item is null.
     */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata?) {
    }

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?) {
        delegate.onMenuItemDescriptionExpanded(data)
    }

    override fun onMetadata(metadata: Metadata?) {
    }

    override fun onMetadataInterfaceStepperDecrementClicked(metaData: YProvider?) {
        delegate.onMetadataInterfaceStepperDecrementClicked(metaData)
    }

    /**
     * This is the one stepper callback that returns a value. The delegate's Boolean is passed back
     * unchanged, so the caller's handling of the increment depends entirely on what the delegate
     * decides.
     */
    override fun onMetadataInterfaceStepperIncrementClicked(metaData: YProvider?): Boolean {
        return delegate.onMetadataInterfaceStepperIncrementClicked(metaData)
    }

    override fun onMetadataInterfaceStepperTapped(metaData: YProvider?) {
        delegate.onMetadataInterfaceStepperTapped(metaData)
    }

    /**
     * The spelling "Metdata" matches the interface member being overridden. Renaming it here alone
     * would break the override.
     */
    override fun onMetdataInterfaceItemViewed(metaData: YProvider?) {
        delegate.onMetdataInterfaceItemViewed(metaData)
    }

    override fun onMiddleButtonClicked(data: CrystalSnippetDataType2?) {
        delegate.onMiddleButtonClicked(data)
    }

    override fun onMultiImageClicked(item: ActionItemData?) {
        delegate.onMultiImageClicked(item)
    }

    override fun onMultiLineTextSnippetType10BottomTagClicked(action: ActionItemData?) {
        delegate.onMultiLineTextSnippetType10BottomTagClicked(action)
    }

    override fun onMultiLineTextSnippetType10Clicked(data: MultilineTextSnippetDataType10?) {
        delegate.onMultiLineTextSnippetType10Clicked(data)
    }

    override fun onMultiLineTextSnippetType11Clicked(data: MultilineTextSnippetDataType11?) {
        delegate.onMultiLineTextSnippetType11Clicked(data)
    }

    override fun onMultiLineTextSnippetType12Clicked(data: ZMultilineTextSnippetDataType12?) {
        delegate.onMultiLineTextSnippetType12Clicked(data)
    }

    override fun onMultilineButtonClicked(action: ActionItemData?, data: MultilineTextSnippetDataType1?) {
        delegate.onMultilineButtonClicked(action, data)
    }

    override fun onMultilineTextSnippet1Clicked(data: MultilineTextSnippetDataType1?) {
        delegate.onMultilineTextSnippet1Clicked(data)
    }

    override fun onMultilineTextSnippetType3ButtonClicked(multilineTextType3Data: MultilineTextType3Data?) {
        delegate.onMultilineTextSnippetType3ButtonClicked(multilineTextType3Data)
    }

    override fun onMultilineTextSnippetType7Button1Click(data: MultilineTextSnippetDataType7?) {
        delegate.onMultilineTextSnippetType7Button1Click(data)
    }

    override fun onMultilineTextSnippetType7Button2Click(data: MultilineTextSnippetDataType7?) {
        delegate.onMultilineTextSnippetType7Button2Click(data)
    }

    override fun onMultilineTextSnippetType9ButtonClicked(buttonData: ButtonData?) {
        delegate.onMultilineTextSnippetType9ButtonClicked(buttonData)
    }

    override fun onMultilineType2BottomContainerButtonClick(data: ButtonData?) {
        delegate.onMultilineType2BottomContainerButtonClick(data)
    }

    override fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?) {
        delegate.onMultilineType2SnippetClick(data)
    }

    override fun onMultilineType4ButtonClicked(data: ButtonData?) {
        delegate.onMultilineType4ButtonClicked(data)
    }

    override fun onMuteButtonClicked(data: VideoAutoPlayable?, isMuted: Boolean) {
        delegate.onMuteButtonClicked(data, isMuted)
    }

    override fun onNudgeVisible(view: View?, data: NudgeInfoData?) {
        delegate.onNudgeVisible(view, data)
    }

    override fun onOrderHistoryType1SnippetBottomContainerClicked(item: ActionItemData?) {
        delegate.onOrderHistoryType1SnippetBottomContainerClicked(item)
    }

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) {
        delegate.onOrderHistoryType1SnippetClicked(data)
    }

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) {
        delegate.onOrderHistoryType1SnippetStatusClicked(data)
    }

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) {
        delegate.onOrderHistoryType1SnippetTitleContainerLongPressed(data)
    }

    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data?, itemData: ActionItemData?) {
        delegate.onOrderHistoryType2ButtonClicked(data, itemData)
    }

    override fun onOrderHistoryType2HandleCLickAction(item: ActionItemData?) {
        delegate.onOrderHistoryType2HandleCLickAction(item)
    }

    /**
     * Rating is passed through as received. No range check is done here, so any bound on the value
     * has to be enforced by the delegate or the caller.
     */
    override fun onOrderHistoryType2RatingChanged(
        data: OrderHistorySnippetType2Data?,
        itemData: ActionItemData?,
        rating: Int,
    ) {
        delegate.onOrderHistoryType2RatingChanged(data, itemData, rating)
    }

    /**
     * The view is forwarded together with the state and action, presumably so the delegate can
     * anchor UI to it. It may be null, and no null check is made here.
     */
    override fun onOrderHistoryType2RightIconClicked(state: String?, itemData: ActionItemData?, view: View?) {
        delegate.onOrderHistoryType2RightIconClicked(state, itemData, view)
    }

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data?) {
        delegate.onOrderHistoryType2SnippetClicked(data)
    }

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data?) {
        delegate.onOrderHistoryType2SnippetTopContainerClicked(data)
    }

    override fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, itemData: ActionItemData?) {
        delegate.onOrderHistoryType2TopRightButtonClicked(data, itemData)
    }

    /**
     * Length and index go to the delegate unchanged. No check here keeps index within length.
     */
    override fun onOtpTextChange(length: Int, index: Int) {
        delegate.onOtpTextChange(length, index)
    }

    override fun onOverlayAnimationClick(data: SnippetItem?) {
        delegate.onOverlayAnimationClick(data)
    }

    override fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3?) {
        delegate.onOverlayLottieAnimationComplete(data)
    }

    override fun onPillClicked(item: GenericPillData?) {
        delegate.onPillClicked(item)
    }

    override fun onPillSnippetType1Clicked(item: PillSnippetType1Data?) {
        delegate.onPillSnippetType1Clicked(item)
    }

    override fun onPillSnippetType2Clicked(data: PillSnippetType2Data?, tag: PillSnippetType2Tag?) {
        delegate.onPillSnippetType2Clicked(data, tag)
    }

    override fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data?) {
        delegate.onPillSnippetType2InputFieldFocusChange(data)
    }

    override fun onPillSnippetType2TextChanged(data: PillSnippetType2Data?, text: String?) {
        delegate.onPillSnippetType2TextChanged(data, text)
    }

    /**
     * The view is non-null here, unlike in the other view-taking callbacks in this class.
     */
    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetType3Data?) {
        delegate.onPlanWidgetSnippetType3Click(view, data)
    }

    /**
     * This and the following playback callbacks are intentionally empty. The parameters of the
     * play-when-ready, playback-state, suppression and discontinuity callbacks carry only the
     * values the player reports, and nothing is stored or forwarded.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
    }

    override fun onPlaybackSuppressionReasonChanged(reason: Int) {
    }

    /**
     * Player errors are swallowed here, so a playback failure raised through this listener has no
     * visible effect from this class.
     */
    override fun onPlayerError(error: PlaybackException?) {
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
    }

    override fun onPositionDiscontinuity(reason: Int) {
    }

    /**
     * The parameter name previousPostion is kept as declared. Both positions are passed through as
     * given, with no check that they differ or are in range.
     */
    override fun onPositionSelected(position: Int, previousPostion: Int, item: TabSwitchData?) {
        delegate.onPositionSelected(position, previousPostion, item)
    }

    override fun onPreferenceCheckBoxClick(isChecked: Boolean, data: ActionItemData?, itemData: V3ImageTextSnippetDataType43?) {
        delegate.onPreferenceCheckBoxClick(isChecked, data, itemData)
    }

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {
        delegate.onProgressSnippetType1AnimationFinished(data)
    }

    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) {
        delegate.onProgressSnippetType1RightButtonClicked(data)
    }

    override fun onRadioButtonSnippet3ButtonClicked(data: RadioButton3Snippet?) {
        delegate.onRadioButtonSnippet3ButtonClicked(data)
    }

    override fun onRadioButtonSnippet3SelectedChanged(data: RadioButton3Snippet?) {
        delegate.onRadioButtonSnippet3SelectedChanged(data)
    }

    override fun onRadioButtonSnippet4SelectedChanged(data: RadioButton4Extras?) {
        delegate.onRadioButtonSnippet4SelectedChanged(data)
    }

    override fun onRadioButtonSnippet5ButtonClicked(data: RadioButton5Data?) {
        delegate.onRadioButtonSnippet5ButtonClicked(data)
    }

    override fun onRadioButtonSnippet5SelectedChanged(data: RadioButton5Data?) {
        delegate.onRadioButtonSnippet5SelectedChanged(data)
    }

    override fun onRadioButtonSnippet6SelectedChanged(data: RadioButton6RenderData?) {
        delegate.onRadioButtonSnippet6SelectedChanged(data)
    }

    override fun onRadioButtonSnippet7SelectedChanged(data: RadioButtonType7Data?) {
        delegate.onRadioButtonSnippet7SelectedChanged(data)
    }

    override fun onRadioButtonSnippet8SelectedChanged(data: RadioButtonData2?) {
        delegate.onRadioButtonSnippet8SelectedChanged(data)
    }

    override fun onRadioButtonSnippet8TitleClicked(data: RadioButtonData2?) {
        delegate.onRadioButtonSnippet8TitleClicked(data)
    }

    override fun onRatingInfoClicked(info: ActionItemData?) {
        delegate.onRatingInfoClicked(info)
    }

    /**
     * Argument order is rating, id, then item, matching the delegate call. Keep the two in the
     * same order when changing either.
     */
    override fun onRatingSelected(rating: Int, id : String? , item: ActionItemData?) {
        delegate.onRatingSelected(rating, id, item)
    }

    /**
     * First-frame, repeat-mode, shuffle and skip-silence events are ignored the same way as the
     * other player callbacks.
     */
    override fun onRenderedFirstFrame() {
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
    }

    override fun onResTopHeaderSubtitleClicked(subtitle: ResTopHeaderData?) {
        delegate.onResTopHeaderSubtitleClicked(subtitle)
    }

    override fun onResTopHeaderViewed(subtitle: ResTopHeaderData?) {
        delegate.onResTopHeaderViewed(subtitle)
    }

    override fun onResendOtpButtonClicked(data: ActionItemData?, actionContext: ActionContext?) {
        delegate.onResendOtpButtonClicked(data, actionContext)
    }

    override fun onResetTipButtonClicked(data: TipsSnippetDataType3?) {
        delegate.onResetTipButtonClicked(data)
    }

    /**
     * Both action items are forwarded in the same order as received, info1 then info2. The
     * delegate relies on their position.
     */
    override fun onRestaurantClick(data: SnippetDataProvider?, info1: ActionItemData?, info2: ActionItemData?) {
        delegate.onRestaurantClick(data, info1, info2)
    }

    override fun onRightActionClicked(item: SectionHeaderVR.SectionHeaderItem?) {
        delegate.onRightActionClicked(item)
    }

    override fun onRightButtonClicked(data: ButtonData?) {
        delegate.onRightButtonClicked(data)
    }

    override fun onRightButtonInteracted(data: ButtonData?) {
        delegate.onRightButtonInteracted(data)
    }

    override fun onRightIconClicked(view: View?, data: ZTextViewSnippetData?) {
        delegate.onRightIconClicked(view, data)
    }

    override fun onRightTextTapped(action: ActionItemData?) {
        delegate.onRightTextTapped(action)
    }

    override fun onSavingsSnippetBottomContainerClicked(actionItemData: ActionItemData?, data: ZSavingSnippetDataType1?) {
        delegate.onSavingsSnippetBottomContainerClicked(actionItemData, data)
    }

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1?) {
        delegate.onScratchCardSnippetType1ButtonClicked(data)
    }

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1?) {
        delegate.onScratchCardSnippetType1Clicked(data)
    }

    override fun onSearchBarSnippetType1Tapped(action: ActionItemData?) {
        delegate.onSearchBarSnippetType1Tapped(action)
    }

    /**
     * The data parameter is non-null to match the interface, while the action context is nullable
     * and passed through as is.
     */
    override fun onSecondButtonClicked(data: CrystalSnippetDataType2, actionContext: ActionContext?) {
        delegate.onSecondButtonClicked(data, actionContext)
    }

    override fun onShareButtonTapped(shareSnippetUiData: ShareSnippetUiData?) {
        delegate.onShareButtonTapped(shareSnippetUiData)
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
    }

    override fun onSingleImageClicked(item: ActionItemData?) {
        delegate.onSingleImageClicked(item)
    }

    override fun onSingleTagItemClicked(action: ActionItemData?) {
        delegate.onSingleTagItemClicked(action)
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
    }

    /**
     * This callback carries no payload, so the delegate has to read whatever slot state it needs
     * from its own state.
     */
    override fun onSlotSelectionMade() {
        delegate.onSlotSelectionMade()
    }
}
