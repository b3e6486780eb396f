package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.view.View
import android.widget.ImageView
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.v
import androidx.media3.ui.PlayerView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Snippet
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4Extras
import com.zomato.ui.atomiclib.data.radiobutton.type5.RadioButton5Data
import com.zomato.ui.atomiclib.data.radiobutton.type6.RadioButton6RenderData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.TabSwitchData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.snippets.cart.pill.PillSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1.TagLayoutItemDataType1
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2.ZTagLayoutItemDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type3.TagLayoutItemDataType3
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type32.ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type48.SnippetType48Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.genericPill.GenericPillData
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.pill.type2.PillSnippetType2Tag
import com.zomato.ui.lib.organisms.snippets.planwidget.type3.PlanWidgetSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.RadioButtonData2
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.rescards.SnippetDataProvider
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video.ZV2ResCardVideoData14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ZV2ResCardVideoData15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.savings.type1.ZSavingSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.scratchcard.type1.ScratchCardSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetUiData
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemData
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type17.TextSnippetType17Item
import com.zomato.ui.lib.organisms.snippets.textsnippet.type20.TextSnippetType20Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type6.TextSnippetType10Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.TextSnippetType9Data2
import com.zomato.ui.lib.organisms.snippets.ticket.type11.TicketSnippetType11Data
import com.zomato.ui.lib.organisms.snippets.ticket.type12.TicketSnippetType12Data
import com.zomato.ui.lib.organisms.snippets.ticket.type3.TicketSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.ticket.type6.TicketSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineSnippetData
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.rv.data.ActionSnippetType4Data
import com.zomato.ui.lib.utils.rv.data.TextSnippetType3Data
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

import payments.zomato.paymentkit.common.PaymentsSnippetInteractionProvider

/**
 * Each member is redeclared here as an abstract override, so any defaults from the parent
 * interfaces stop applying. Every implementing class must give a body for every member, including
 * the deprecated player callbacks.
 */
interface PaymentOptionsVM : ActionContext, PaymentsSnippetInteractionProvider {

    override fun onRadioButtonSnippet3ButtonClicked(data: RadioButton3Snippet)

    override fun onTextSnippetType3Click(data: TextSnippetType3Data)

    override fun onTimelineType3CheckBoxClicked(data: TimelineData, snippetData: TimelineSnippetData)

    override fun onTimelineType3InstructionEdit(data: TimelineData, snippetData: TimelineSnippetData)

    override fun onTimelineType3Clicked(data: TimelineSnippetData)

    override fun onTimelineType3RightButtonClicked(data: ButtonData)

    override fun onTimelineType3HeaderLongClicked(data: TimelineSnippetData)

    override fun onTimelineType3RightIconClicked(data: TimelineData, snippetData: TimelineSnippetData)

    override fun onProgressSnippetType1RightButtonClicked(data: ButtonData)

