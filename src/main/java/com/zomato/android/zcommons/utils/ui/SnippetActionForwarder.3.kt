package com.zomato.android.zcommons.utils.ui

import android.view.View
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Snippet
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4Extras
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButton5Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6RenderData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.video.VideoAutoPlayable
import com.zomato.ui.lib.data.TabSwitchData
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.inforail.RailItemsData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type36.ImageTextSnippetDataType36
import com.zomato.ui.lib.organisms.snippets.imagetext.type4.ImageTextSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.type6.ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.type9.ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ZV2ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ZV2ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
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
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.utils.NudgeInfoData

import java.lang.ref.WeakReference

/*
 * Forwards snippet interaction callbacks to the delegate; player callbacks
 * are ignored.
 */
open class SnippetActionForwarder(val delegate: SnippetClickHandler) : SnippetInteractionListener {

    /**
     * Every interaction override is final and simply forwards its arguments unchanged, including
     * nulls, to the matching delegate method. The class adds no filtering or defaulting of its
     * own. Changing how a snippet click is handled means changing the delegate, not subclassing
     * this class. Because each body is an expression, the delegate's return value is also this
     * method's return value.
     */
    final override fun onImageTextType43Click(actionData: ActionItemData?, snippet: ImageTextSnippetDataType43?) =
        delegate.onImageTextType43Click(actionData, snippet)

    final override fun onImageTextType4Click(snippet: ImageTextSnippetDataType4?) =
        delegate.onImageTextType4Click(snippet)

    final override fun onImageTextType5Click(snippet: ImageTextSnippetDataType5?) =
        delegate.onImageTextType5Click(snippet)

    /**
     * The view is passed as a WeakReference, and the reference object itself may be null. It is
     * handed over as is, so the delegate must handle both a null reference and a cleared referent.
     */
    final override fun onImageTextType5TopRightIconClick(snippet: ActionItemData?, viewReference: WeakReference<View?>?) =
        delegate.onImageTextType5TopRightIconClick(snippet, viewReference)

    final override fun onImageTextType6Click(snippet: ImageTextSnippetDataType6?) =
        delegate.onImageTextType6Click(snippet)

    final override fun onImageTextType6V2Click(snippet: ZV2ImageTextSnippetDataType6?) =
        delegate.onImageTextType6V2Click(snippet)

    final override fun onImageTextType7Click(snippet: ImageTextSnippetDataType7?) =
        delegate.onImageTextType7Click(snippet)

    final override fun onImageTextType7V10ActionClick(snippet: V2ImageTextSnippetDataType10?) =
        delegate.onImageTextType7V10ActionClick(snippet)

    final override fun onImageTextType7V2Click(snippet: ZV2ImageTextSnippetDataType7?) =
        delegate.onImageTextType7V2Click(snippet)

    final override fun onImageTextType8Click(snippet: ImageTextSnippetDataType8?) =
        delegate.onImageTextType8Click(snippet)

    final override fun onImageTextType9Click(snippet: ImageTextSnippetDataType9?) =
        delegate.onImageTextType9Click(snippet)

    final override fun onImageTextType9V2Click(snippet: V2ImageTextSnippetDataType9?) =
        delegate.onImageTextType9V2Click(snippet)

    final override fun onImageTimerSnippetType1Clicked(actionItemData: ActionItemData?) =
        delegate.onImageTimerSnippetType1Clicked(actionItemData)

    /**
     * The filters map is passed by the same reference, not copied. Changes the delegate makes to
     * it are seen by the caller.
     */
    final override fun onInfoRailType16FilterItemClicked(
        actionItemData: ActionItemData?,
        filters: Map<String, List<SnippetItem>>?
    ) = delegate.onInfoRailType16FilterItemClicked(actionItemData, filters)

    final override fun onInfoRailType3Clicked(actionItemData: ActionItemData?, uiTrackingData: UiTrackingData?) =
        delegate.onInfoRailType3Clicked(actionItemData, uiTrackingData)

    final override fun onInfoRailType4Clicked(actionItemData: ActionItemData?) =
        delegate.onInfoRailType4Clicked(actionItemData)

    final override fun onInfoRailType4RightIconClicked(actionItemData: ActionItemData?) =
        delegate.onInfoRailType4RightIconClicked(actionItemData)

