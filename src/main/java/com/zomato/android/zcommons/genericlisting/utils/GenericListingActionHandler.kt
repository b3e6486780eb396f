/*
 * Routes taps and events from many listing snippet views to one place. Some handlers pass a
 * snippet's click action to dispatchClickAction, some hand it to the view model by key, and many
 * have empty bodies. The ActionItemData dispatcher first offers the action to
 * GenericListingViewModel. Only when the view model does not take it does the dispatcher look up a
 * click action handler in CommonsRegistry, using the activity's commonsTag. Other
 * dispatchClickAction overloads open a generic listing page, show an alert or show an action
 * dialog, and the dialog buttons feed back into the ActionItemData overload. The activity is held
 * weakly, so each path that needs it stops once it is gone. As a Media3 Player.Listener, the class
 * also reports player errors and replays video snippets when playback ends.
 */
package com.zomato.android.zcommons.genericlisting.utils

import com.zomato.ui.atomiclib.data.interfaces.MetadataInterface
import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.BasePlayer
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ConcatenatingMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.PlayerView
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.genericlisting.viewmodel.GenericListingViewModel
import com.zomato.android.zcommons.init.CommonsRegistry
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.YProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.ztextview.ZTextViewSnippetData
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4View
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType4V2View
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippet13View
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.type35.ImageTextSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.type40.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.type7.ImageTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetView as ImageTextSnippetType12View
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextSnippetDataType8
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetViewType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetType56View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.V3ImageTextSnippetType32Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SwitchItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3Type34BottomContainerItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextType54Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type73.V3ImageTextInteraction
import com.zomato.ui.lib.organisms.snippets.imagetext.v4type3.V4ImageTextSnippetType3Listener
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantClickListener
import com.zomato.ui.lib.organisms.snippets.interactions.TitleInteraction
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7.MultilineTextSnippetType7View
import com.zomato.ui.lib.organisms.snippets.rescards.SnippetDataProvider
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetView
import com.zomato.ui.lib.organisms.snippets.textsnippet.type11.TextSnippetType11View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type13.TextSnippetType13Interaction
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.TextSnippetType5View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.TextSnippetType9Data2
import com.zomato.ui.lib.organisms.snippets.textsnippet.type9.TextSnippetType9View
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetView
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetView2
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.ErrorType1Interaction
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TextViewHolder
import com.application.services.partner.atomic.PartnerAtomicTracker
import com.facebook.internal.security.SharedAppState
import java.lang.ref.WeakReference

/**
 * Implements the listener interfaces of each snippet type the listing can render, so one instance
 * can act as the listener for all of them; an empty body means that event is ignored. The activity
 * parameter may be null, and then activityRef yields null and every path that needs an activity
 * returns early.
 */