    override fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data)

    /**
     * The index is nullable, so implementations must handle a tab click that arrives without a
     * position.
     */
    override fun onTabSnippetItemClicked(data: TabSnippetData, item: TabSnippetItemData, index: Int?)

    override fun onTabSnippetItemUnSelected(data: TabSnippetData, item: TabSnippetItemData)

    override fun onPillClicked(data: GenericPillData)

    override fun onPillSnippetType2Clicked(data: PillSnippetType2Data, tag: PillSnippetType2Tag)

    override fun onPillSnippetType2InputFieldFocusChange(data: PillSnippetType2Data)

    override fun onPillSnippetType2TextChanged(data: PillSnippetType2Data, text: String)

    override fun onPillSnippetType1Clicked(data: PillSnippetType1Data)

    override fun onPlanWidgetSnippetType3Click(view: View, data: PlanWidgetSnippetType3Data)

    override fun onPlanWidgetSnippetType4BottomButtonImpression(view: View, data: ZTooltipDataContainer)

    override fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item)

    override fun onScratchCardSnippetType1Clicked(data: ScratchCardSnippetDataType1)

    override fun onScratchCardSnippetType1ButtonClicked(data: ScratchCardSnippetDataType1)

    override fun onTextSnippetType10Clicked(data: TextSnippetType10Data)

    override fun onTextSnippetType9RatingChanged(data: TextSnippetType9Data2, rating: Int)

    override fun onSubItemButtonClicked(actionData: ActionItemData)

    override fun onSubtitleIconClicked(actionData: ActionItemData)

    override fun onStaggeredRvSnippetType1itemClicked(actionData: ActionItemData)

    override fun onTextSnippetType21Clicked(actionData: ActionItemData)

    override fun onTextSnippetType21RightIconClicked(actionData: ActionItemData)

    override fun onTextSnippetType22Clicked(actionData: ActionItemData)

    override fun onTagLayoutType2Clicked(data: ZTagLayoutItemDataType2)

    override fun onTagLayoutType3ActionClicked(data: TagLayoutItemDataType3)

    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data)

    override fun onTextSnippetType15TooltipButtonClicked(actionData: ActionItemData, text: String)

    override fun onTextSnippetType15BottomButtonClicked(actionData: ActionItemData)

    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data)

    override fun onTextSnippetType15TitleButtonClicked(actionData: ActionItemData)

    override fun onTagLayoutType1Clicked(data: TagLayoutItemDataType1)

    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data)

    override fun onTextSnippetType16Clicked(actionData: ActionItemData)

    override fun onTextSnippetType20Clicked(data: TextSnippetType20Data)

    override fun onRightButtonClicked(data: ButtonData)

    /**
     * This shares its name with the ButtonData overload above. Which one runs depends on the
     * declared type of the argument.
     */
    override fun onRightButtonClicked(data: CrystalSnippetDataType1)

    override fun onSecondButtonClicked(data: CrystalSnippetDataType2, actionContext: ActionContext?)

    override fun onRadioButtonSnippet4SelectedChanged(data: RadioButton4Extras)

    override fun onTicketSnippetType8Clicked(data: TicketSnippetType8Data)

    override fun onRadioButtonSnippet5SelectedChanged(data: RadioButton5Data)

    override fun onRadioButtonSnippet6SelectedChanged(data: RadioButton6RenderData)

    override fun onSlotSelectionMade()

    override fun onRightButtonInteracted(data: ButtonData)

    override fun onRadioButtonSnippet5ButtonClicked(data: RadioButton5Data)

    override fun onTextSnippetType5Clicked(actionData: ActionItemData)

    override fun onSnippet37BottomButtonClicked(data: ImageTextSnippetDataType37)

    override fun onSnippetType37Clicked(actionData: ActionItemData, data: ImageTextSnippetDataType37)

    /**
     * The listener is a star-projected function type, so it cannot be called with a typed argument
     * without a cast. A null listener must be tolerated.
     */
    override fun onSnippetType37ToggleButtonClicked(data: ToggleButtonData, listener: Function1<*, *>?)

    override fun onSnippetType37RightButtonClicked(actionData: ActionItemData, data: ImageTextSnippetDataType37)

    override fun onSnippetType37TimerEnd(actionData: ActionItemData)

    override fun onTimerSnippetType4ButtonClicked(actionData: ActionItemData)

    override fun onTimerSnippetDataType5Clicked(actionData: ActionItemData)

    override fun onTextSnippetType3RightIconClick(actionData: ActionItemData, actionContext: ActionContext?)

    override fun onTimerFinish(actionData: ActionItemData)

    override fun onTextButtonSnippetType5Clicked(actionData: ActionItemData)

    override fun onTextButtonType3ButtonClicked(actionData: ActionItemData)

    override fun onTextButtonType3Clicked(actionData: ActionItemData)

    /**
     * The increment is a Long, matching the player's seek settings. Implementations should not
     * narrow it to an Int.
     */
    override fun onSeekBackIncrementChanged(increment: Long)

    override fun onTicketSnippetType11Clicked(data: TicketSnippetType11Data)

    override fun onTicketSnippetType12RightTagClicked(actionData: ActionItemData)

    override fun onSnippetType48Clicked(actionData: ActionItemData, data: SnippetType48Data)

    override fun onRatingSelected(rating: Int, text: String, actionData: ActionItemData)

    override fun onTicketSnippetType12Clicked(data: TicketSnippetType12Data)

    override fun onRightActionClicked(item: SectionHeaderVR.SectionHeaderItem)

    override fun onResTopHeaderSubtitleClicked(data: ResTopHeaderData)

    override fun onSwitchClicked(view: View, data: ActionSnippetType4Data)

    override fun onTicketSnippetType6BottomButtonClicked(data: TicketSnippetType6Data)

    override fun onTicketSnippetType6Clicked(data: TicketSnippetType6Data)

    override fun onSavingsSnippetBottomContainerClicked(actionData: ActionItemData, data: ZSavingSnippetDataType1)

    override fun onOrderHistoryType2HandleCLickAction(actionData: ActionItemData)

    override fun onOrderHistoryType2RightIconClicked(type: String, actionData: ActionItemData, view: View)

    override fun onOrderHistoryType2TopRightButtonClicked(data: OrderHistorySnippetType2Data, actionData: ActionItemData)

    /**
     * The action may be null here, unlike the other order-history callbacks, so a button click can
     * arrive with nothing to execute.
     */
    override fun onOrderHistoryType2ButtonClicked(data: OrderHistorySnippetType2Data, actionData: ActionItemData?)

    override fun onOrderHistoryType2SnippetClicked(data: OrderHistorySnippetType2Data)

    override fun onOrderHistoryType2SnippetTopContainerClicked(data: OrderHistorySnippetType2Data)

    override fun onOrderHistoryType2RatingChanged(data: OrderHistorySnippetType2Data, actionData: ActionItemData, rating: Int)

    override fun onOrderHistoryType1SnippetStatusClicked(data: ZOrderHistorySnippetType1Data)

    override fun onOrderHistoryType1SnippetTitleContainerLongPressed(data: ZOrderHistorySnippetType1Data)

    override fun onOrderHistoryType1SnippetRightButtonClicked(actionData: ActionItemData)

    override fun onOrderHistoryType1SnippetBottomContainerClicked(actionData: ActionItemData)

    override fun onOrderHistoryType1SnippetClicked(data: ZOrderHistorySnippetType1Data)

    override fun onProviderCleared()

    override fun onSnippetType32BottomButtonClicked(data: ImageTextSnippetDataType32)

    override fun onSnippetType32BottomRightButtonClicked(data: ImageTextSnippetDataType32)

    override fun onSnippetType32Clicked(data: ImageTextSnippetDataType32)

    override fun onOverlayLottieAnimationComplete(data: TimerSnippetDataType3)

    /**
     * The onSnippetClicked overloads differ only by the data type. The overload is chosen from the
     * static type at the call site, so passing a supertype would select a different overload or
     * fail to compile.
     */
    override fun onSnippetClicked(data: ImageTextSnippetDataType24)

    override fun onSnippetClicked(data: ImageTextSnippetDataType12)

    override fun onSnippetClicked(data: ImageTextSnippetDataType15)

    override fun onSnippetDismissed(data: ImageTextSnippetDataType24)

    override fun onRetryClicked()

    override fun onTicketSnippetType5Clicked(actionData: ActionItemData)

    override fun onTicketSnippetType5BottomContainerButtonClicked(actionData: ActionItemData)

    override fun onTicketSnippetType5RightIconClicked(type: String, view: View, iconData: IconData)

    override fun onTicketSnippetType7Click(actionData: ActionItemData)

    override fun onSnippetHeaderClicked(actionData: ActionItemData)

    /**
     * Both the primary and the secondary action may be null, and an implementation must cope with
     * either or both being absent.
     */
    override fun onRestaurantClick(data: SnippetDataProvider, actionData: ActionItemData?, secondaryActionData: ActionItemData?)

    override fun onSnackbarType4SnippetImpression(data: SnackbarSnippetDataType4)

    override fun onTicketSnippetType3Click(data: TicketSnippetType3Data)

    override fun onTicketSnippetType9ButtonClicked(actionData: ActionItemData)

    override fun onTextSnippetType2Clicked(actionData: ActionItemData)

    /**
     * This overload takes the snippet's own views and player, and is distinct from the
     * single-argument player listener callback further down. Calls are resolved by argument count
     * and types, so both must be kept and implemented.
     */
    override fun onPlaybackStateChanged(
        imageView: ImageView,
        playerView: PlayerView,
        data: VideoSnippetDataType7,
        exoPlayer: ExoPlayer,
        source: v,
        playbackState: Int
    )

    override fun onTicketSnippetType11BottomButtonClicked(data: TicketSnippetType11Data)

    override fun onTextboxEditTextFocusChange(view: View, data: TextBoxSnippet, hasFocus: Boolean)

    override fun onSeekForwardIncrementChanged(increment: Long)

    override fun onPositionSelected(index: Int, position: Int, data: TabSwitchData)

    override fun onOverlayAnimationClick(data: SnippetItem)

    override fun onNudgeVisible(view: View, data: NudgeInfoData)

    override fun onStart()

    override fun onStarted()

    override fun onStepperDecrementIconClicked(data: InteractiveSnippetDataType3)

    override fun onStepperIncrementIconClicked(data: InteractiveSnippetDataType3)

    override fun onPreferenceCheckBoxClick(isChecked: Boolean, actionData: ActionItemData, data: V3ImageTextSnippetDataType43)

    override fun onSingleTagItemClicked(currentClickAction: ActionItemData)

    /**
     * A tap can arrive with no action attached, so a null action must be treated as a no-op or
     * handled explicitly.
     */
    override fun onSingleImageClicked(currentClickAction: ActionItemData?)

    override fun onRadioButtonSnippet3SelectedChanged(data: RadioButton3Snippet)

    override fun onRadioButtonSnippet8SelectedChanged(data: RadioButtonData2)

    override fun onRadioButtonSnippet7SelectedChanged(data: RadioButtonType7Data)

    override fun onRadioButtonSnippet8TitleClicked(data: RadioButtonData2)

    override fun onSuccess(response: ApiCallActionResponse)

    override fun onSuffixButtonClicked(data: TextData2)

    override fun onSnippetClicked(currentClickAction: ActionItemData)

    /**
     * The media3 player reports a new error here and reports an error change, including clearing
     * it, through the nullable callback below. An implementation handling only one of the two
     * misses either the clear or the first report.
     */
    override fun onPlayerError(playbackException: PlaybackException)

    /**
     * A null value means the player no longer has an error, so implementations must treat null as
     * a valid input and not as a failure.
     */
    override fun onPlayerErrorChanged(playbackException: PlaybackException?)

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int)

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int)

    /**
     * This is the player-listener form with only the state value. It coexists with the snippet
     * overload above, and its behaviour is defined independently of it.
     */
    override fun onPlaybackStateChanged(state: Int)

    /**
     * The deprecation marker is kept on the override so callers still get the warning the
     * inherited declaration carries. Removing it would produce a compiler warning about overriding
     * a deprecated member without the annotation.
     */
    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int)

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters)

    override fun onRepeatModeChanged(repeatMode: Int)

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean)

    override fun onSkipSilenceEnabledChanged(enabled: Boolean)

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata)

    override fun onRenderedFirstFrame()

    /**
     * The onMuteButtonClicked overloads are split per data type. The final one, which takes only a
     * flag, carries no data, so it cannot tell which snippet was muted.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3, isMuted: Boolean)

    override fun onTextChanged(text: String)

    override fun onTextFieldFocusChange(hasFocus: Boolean)

    override fun onMuteButtonClicked(data: V2ImageTextSnippetType68Data, isMuted: Boolean)

    override fun onRightIconClicked(view: View, data: ZTextViewSnippetData)

    /**
     * This shares its name with the overload that takes a View and text-view data. Calls with
     * delivery-instruction data come here and have no view.
     */
    override fun onRightIconClicked(data: DeliveryInstructionsV2Data)

    override fun onTextClicked(view: View, data: ZTextViewSnippetData)

    override fun onTextParentClicked(view: View, data: ZTextViewSnippetData)

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11, isMuted: Boolean)

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData14, isMuted: Boolean)

    override fun onTimelineChanged(timeline: Timeline, reason: Int)

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData15, isMuted: Boolean)

    override fun onRatingInfoClicked(currentClickAction: ActionItemData?)

    /**
     * This overload receives only the initial mute state, with no snippet data to identify the
     * source.
     */
    override fun onMuteButtonClicked(isInitiallyMuted: Boolean)

    override fun onRightTextTapped(actionData: ActionItemData)

    /**
     * As above, the deprecation marker matches the inherited declaration. This variant is paired
     * with the three-argument form below, which takes the old and new positions.
     */
    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int)

    /**
     * This variant carries both positions, so implementations that need the jump distance must
     * read them here rather than in the single-argument overload.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    )

    override fun onOtpTextChange(start: Int, end: Int)

    override fun onSurfaceSizeChanged(width: Int, height: Int)

    override fun onResTopHeaderViewed(data: ResTopHeaderData)

    override fun onResV2Type7BottomItemClicked(currentClickAction: ActionItemData?)

    override fun onTabLayoutScrolled(position: Int)

    override fun onMuteButtonClicked(data: V3ImageTextSnippetData, isMuted: Boolean)

    override fun onSearchBarSnippetType1Tapped(actionData: ActionItemData?)

    override fun onResendOtpButtonClicked(actionData: ActionItemData, actionContext: ActionContext?)

    /**
     * The tip data may be null, so a reset can be requested without any snippet data present.
     */
    override fun onResetTipButtonClicked(data: TipsSnippetDataType3?)

    override fun onShareButtonTapped(data: ShareSnippetUiData)
}