    /**
     * The animation start and finish callbacks are forwarded one to one. Ordering is whatever the
     * snippet emits, and this class does no pairing or de-duplication.
     */
    final override fun onInfoRailType5AnimationFinished(snippet: InfoRailType5Data?) =
        delegate.onInfoRailType5AnimationFinished(snippet)

    final override fun onInfoRailType5AnimationStarted(snippet: InfoRailType5Data?) =
        delegate.onInfoRailType5AnimationStarted(snippet)

    final override fun onInfoRailType5ButtonClicked(snippet: InfoRailType5Data?) =
        delegate.onInfoRailType5ButtonClicked(snippet)

    final override fun onInfoRailType7BottomViewClick(item: V2RestaurantCardDataType4?) =
        delegate.onInfoRailType7BottomViewClick(item)

    final override fun onInfoRailType8ButtonClick(buttonData: ButtonData?, trackingDataString: String?) =
        delegate.onInfoRailType8ButtonClick(buttonData, trackingDataString)

    final override fun onInfoRailType9ButtonClick(buttonData: ButtonData?) =
        delegate.onInfoRailType9ButtonClick(buttonData)

    final override fun onInfoType7ButtonClicked(buttonData: ButtonData?) =
        delegate.onInfoType7ButtonClicked(buttonData)

    final override fun onInstructionParamsUpdated(updatedParams: String?) =
        delegate.onInstructionParamsUpdated(updatedParams)

    final override fun onInteractiveSnippetType2Clicked(snippetDataType2: InteractiveSnippetDataType2?) =
        delegate.onInteractiveSnippetType2Clicked(snippetDataType2)

    final override fun onInteractiveSnippetType2RightImageClicked(snippetDataType2: InteractiveSnippetDataType2?) =
        delegate.onInteractiveSnippetType2RightImageClicked(snippetDataType2)

    final override fun onInteractiveSnippetType3Clicked(snippet: InteractiveSnippetDataType3?) =
        delegate.onInteractiveSnippetType3Clicked(snippet)

    final override fun onInteractiveSnippetType3DropdownClicked(actionItemData: ActionItemData?) =
        delegate.onInteractiveSnippetType3DropdownClicked(actionItemData)

    final override fun onInteractiveSnippetType4DropdownClicked(actionItemData: ActionItemData?) =
        delegate.onInteractiveSnippetType4DropdownClicked(actionItemData)

    /**
     * Player callbacks like this one have empty bodies, so loading changes never reach the
     * delegate. They are final, so a subclass cannot opt back in. A screen that needs player
     * events must listen to the player directly rather than extend this class.
     */
    final override fun onIsLoadingChanged(isLoading: Boolean) {}

    /**
     * Play and pause changes are dropped here on purpose, in line with the class contract that
     * player callbacks are ignored.
     */
    final override fun onIsPlayingChanged(isPlaying: Boolean) {}

    final override fun onItemClicked(item: RailItemsData?) =
        delegate.onItemClicked(item)

    final override fun onKnowMoreClicked(data: PromoCardData?, snippetType: SnippetItem?) =
        delegate.onKnowMoreClicked(data, snippetType)

    /**
     * This parameter is non-null, unlike most parameters here. Callers must always supply the
     * crystal snippet data.
     */
    final override fun onLeftImageClicked(data: CrystalSnippetDataType1) =
        delegate.onLeftImageClicked(data)

    /**
     * This is the older loading callback alongside onIsLoadingChanged. Both are empty, so
     * whichever one the player invokes, nothing is forwarded and the two cannot double-report.
     */
    final override fun onLoadingChanged(isLoading: Boolean) {}

    final override fun onMaxQuantityAdded(observedItem: YProvider?) =
        delegate.onMaxQuantityAdded(observedItem)

    final override fun onMediaHeaderWithUIConfigIconClicked(data: ActionItemData?, mediaId: String?) =
        delegate.onMediaHeaderWithUIConfigIconClicked(data, mediaId)

    final override fun onMediaHeaderWithUIConfigViewed(data: MediaHeaderWithUIConfigData?) =
        delegate.onMediaHeaderWithUIConfigViewed(data)