class GenericListingActionHandler(
    activity: FragmentActivity?,
    val viewModel: GenericListingViewModel
) : RestaurantClickListener,
    ImageTextSnippet13View.ImageTextSnippet13Interaction,
    ImageTextSnippetView.Type40Interaction,
    TitleInteraction,
    ImageTextSnippetInteraction,
    TextSnippetType9View.TextSnippetType9Interaction,
    VideoSnippetView2.VideoSnippetInteraction,
    CounterSnippetView.CounterSnippetInteraction,
    V2ImageTextSnippetType56View.ClickListener,
    TextSnippetType13Interaction,
    SnippetHeaderType4V2View.HeaderType4Interaction,
    TextSnippetType15.TextSnippetType15Interaction,
    V2ImageTextSnippetViewType13.Interaction,
    ErrorType1Interaction,
    V3ImageTextSnippetType32Listener,
    TextSnippetType11View.TextSnippetType11Interaction,
    MultilineTextSnippetType7View.MultilineTextSnippetType7Interaction,
    V3ImageTextInteraction,
    VideoSnippetView.VideoSnippetListener,
    ZV2ImageTextSnippetType79.Interaction,
    V3ImageTextSnippetType34Listener,
    TextSnippetType5View.TextSnippetType5ClickListener,
    CheckBoxSnippetType4View.CheckBoxSnippetType4Interaction,
    ImageTextInteraction,
    com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextInteraction,
    V4ImageTextSnippetType3Listener,
    TextViewHolder.ItemClickListener,
    ImageTextSnippetType12View.SnippetInteraction,
    V3ImageTextType54Snippet.V3ImageTextType54Listener,
    MetadataInterface,
    Player.Listener {

    /**
     * A weak reference does not keep the activity alive. Each use calls get() again and must
     * handle null, because the activity can be collected between two calls.
     */
    val activityRef: WeakReference<FragmentActivity> = WeakReference(activity)

    /**
     * The rating value is not used; only the snippet's click action is dispatched, so a rating
     * change acts like a tap on the snippet. A null data gives a null action.
     */
    override fun onTextSnippetType9RatingChanged(data: TextSnippetType9Data2?, rating: Int) {
        dispatchClickAction(data?.clickAction)
    }

    /**
     * Error button taps trigger no retry or action here.
     */
    override fun onErrorButtonClicked(buttonData: ButtonData?) {}

    override fun onRestaurantClick(
        restaurantDataProvider: SnippetDataProvider?,
        cardClickAction: ActionItemData?,
        cartStepperAction: ActionItemData?
    ) {
        // A restaurant card click tells the view model that a view was attached and dispatches
        // the card's click action.
        viewModel.onViewAttached()
        // Runs after onViewAttached, even when cardClickAction is null; restaurantDataProvider and
        // cartStepperAction are not used.
        dispatchClickAction(cardClickAction)
    }

    override fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data?) {}
    override fun onV3ImageTextSnippetType34SwitchItemClicked(data: SwitchItemData?, cardId: String?) {}
    override fun onZCheckBoxType4Clicked(checkBoxSnippetType4Data: CheckBoxSnippetType4Data?) {}
    override fun setShownPureVegFleetCheckboxAnimation(shown: Boolean) {}
    /**
     * Always answers false, and setShownPureVegFleetCheckboxAnimation stores nothing, so callers
     * get false on every call.
     */
    override fun haveShownPureVegFleetCheckboxAnimation(): Boolean {
        return false
    }

    override fun onTextParentClicked(
        textView: View?,
        data: ZTextViewSnippetData?
    ) {
        // Same dispatch as onTextClicked, so a tap on the text and a tap on its parent act alike.
        dispatchClickAction(data?.action)
    }

    override fun onTextClicked(textView: View, data: ZTextViewSnippetData) {
        dispatchClickAction(data?.action)
    }

    override fun onRightIconClicked(textView: View?, data: ZTextViewSnippetData?) {}

    /**
     * Dispatches the type 40 item's own click action.
     */
    override fun onType40ItemClicked(data: ImageTextSnippetDataType40) {
        dispatchClickAction(data?.clickAction)
    }

    override fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2?) {}
    override fun OnImageTextSnippet13RightIconClicked(data: ActionItemData?) {}
    override fun OnImageTextSnippetClicked13(data: ImageTextSnippetDataType13?) {}
    /**
     * Dispatches the counter button's click action; a null button gives a null action, which still
     * reaches the view model.
     */
    override fun onCounterSnippetType1ButtonClicked(data: ButtonData?) {
        dispatchClickAction(data?.clickAction)
    }

    /**
     * Main dispatcher, and the target of most snippet callbacks and of the action dialog buttons.
     * A null action is still offered to the view model first. If the view model does not consume
     * it, the action is dropped silently in two cases: when the activity is gone or is not a
     * BaseAppCompactActivity, or when the registry has no handler for the tag.
     */
    fun dispatchClickAction(actionItemData: ActionItemData?) {
        // A true result means the view model consumed the action, so the registry is never
        // consulted.
        if (viewModel.handleAction(actionItemData)) return
        // commonsTag is the key into CommonsRegistry; any other activity type, or a collected
        // activity, yields null.
        val handlerKey = (activityRef.get() as? BaseAppCompactActivity)?.commonsTag
        if (handlerKey != null) {
            // activityRef is read a second time here, so a null activity can be passed if it was
            // collected after the tag was read. The flow type is the crystal resolver, unlike the
            // alert overload below.
            CommonsRegistry.clickActionHandlerFor(handlerKey)?.handleClickAction(
                actionItemData,
                activityRef.get(),
                flowType = ClickActionFlowType.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER
            )
        }
    }

    /**
     * Opens the generic listing page [action] points to, from the handler's activity (as the
     * commons click handler opens one).
     */
    fun dispatchClickAction(action: com.zomato.ui.lib.data.action.OpenGenericListingPageAction?) {
        // A null action opens nothing.
        action ?: return
        val activity = activityRef.get() ?: return
        // When apiCallActionData is null, the url, post params and title are passed as null, while
        // headerData and bgColorData are still passed.
        val api = action.apiCallActionData
        // Passes this activity's commonsTag, or an empty tag when the activity is not a
        // BaseAppCompactActivity.
        com.zomato.android.zcommons.genericlisting.view.GenericListingActivity.startActivity(
            activity, api?.url, api?.postParams, action.headerData, api?.title, action.bgColorData,
            (activity as? BaseAppCompactActivity)?.commonsTag.orEmpty(), false
        )
    }

    /** Shows [alertData] as an alert in the handler's activity; its buttons' actions run as any click action. */
    fun dispatchClickAction(alertData: com.zomato.ui.atomiclib.data.AlertData?) {
        // A null alert shows nothing, and a collected activity shows nothing either.
        alertData ?: return
        val activity = activityRef.get() ?: return
        // The tag stays null for activities that are not BaseAppCompactActivity and is passed as
        // is.
        val tag = (activity as? BaseAppCompactActivity)?.commonsTag
        // Button clicks in this alert go through OrderAlertsPerformClick with
        // FLOW_TYPE_ACTION_ITEM_RESOLVER, not through this class's dispatcher, so the view model
        // does not see them.
        com.zomato.ui.atomiclib.utils.AlertDialogHelper.showAlertWithDefaults(
            alertData, activity,
            com.zomato.android.zcommons.utils.OrderAlertsPerformClick(tag, activity, null, null, activity, ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER)
        )
    }

    /**
     * Shows [alertData] as an action dialog in the handler's activity; the positive and negative
     * buttons run their click actions here and close the dialog, as the listing's
     * AlertDialogListener does.
     */
    fun dispatchClickAction(alertData: com.zomato.ui.lib.data.action.AlertActionData?) {
        // A null alert shows nothing, and a collected activity shows nothing either.
        alertData ?: return
        val activity = activityRef.get() ?: return
        com.zomato.ui.atomiclib.snippets.dialog.ActionDialog.Builder(activity).apply {
            title = alertData.title
            message = alertData.message
            // A missing action item leaves that button's text null.
            positiveText = alertData.postivedialogActionItem?.text
            negativeText = alertData.negativedialogActionItem?.text
            // A single ActionListener object carries both the positive and the negative callback.
            positiveListener = object : com.zomato.ui.atomiclib.snippets.dialog.ActionDialog.ActionListener {
                override fun onPositiveClick(dialog: com.zomato.ui.atomiclib.snippets.dialog.ActionDialog) {
                    // Goes through the ActionItemData dispatcher, so the view model gets the first
                    // chance. The dialog is dismissed only after the dispatch returns.
                    dispatchClickAction(alertData.postivedialogActionItem?.clickActionItemData)
                    dialog.dismiss()
                }

                override fun onNegativeClick(dialog: com.zomato.ui.atomiclib.snippets.dialog.ActionDialog) {
                    // Same order as the positive button: dispatch first, then dismiss.
                    dispatchClickAction(alertData.negativedialogActionItem?.clickActionItemData)
                    dialog.dismiss()
                }
            }
        }.show()
    }

    /**
     * Plain snippet clicks with no data are ignored.
     */
    override fun onSnippetClick() {}

    /**
     * This callback and the next two come from different interfaces but all feed the same
     * dispatcher; here the action is non-null.
     */
    override fun onActionItemClick(actionItemData: ActionItemData) {
        dispatchClickAction(actionItemData)
    }

    override fun onActionItemClicked(actionItemData: ActionItemData?) {
        dispatchClickAction(actionItemData)
    }

    override fun onActionItemPerformed(actionItemData: ActionItemData?) {
        dispatchClickAction(actionItemData)
    }

    /**
     * Title button taps are ignored.
     */
    override fun titleButtonClicked(data: TitleRvData?) {}
    /**
     * The deeplink is not opened here. It is shown as a toast, and only while the activity is
     * still reachable; a null deeplink shows nothing.
     */
    override fun fireDeeplink(deeplink: String?) {
        if (deeplink == null) return
        (activityRef.get() as? Context)?.let { context ->
            SharedAppState.uiInitProvider?.showToast(context, deeplink)
        }
    }

    /**
     * Taps on types 35, 7 and 8 and on rating info are ignored.
     */
    override fun onImageTextType35Click(clickAction: ImageTextSnippetDataType35?) {}
    override fun onImageTextType7Click(clickAction: ImageTextSnippetDataType7?) {}
    override fun onImageTextType8Click(clickAction: ImageTextSnippetDataType8?) {}
    override fun onRatingInfoClicked(clickAction: ActionItemData?) {}
    /**
     * Only a tap on the whole type 79 snippet acts; its buttons, stepper and timer callbacks below
     * are empty.
     */
    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        dispatchClickAction(data?.clickAction)
    }

    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {}
    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {}
    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {}
    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) {}
    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) {}
    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {}
    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {}
    override fun onV2ImageTextSnippetType79TimerEnd() {}
    override fun onV2ImageTextSnippetType79TimerTick(timerText: String?, timeLeft: Long, id: String?) {}

    /**
     * Failed stepper increments are ignored.
     */
    override fun onV3ImageTextSnippetType32StepperIncrementFail(data: ZV3ImageTextSnippetDataType32?) {}
    override fun onV3ImageTextSnippetType32Click(
        clickAction: ActionItemData?,
        data: ZV3ImageTextSnippetDataType32?
    ) {
        // Dispatches the click action passed in; data is not used.
        dispatchClickAction(clickAction)
    }

    /**
     * Button taps on the type 32 snippet are ignored; only whole-snippet clicks dispatch.
     */
    override fun onV3ImageTextSnippetType32ButtonClick(
        clickAction: ActionItemData?,
        data: ZV3ImageTextSnippetDataType32?
    ) {
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32?) {}
    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32?) {}
    override fun onMultilineTextSnippetType7Button1Click(type: MultilineTextSnippetDataType7?) {
        dispatchClickAction(type?.secondaryClickAction)
    }

    override fun onMultilineTextSnippetType7Button2Click(type: MultilineTextSnippetDataType7?) {
        dispatchClickAction(type?.secondaryClickAction)
    }

    /**
     * cardId is not used.
     */
    override fun onVideoSnippetType4Clicked(actionItemData: ActionItemData?, cardId: String?) {
        dispatchClickAction(actionItemData)
    }

    /**
     * Impressions are not tracked here; type 4 tracking happens in
     * onZVideoSnippetType4AdapterImpression.
     */
    override fun onVideoSnippetType4Impression(
        actionItemData: ActionItemData?,
        trackingId: String?
    ) {
    }

    override fun onSnippetClicked(snippetDataType12: ImageTextSnippetDataType12?) {
        dispatchClickAction(snippetDataType12!!.clickAction)
    }

    /**
     * Taps on type 13 and type 15 text snippets and refresh requests are ignored.
     */
    override fun onTextSnippetType13Clicked(data: TextSnippetType13Data?) {}
    override fun onTextSnippetType15TitleButtonClicked(data: ActionItemData) {}
    override fun onTextSnippetType15RightButtonClicked(data: TextSnippetType15Data) {}
    override fun onTextSnippetType15BottomButtonClicked(data: ActionItemData) {}
    override fun onTextSnippetType15Clicked(data: TextSnippetType15Data?) {}
    override fun onTextSnippetType15TooltipButtonClicked(data: ActionItemData, rno: String) {}
    override fun onRefreshRequested() {}

    /**
     * Type 13 items call postActionWithKey with the item's id and do not call dispatchClickAction,
     * so neither handleAction nor the registry is reached from here.
     */
    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        viewModel.postActionWithKey(data?.clickAction, data?.id)
    }

    /**
     * The button's own action is keyed by the id the view supplies, not by the button.
     */
    override fun onV2Type13RightButtonClicked(data: ButtonData?, id: String?) {
        viewModel.postActionWithKey(data?.clickAction, id)
    }

    /**
     * Taps on type 5 text snippets are ignored.
     */
    override fun onTextSnippetType5Clicked(actionItemData: ActionItemData?) {}
    /**
     * Handles video snippet playback states for VideoSnippetView; the one-argument Player.Listener
     * overload further down is separate and empty.
     */
    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        playerView: PlayerView?,
        dataType7: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: MediaSource,
        playbackState: Int
    ) {
        // With no player, nothing changes, not even the background image.
        player ?: return
        // Only ready and ended are handled; idle and buffering leave the views as they are.
        when (playbackState) {
            Player.STATE_READY -> {
                // On ready, the background image fades out and the player view is shown over it.
                AnimatorUtil.fadeOut(bgImage, 700L, true).start()
                playerView!!.visibility = View.VISIBLE
            }

            Player.STATE_ENDED -> {
                // Once the video ends, adjusts the media source and replays it from the start
                val startIndexInNonOrdered =
                    dataType7?.videoData?.videoConfig?.startIndexInNonOrdered
                // startIndexInNonOrdered only gates this branch and its value is not read; when it
                // is null, the ended video stays stopped.
                startIndexInNonOrdered?.let {
                    // Removal needs a ConcatenatingMediaSource. For any other source the loop
                    // removes nothing, but the replay below still runs.
                    val concatenatedSource = mediaSource as? ConcatenatingMediaSource
                    dataType7?.videoData?.mediaIndices?.let {
                        // Indices are removed in list order and each removal shifts later children
                        // down. With indices [0, 1] on a 3-item source, the original items 0 and 2
                        // are removed.
                        for (index in it) {
                            if (concatenatedSource != null) {
                                // The size is read under the source's lock and again for each
                                // index, so indices that fell out of range are skipped. With [1,
                                // 2] on size 3, removing 1 leaves size 2, so 2 is skipped.
                                val size = synchronized(concatenatedSource) { concatenatedSource.size }
                                if (index >= 0 && index < size) {
                                    concatenatedSource.removeMediaSource(index)
                                }
                            }
                        }
                    }
                    // Sets the repeat mode, seeks to 0 and sets playWhenReady, in that order, so
                    // playback restarts from the start.
                    val exoPlayer = player as ExoPlayer
                    exoPlayer.repeatMode = 2
                    (player as BasePlayer).seekTo(0L)
                    exoPlayer.playWhenReady = true
                }
            }
        }
    }

    /**
     * No impression is tracked when AtomicLibUtils.providers is null. Otherwise the snippet goes
     * to PartnerAtomicTracker.instance with a null second argument.
     */
    override fun onZVideoSnippetType4AdapterImpression(snippet: VideoSnippetDataType4?) {
        val provider = AtomicLibUtils.providers
        val tracker = if (provider != null) {
            provider.getTracker()
            PartnerAtomicTracker.instance
        } else {
            null
        }
        tracker?.trackImpression(snippet, null)
    }

    /**
     * The Player.Listener callbacks from here on are empty, except onPlayerError.
     */
    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {}
    override fun onCues(cues: List<Cue>) {}
    override fun onCues(cueGroup: CueGroup) {}
    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}
    override fun onEvents(player: Player, events: Player.Events) {}
    override fun onIsLoadingChanged(isLoading: Boolean) {}
    override fun onIsPlayingChanged(isPlaying: Boolean) {}
    override fun onLoadingChanged(isLoading: Boolean) {}
    /**
     * Max quantity events are ignored.
     */
    override fun onMaxQuantityAdded(metaData: YProvider?) {}
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}
    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {}
    override fun onMetadata(metadata: Metadata) {}

    /**
     * Stepper taps and decrements are ignored, and an increment returns false on every call.
     */
    override fun onMetadataInterfaceStepperTapped(observedItem: YProvider?) {}

    override fun onMetadataInterfaceStepperDecrementClicked(data: YProvider?) {}
    override fun onMetadataInterfaceStepperIncrementClicked(data: YProvider?): Boolean {
        return false
    }


    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}
    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}
    /**
     * Empty; video snippet states are handled by the six-argument overload above.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {}
    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}
    /**
     * Builds "Message: m, Code: c" and appends ": n", where n is errorCodeName. The result is
     * passed to setOptions under "exoplayer_event" with "exoplayer_video_error" as the first list
     * item.
     */
    override fun onPlayerError(error: PlaybackException) {
        val message = "Message: ${error.message}, Code: ${error.errorCode}"
        SharedAppState.uiInitProvider?.setOptions("exoplayer_event", mutableListOf("exoplayer_video_error", "$message: ${error.errorCodeName}"))
    }

    /**
     * Later error changes, including clearing back to null, are not reported.
     */
    override fun onPlayerErrorChanged(error: PlaybackException?) {}
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}
    override fun onPositionDiscontinuity(reason: Int) {}

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
    ) {
    }

    override fun onRenderedFirstFrame() {}
    override fun onRepeatModeChanged(repeatMode: Int) {}
    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}
    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}
    /**
     * Suffix button and toggle taps are ignored.
     */
    override fun onSuffixButtonClicked(buttonData: TextData2?) {}
    override fun onSurfaceSizeChanged(width: Int, height: Int) {}
    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}
    override fun onToggleInteracted(buttonData: ToggleButtonData?, sourceId: String, view: View?) {}
    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {}
    override fun onTracksChanged(tracks: Tracks) {}
    override fun onVideoSizeChanged(videoSize: VideoSize) {}
    override fun onVolumeChanged(volume: Float) {}

    /**
     * Dispatches only when both the snippet and its clickAction are non-null, so a null action
     * never reaches viewModel.handleAction from this path.
     */
    override fun v2ImageTextSnippetType56SnippetClick(clickAction: V2ImageTextSnippetDataType56?) {
        clickAction?.let {
            it.clickAction?.let {
                dispatchClickAction(it)
            }
        }
    }

    /**
     * All type 34 events are ignored, including bottom container items, buttons, icons and the
     * checkbox.
     */
    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(
        item: V3Type34BottomContainerItemData,
        parentId: String
    ) {
    }

    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(
        item: V3Type34BottomContainerItemData?,
        parentId: String?
    ) {
    }

    override fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data?) {}
    override fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data?) {}
    override fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data?) {}
    override fun onV3ImageTextSnippetType34RightButton2Clicked(data: V3ImageTextSnippetType34Data?) {}
    override fun onV3ImageTextSnippetType34CheckboxChecked(
        checked: Boolean,
        data: V3ImageTextSnippetType34Data?
    ) {
    }

    override fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data?) {}
    /**
     * Dispatches the action passed in; data is not used.
     */
    override fun onV3ImageTextSnippetType54ButtonClicked(
        actionItemData: ActionItemData?,
        data: V3ImageTextSnippetDataType54?
    ) {
        dispatchClickAction(actionItemData)
    }
}