    /**
     * Playlist transitions are swallowed, and the reason code is never read. No snippet logic may
     * depend on learning of a new media item through this listener.
     */
    final override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}

    final override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata?) {}

    final override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType36?) =
        delegate.onMenuItemDescriptionExpanded(data)

    /**
     * Timed metadata from the stream is discarded. It is unrelated to the onMetadataInterface
     * callbacks, which deal with YProvider items and are forwarded.
     */
    final override fun onMetadata(metadata: Metadata?) {}

    final override fun onMetadataInterfaceStepperDecrementClicked(observedItem: YProvider?) =
        delegate.onMetadataInterfaceStepperDecrementClicked(observedItem)

    /**
     * This is the one forwarded callback whose declared result is a Boolean. The delegate's answer
     * is handed back unchanged to whichever view asked, so that view's behaviour after an
     * increment rests entirely on what the delegate returns.
     */
    final override fun onMetadataInterfaceStepperIncrementClicked(observedItem: YProvider?): Boolean =
        delegate.onMetadataInterfaceStepperIncrementClicked(observedItem)

    final override fun onMetadataInterfaceStepperTapped(observedItem: YProvider?) =
        delegate.onMetadataInterfaceStepperTapped(observedItem)

    /**
     * The misspelled name must match the interface and the delegate exactly. Renaming it on one
     * side breaks the override.
     */
    final override fun onMetdataInterfaceItemViewed(observedItem: YProvider?) =
        delegate.onMetdataInterfaceItemViewed(observedItem)

    final override fun onMiddleButtonClicked(item: CrystalSnippetDataType2?) =
        delegate.onMiddleButtonClicked(item)

    final override fun onMultiImageClicked(snippet: ActionItemData?) =
        delegate.onMultiImageClicked(snippet)

    final override fun onMultiLineTextSnippetType10BottomTagClicked(actionItemData: ActionItemData?) =
        delegate.onMultiLineTextSnippetType10BottomTagClicked(actionItemData)

    final override fun onMultiLineTextSnippetType10Clicked(snippet: MultilineTextSnippetDataType10?) =
        delegate.onMultiLineTextSnippetType10Clicked(snippet)

    final override fun onMultiLineTextSnippetType11Clicked(snippet: MultilineTextSnippetDataType11?) =
        delegate.onMultiLineTextSnippetType11Clicked(snippet)

    final override fun onMultiLineTextSnippetType12Clicked(snippet: ZMultilineTextSnippetDataType12?) =
        delegate.onMultiLineTextSnippetType12Clicked(snippet)

    final override fun onMultilineButtonClicked(actionData: ActionItemData?, pageID: MultilineTextSnippetDataType1?) =
        delegate.onMultilineButtonClicked(actionData, pageID)

    final override fun onMultilineTextSnippet1Clicked(snippet: MultilineTextSnippetDataType1?) =
        delegate.onMultilineTextSnippet1Clicked(snippet)

    final override fun onMultilineTextSnippetType3ButtonClicked(actionData: MultilineTextType3Data?) =
        delegate.onMultilineTextSnippetType3ButtonClicked(actionData)

    final override fun onMultilineTextSnippetType7Button1Click(actionData: MultilineTextSnippetDataType7?) =
        delegate.onMultilineTextSnippetType7Button1Click(actionData)

    final override fun onMultilineTextSnippetType7Button2Click(actionData: MultilineTextSnippetDataType7?) =
        delegate.onMultilineTextSnippetType7Button2Click(actionData)

    final override fun onMultilineTextSnippetType9ButtonClicked(buttonData: ButtonData?) =
        delegate.onMultilineTextSnippetType9ButtonClicked(buttonData)

    final override fun onMultilineType2BottomContainerButtonClick(buttonData: ButtonData?) =
        delegate.onMultilineType2BottomContainerButtonClick(buttonData)

    final override fun onMultilineType2SnippetClick(snippetDataType2: MultilineTextSnippetDataType2?) =
        delegate.onMultilineType2SnippetClick(snippetDataType2)

    final override fun onMultilineType4ButtonClicked(buttonData: ButtonData?) =
        delegate.onMultilineType4ButtonClicked(buttonData)

    /**
     * The muted flag and the autoplayable are forwarded together. Even though this concerns video,
     * it is a user action and is not treated like the ignored player callbacks.
     */
    final override fun onMuteButtonClicked(videoAutoPlayable: VideoAutoPlayable?, isMuted: Boolean) =
        delegate.onMuteButtonClicked(videoAutoPlayable, isMuted)

    final override fun onNudgeVisible(view: View?, data: NudgeInfoData?) =
        delegate.onNudgeVisible(view, data)

    final override fun onOrderHistoryType1SnippetBottomContainerClicked(actionItemData: ActionItemData?) =
        delegate.onOrderHistoryType1SnippetBottomContainerClicked(actionItemData)

    final override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data?) =
        delegate.onOrderHistoryType1SnippetClicked(data)

    final override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data?) =
        delegate.onOrderHistoryType1SnippetStatusClicked(data)

    final override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data?) =
        delegate.onOrderHistoryType1SnippetTitleContainerLongPressed(data)

    final override fun onOrderHistoryType2ButtonClicked(snippetData: OrderHistorySnippetType2Data?, bottomData: ActionItemData?) =
        delegate.onOrderHistoryType2ButtonClicked(snippetData, bottomData)

    /**
     * The capitalisation in this name comes from the interface and has to stay identical for the
     * override to resolve.
     */
    final override fun onOrderHistoryType2HandleCLickAction(actionData: ActionItemData?) =
        delegate.onOrderHistoryType2HandleCLickAction(actionData)

    /**
     * The rating is a raw Int passed through without range checks. Any bounds are up to the
     * delegate.
     */
    final override fun onOrderHistoryType2RatingChanged(snippetData: OrderHistorySnippetType2Data?, snippetId: ActionItemData?, rating: Int) =
        delegate.onOrderHistoryType2RatingChanged(snippetData, snippetId, rating)

    final override fun onOrderHistoryType2RightIconClicked(id: String?, item: ActionItemData?, ratingView: View?) =
        delegate.onOrderHistoryType2RightIconClicked(id, item, ratingView)

    final override fun onOrderHistoryType2SnippetClicked(snippetData: OrderHistorySnippetType2Data?) =
        delegate.onOrderHistoryType2SnippetClicked(snippetData)

    final override fun onOrderHistoryType2SnippetTopContainerClicked(snippetData: OrderHistorySnippetType2Data?) =
        delegate.onOrderHistoryType2SnippetTopContainerClicked(snippetData)

    final override fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data?, actionItemData: ActionItemData?) =
        delegate.onOrderHistoryType2TopRightButtonClicked(data, actionItemData)

    /**
     * Both lengths go out unvalidated. The delegate receives the current entered length and the
     * expected total, for example 3 and 6 while typing, with no guarantee that the first is at
     * most the second.
     */
    final override fun onOtpTextChange(otpLength: Int, totalLength: Int) =
        delegate.onOtpTextChange(otpLength, totalLength)

    final override fun onOverlayAnimationClick(item: SnippetItem?) =
        delegate.onOverlayAnimationClick(item)

    final override fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3?) =
        delegate.onOverlayLottieAnimationComplete(data)

    final override fun onPillClicked(data: GenericPillData?) =
        delegate.onPillClicked(data)

    final override fun onPillSnippetType1Clicked(snippetData: PillSnippetType1Data?) =
        delegate.onPillSnippetType1Clicked(snippetData)

    final override fun onPillSnippetType2Clicked(snippetData: PillSnippetType2Data?, clickedItem: PillSnippetType2Tag?) =
        delegate.onPillSnippetType2Clicked(snippetData, clickedItem)

    final override fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data?) =
        delegate.onPillSnippetType2InputFieldFocusChange(data)

    final override fun onPillSnippetType2TextChanged(data: PillSnippetType2Data?, updatedText: String?) =
        delegate.onPillSnippetType2TextChanged(data, updatedText)

    /**
     * The view is non-null here, unlike the other view parameters in this class. The delegate may
     * use it without a null check.
     */
    final override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetType3Data?) =
        delegate.onPlanWidgetSnippetType3Click(view, data)

    /**
     * Neither the play-when-ready flag nor its reason code is forwarded.
     */
    final override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    final override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters?) {}

    /**
     * Playback state integers are ignored here, so ready or ended states never reach the delegate
     * through this class.
     */
    final override fun onPlaybackStateChanged(playbackState: Int) {}

    final override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    /**
     * Playback errors stop here and are not passed on. Anything that must react to a failing video
     * has to observe the player itself, because this forwarder yields no signal.
     */
    final override fun onPlayerError(error: PlaybackException?) {}

    /**
     * This is the nullable error-change variant. It is ignored like onPlayerError, including when
     * the error clears to null.
     */
    final override fun onPlayerErrorChanged(error: PlaybackException?) {}

    /**
     * This combines the play-when-ready flag and the playback state in one call. It is empty like
     * the separate callbacks above, so nothing is reported twice or at all.
     */
    final override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    /**
     * Seeks and other position jumps are not forwarded, whatever the reason code.
     */
    final override fun onPositionDiscontinuity(reason: Int) {}

    /**
     * The group and item positions are forwarded as given. No bounds checking happens here, so an
     * index of -1 or one out of range reaches the delegate unchanged.
     */
    final override fun onPositionSelected(groupPosition: Int, itemPosition: Int, slideData: TabSwitchData?) =
        delegate.onPositionSelected(groupPosition, itemPosition, slideData)

    /**
     * The Boolean check state is forwarded together with both nullable objects. The delegate sees
     * the state after the toggle exactly as the view reported it.
     */
    final override fun onPreferenceCheckBoxClick(isChecked: Boolean, adapterPosition: ActionItemData?, snippetDataType43: V3ImageTextSnippetDataType43?) =
        delegate.onPreferenceCheckBoxClick(isChecked, adapterPosition, snippetDataType43)

    final override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) =
        delegate.onProgressSnippetType1AnimationFinished(data)

    final override fun onProgressSnippetType1RightButtonClicked(buttonData: ButtonData?) =
        delegate.onProgressSnippetType1RightButtonClicked(buttonData)

    final override fun onRadioButtonSnippet3ButtonClicked(actionData: RadioButton3Snippet?) =
        delegate.onRadioButtonSnippet3ButtonClicked(actionData)

    final override fun onRadioButtonSnippet3SelectedChanged(actionData: RadioButton3Snippet?) =
        delegate.onRadioButtonSnippet3SelectedChanged(actionData)

    final override fun onRadioButtonSnippet4SelectedChanged(actionData: RadioButton4Extras?) =
        delegate.onRadioButtonSnippet4SelectedChanged(actionData)

    final override fun onRadioButtonSnippet5ButtonClicked(snippet: RadioButton5Data?) =
        delegate.onRadioButtonSnippet5ButtonClicked(snippet)

    final override fun onRadioButtonSnippet5SelectedChanged(snippet: RadioButton5Data?) =
        delegate.onRadioButtonSnippet5SelectedChanged(snippet)

    final override fun onRadioButtonSnippet6SelectedChanged(actionData: RadioButton6RenderData?) =
        delegate.onRadioButtonSnippet6SelectedChanged(actionData)

    final override fun onRadioButtonSnippet7SelectedChanged(actionData: RadioButtonType7Data?) =
        delegate.onRadioButtonSnippet7SelectedChanged(actionData)

    final override fun onRadioButtonSnippet8SelectedChanged(data: RadioButtonData2?) =
        delegate.onRadioButtonSnippet8SelectedChanged(data)

    final override fun onRadioButtonSnippet8TitleClicked(data: RadioButtonData2?) =
        delegate.onRadioButtonSnippet8TitleClicked(data)

    final override fun onRatingInfoClicked(actionData: ActionItemData?) =
        delegate.onRatingInfoClicked(actionData)

    /**
     * The rating and the free-text comments travel together. Comments may be null or empty, and
     * the rating is not clamped here.
     */
    final override fun onRatingSelected(rating: Int, comments: String?, ratingSnippetType: ActionItemData?) =
        delegate.onRatingSelected(rating, comments, ratingSnippetType)

    /**
     * First-frame rendering is not surfaced. Any view or tracking that waits for it cannot rely on
     * this listener.
     */
    final override fun onRenderedFirstFrame() {}

    final override fun onRepeatModeChanged(repeatMode: Int) {}

    final override fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData?) =
        delegate.onResTopHeaderSubtitleClicked(data)

    final override fun onResTopHeaderViewed(data: ResTopHeaderData?) =
        delegate.onResTopHeaderViewed(data)

}
