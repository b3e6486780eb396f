package com.zomato.android.zcommons.utils.ui

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.v
import androidx.media3.ui.PlayerView
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.AtomicSnippetCallback
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.imagetext.type24.ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.V2ImageTextSnippetDataType44
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type58.V2ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type62.V2ImageTextSnippetDataType62
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type68.V2ImageTextSnippetType68Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.V2ImageTextSnippetDataType69
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33.ZV3ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type37.V3ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3VideoTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type58.V3ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.V3ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6.ZV4ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoCardData
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video.ZV2ResCardVideoData14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ZV2ResCardVideoData15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.utils.SnackBarListener
import com.zomato.ui.lib.utils.autoscroll.AutoScrollCallback
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

// Forwards each interaction callback of the snippet listener to the click handler it wraps.
class SnippetActionForwarder(
    source: String?,
    activity: FragmentActivity?,
    initSource: String? = "init_source_deeplink",
    trackingSource: String? = null,
    autoScrollCallback: AutoScrollCallback? = null,
) : SnippetInteractionListener {

    /**
     * Set only by the init block, and only when the activity implements SnippetClickHandlerFactory
     * and its factory returns a non-null handler. Otherwise it stays unset, and every forwarding
     * method below throws UninitializedPropertyAccessException on first use. Callers must
     * construct this with such an activity, or assign the handler themselves before any snippet
     * callback fires.
     */
    lateinit var delegate: SnippetClickHandler

    /**
     * A null products list is forwarded as null, not replaced with an empty list.
     */
    override fun pushTrackingEvent(eventName: String, products: List<String?>?) = delegate.pushTrackingEvent(eventName, products)

    override fun trackCrystalVideoSnippetType1(
        eventName: String,
        userAction: List<String>?
    ) = delegate.trackCrystalVideoSnippetType1(eventName, userAction)

    /**
     * This callback never touches the handler, so it is the one kind of call here that cannot
     * throw while the handler is still unset.
     */
    override fun onCues(cueGroup: MutableList<*>?) {
        // Not forwarded
    }

    override fun updateCurrentSwitcherPosition(adapterPosition: Int, parentId: String?) =
        delegate.updateCurrentSwitcherPosition(adapterPosition, parentId)

    override fun updateCarousalGalleryCurrentItemId(newId: String?, itemSelected: Boolean?) =
        delegate.updateCarousalGalleryCurrentItemId(newId, itemSelected)

    override fun titleButtonClicked(data: TitleRvData?) = delegate.titleButtonClicked(data)

    override fun setImageZoomable(parent: View?) = delegate.setImageZoomable(parent)

    /**
     * The optional listener is passed through, so any snackbar follow-up after the tooltip is
     * driven by the handler.
     */
    override fun showToolTip(text: String?, anchorView: View?, data: ZTooltipDataContainer?, listener: SnackBarListener?) =
        delegate.showToolTip(text, anchorView, data, listener)

    override fun showToolTipOnOrderHistorySnippetType2(text: String?, anchorView: View?, data: ZTooltipDataContainer?) =
        delegate.showToolTipOnOrderHistorySnippetType2(text, anchorView, data)

    override fun trackVideoShowcaseClicked(
        clickTrackingData: List<TrackingData>?,
        innerVideoId: Long
    ) = delegate.trackVideoShowcaseClicked(clickTrackingData, innerVideoId)

    override fun triggerClickActionOnPermissionGrantedForV2Type72(
        clickAction: ActionItemData?,
        localizedMessage: String?
    ) = delegate.triggerClickActionOnPermissionGrantedForV2Type72(clickAction, localizedMessage)

    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?) = delegate.startCountryCodeSelection(data)

    override fun resolveClickAction(clickAction: PromoCardData?, extraData: ActionItemData?) =
        delegate.resolveClickAction(clickAction, extraData)

    override fun onBottomButtonClicked(data: SectionHeaderVR.SectionHeaderItem?) = delegate.onBottomButtonClicked(data)

    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?) = delegate.onMaxQuantityAdded(data)

    /**
     * Like onCues, this player callback does nothing and never reads the handler, so it is
     * harmless before the handler is assigned.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo?,
        newPosition: Player.PositionInfo?,
        reason: Int
    ) {
        // Not forwarded
    }

    override fun onItemClicked(data: ZMultiScrollViewRvDataItem?) = delegate.onItemClicked(data)

    override fun setShownPureVegFleetCheckboxAnimation(isShown: Boolean) =
        delegate.setShownPureVegFleetCheckboxAnimation(true)

    override fun setShownSaveTipCheckboxAnimation(isShown: Boolean) =
        delegate.setShownSaveTipCheckboxAnimation(isShown)

    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(isShown: Boolean) =
        delegate.setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(true)

    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?) =
        delegate.v2ImageTextSnippetType62ButtonClick(data)

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) =
        delegate.v2ImageTextSnippetType56SnippetClick(data)

    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) =
        delegate.v2ImageTextSnippetType44SnippetClick(data)

    override fun v2ImageTextSnippetType58ButtonClick(data: ButtonData?) =
        delegate.v2ImageTextSnippetType58ButtonClick(data)

    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?) =
        delegate.v2ImageTextSnippetType58Click(data)

    override fun onZV3ImageTextSnippetType33TopRightIconClick(data: ActionItemData?) =
        delegate.onZV3ImageTextSnippetType33TopRightIconClick(data)

    /**
     * Kotlin chooses between the two same-named overloads by the static argument type, so an
     * ActionItemData argument lands here and a snippet-data argument lands on the next method.
     */
    override fun onZV3ImageTextSnippetType33Click(data: ActionItemData?) =
        delegate.onZV3ImageTextSnippetType33Click(data)

    override fun onZV3ImageTextSnippetType33Click(data: ZV3ImageTextSnippetDataType33?) =
        delegate.onZV3ImageTextSnippetType33Click(data)

    override fun onZV3ImageTextSnippetType37Click(data: V3ImageTextSnippetDataType37?) =
        delegate.onZV3ImageTextSnippetType37Click(data)

    override fun onZV3ImageTextSnippetType42Clicked(data: ZV3ImageTextSnippetDataType42?) =
        delegate.onZV3ImageTextSnippetType42Clicked(data)

    override fun onZV3ImageTextSnippetType42TagClicked(data: ZV3ImageTextSnippetDataType42?) =
        delegate.onZV3ImageTextSnippetType42TagClicked(data)

    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(id: String?) =
        delegate.onZV3ImageTextSnippetType43BottomAnimationCompleted(id)

    /**
     * text is forwarded as-is, null included.
     */
    override fun onZV3ImageTextSnippetType43ButtonClickHandled(data: V3ImageTextSnippetDataType43?, text: String?) =
        delegate.onZV3ImageTextSnippetType43ButtonClickHandled(data, text)

    override fun onZV3ImageTextSnippetType43CheckboxToggled(
        isChecked: Boolean,
        data: V3ImageTextSnippetDataType43?,
        id: String?
    ) = delegate.onZV3ImageTextSnippetType43CheckboxToggled(isChecked, data, id)

    override fun onZV3ImageTextSnippetType43FocusChanged(hasFocus: Boolean, data: V3ImageTextSnippetDataType43?) =
        delegate.onZV3ImageTextSnippetType43FocusChanged(hasFocus, data)

    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isTapped: Boolean) =
        delegate.onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isTapped)

    override fun onZV3ImageTextSnippetType43KeyboardCancel(data: V3ImageTextSnippetDataType43?) =
        delegate.onZV3ImageTextSnippetType43KeyboardCancel(data)

    /**
     * The callback is handed to the handler, which decides whether and when to invoke it.
     */
    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
        data: V3ImageTextSnippetDataType43?,
        text: String?,
        callback: AtomicSnippetCallback?
    ) = delegate.onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(data, text, callback)

    override fun onZV3ImageTextSnippetType43TitleClicked(data: ActionItemData?) =
        delegate.onZV3ImageTextSnippetType43TitleClicked(data)

    override fun onZV3ImageTextSnippetType45Clicked(data: ZV3ImageTextSnippetDataType45?) =
        delegate.onZV3ImageTextSnippetType45Clicked(data)

    override fun onZV3ImageTextSnippetType46Clicked(data: ActionItemData?) =
        delegate.onZV3ImageTextSnippetType46Clicked(data)

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) =
        delegate.onZViewPagerSnippetType1ItemClicked(data)

    /**
     * tabId is non-null in this signature, so callers must always supply it, while id may be null.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(data: ActionItemData?, tabId: String, id: String?) =
        delegate.onZViewPagerSnippetType2ButtonTapped(data, tabId, id)

    /**
     * Same contract as the button-tap callback above: tabId is required and id is optional.
     */
    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, id: String?) =
        delegate.onZViewPagerSnippetType2ItemSelected(tabId, id)

    override fun onZV3ImageTextSnippetType33ViewPagerImgClick(data: ZV3ImageTextSnippetDataType33?) =
        delegate.onZV3ImageTextSnippetType33ViewPagerImgClick(data)

    /**
     * Both arguments are typed Any?, so the compiler gives no check on what is passed in. They are
     * forwarded untouched.
     */
    override fun onZV3ImageTextSnippetType57TopRightIconClick(data: Any?, extra: Any?) =
        delegate.onZV3ImageTextSnippetType57TopRightIconClick(data, extra)

    /**
     * Overload resolution works the same way as for type 33: ActionItemData comes here, and
     * ZV3ImageTextSnippetDataType57 goes to the next method.
     */
    override fun onZV3ImageTextSnippetType57Click(data: ActionItemData?) =
        delegate.onZV3ImageTextSnippetType57Click(data)

    override fun onZV3ImageTextSnippetType57Click(data: ZV3ImageTextSnippetDataType57?) =
        delegate.onZV3ImageTextSnippetType57Click(data)

    override fun onZV3ImageTextSnippetType57ButtonClick(data: ZV3ImageTextSnippetDataType57?) =
        delegate.onZV3ImageTextSnippetType57ButtonClick(data)

    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(data: ZV3ImageTextSnippetDataType57?) =
        delegate.onZV3ImageTextSnippetType57ViewPagerImgClick(data)

    override fun onZV3ImageTextSnippetType58Clicked(data: V3ImageTextSnippetDataType58?) =
        delegate.onZV3ImageTextSnippetType58Clicked(data)

    override fun onZV3ImageTextSnippetType59BottomButtonClicked(data: V3ImageTextSnippetDataType59?) =
        delegate.onZV3ImageTextSnippetType59BottomButtonClicked(data)

    override fun onZV3ImageTextSnippetType59Clicked(data: V3ImageTextSnippetDataType59?) =
        delegate.onZV3ImageTextSnippetType59Clicked(data)

    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data: V3ImageTextSnippetDataType59?) =
        delegate.onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data)

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(data: ActionItemData?) =
        delegate.onZV3ImageTextSnippetType63BottomButtonClicked(data)

    override fun onZVideoSnippetType4AdapterImpression(data: VideoSnippetDataType4?) =
        delegate.onZVideoSnippetType4AdapterImpression(data)

    override fun onZV3VideoTextSnippetType45Clicked(data: ZV3VideoTextSnippetDataType45?) =
        delegate.onZV3VideoTextSnippetType45Clicked(data)

    override fun onZV3ImageTextSnippetType53Clicked(data: ZV3ImageTextSnippetDataType53?) =
        delegate.onZV3ImageTextSnippetType53Clicked(data)

    override fun onZV4ImageTextSnippetType6Clicked(data: ZV4ImageTextSnippetDataType6?) =
        delegate.onZV4ImageTextSnippetType6Clicked(data)

    override fun onZV4ImageTextSnippetType6ButtonClicked(data: ZV4ImageTextSnippetDataType6?) =
        delegate.onZV4ImageTextSnippetType6ButtonClicked(data)

    /**
     * Both tooltipData and id are required here. Only rootView may be null.
     */
    override fun showTooltip(
        tooltipData: TooltipActionData,
        id: Int,
        rootView: View?
    ) = delegate.showTooltip(tooltipData, id, rootView)

    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?) =
        delegate.v2ImageTextSnippetType53SnippetClick(data)

    override fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data?) =
        delegate.v2ImageTextSnippetType68Clicked(data)

    override fun onMuteButtonClicked(data: V2ImageTextSnippetType68Data?, isMuted: Boolean) =
        delegate.onMuteButtonClicked(data, isMuted)

    /**
     * Non-null parameter, so Kotlin rejects a null argument at the call site before this runs.
     */
    override fun onLeftImageClicked(data: CrystalSnippetDataType2) = delegate.onLeftImageClicked(data)

    /**
     * Same rule as onLeftImageClicked: the data must be non-null.
     */
    override fun onRightButtonClicked(data: CrystalSnippetDataType1) = delegate.onRightButtonClicked(data)

    /**
     * One of several onBottomButtonClicked overloads. The parameter's declared type decides which
     * one a call reaches.
     */
    override fun onBottomButtonClicked(data: V2ImageTextSnippetDataType10?) = delegate.onBottomButtonClicked(data)

    override fun onSnippetClicked(data: ImageTextSnippetDataType12?) = delegate.onSnippetClicked(data)

    override fun onMenuItemDescriptionExpanded(data: ImageTextSnippetDataType38?) = delegate.onMenuItemDescriptionExpanded(data)

    override fun onSnippetClicked(data: ImageTextSnippetDataType15?) = delegate.onSnippetClicked(data)

    override fun onSnippetClicked(data: ImageTextSnippetDataType24?) = delegate.onSnippetClicked(data)

    /**
     * This overload takes a view and a tooltip container. It does not share the
     * TooltipActionData-based overload above; each one reaches its own handler method.
     */
    override fun showTooltip(view: View?, data: ZTooltipDataContainer?) = delegate.showTooltip(view, data)

    override fun setCheckboxAnimationComplete(checkBoxId: String?) = delegate.setCheckboxAnimationComplete(checkBoxId)

    /**
     * The handler's answer is returned unchanged, so whether the checkbox animation runs is
     * decided entirely by the handler.
     */
    override fun shouldAnimateCheckboxAnimation(checkboxId: String?): Boolean = delegate.shouldAnimateCheckboxAnimation(checkboxId)

    override fun saveButtonState(
        enabled: Boolean,
        data: ZTipPillViewData?,
        isChecked: Boolean,
        isRemoveTip: Boolean
    ) = delegate.saveButtonState(enabled, data, isChecked, isRemoveTip)

    /**
     * Only the enabled flag is passed on. The tip-pill details that saveButtonState carries are
     * not part of this call.
     */
    override fun updateButtonState(enabled: Boolean) = delegate.updateButtonState(enabled)

    /**
     * Written with a block body, so this returns Unit whatever the handler returns.
     */
    override fun onItemClicked(data: V3ImageTextSnippetDataType2?) {
        delegate.onItemClicked(data)
    }

    /**
     * This overload carries a position and an action item instead of snippet data. Each value goes
     * to the handler in the same order it arrives.
     */
    override fun onBottomButtonClicked(
        position: Int?,
        items: String?,
        iconUrl: ActionItemData?
    ) = delegate.onBottomButtonClicked(position, items, iconUrl)

    override fun onMuteButtonClicked(
        data: V3ImageTextSnippetData?,
        isMuted: Boolean
    ) = delegate.onMuteButtonClicked(data, isMuted)

    override fun onMuteButtonClicked(
        data: ZV2ResCardVideoData11?,
        isMuted: Boolean
    ) = delegate.onMuteButtonClicked(data, isMuted)

    override fun onMuteButtonClicked(
        data: ZV2ResCardVideoData14?,
        isMuted: Boolean
    ) = delegate.onMuteButtonClicked(data, isMuted)

    override fun onMuteButtonClicked(
        data: ZV2ResCardVideoData15?,
        isMuted: Boolean
    ) = delegate.onMuteButtonClicked(data, isMuted)

    /**
     * Each onMuteButtonClicked overload forwards to the handler overload with the same parameter
     * type, so the mute state stays tied to the kind of snippet that reported it.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3?, isMuted: Boolean) = delegate.onMuteButtonClicked(data, isMuted)
    /**
     * This overload has no snippet data, only the new mute state.
     */
    override fun onMuteButtonClicked(isMuted: Boolean) = delegate.onMuteButtonClicked(isMuted)

    override fun handleSoundStateChanged(isMuted: Boolean, data: ResTopHeaderData?) =
        delegate.handleSoundStateChanged(isMuted, data)

    override fun toggleCarouselAutoScroll(clickAction: ActionItemData?) = delegate.toggleCarouselAutoScroll(clickAction)

    /**
     * bufferCount and resolution are forwarded unchanged. Any threshold or formatting is left to
     * the handler.
     */
    override fun trackVideoLag(data: BaseVideoData, bufferCount: Long, resolution: String) =
        delegate.trackVideoLag(data, bufferCount, resolution)

    override fun trackError(data: BaseVideoData) = delegate.trackError(data)

    /**
     * Positions and durations are passed as given, with no check that currentPos is at most
     * totalDuration.
     */
    override fun trackPlay(
        videoData: BaseVideoData,
        currentPos: Long,
        totalDuration: Long,
        isSoundMuted: Boolean,
        isAutoPlayed: Boolean
    ) = delegate.trackPlay(videoData, currentPos, totalDuration, isSoundMuted, isAutoPlayed)

    /**
     * Same fields as trackPlay, passed in the same order, so the handler can pair each pause with
     * the play before it.
     */
    override fun trackPause(
        videoData: BaseVideoData,
        currentPos: Long,
        totalDuration: Long,
        isSoundMuted: Boolean,
        isAutoPlayed: Boolean
    ) = delegate.trackPause(videoData, currentPos, totalDuration, isSoundMuted, isAutoPlayed)

    override fun trackSoundToggle(
        data: BaseVideoData,
        isSoundMuted: Boolean,
        currentPos: Long
    ) = delegate.trackSoundToggle(data, isSoundMuted, currentPos)

    /**
     * Runs once, at construction. A null activity, an activity that is not a factory, or a factory
     * that returns null leaves the handler unset instead of failing here. The missing handler only
     * shows up later, when a callback tries to use it. The constructor arguments go straight to
     * the factory, so initSource falls back to "init_source_deeplink" whenever the caller omits
     * it.
     */
    init {

        (activity as? SnippetClickHandlerFactory)
            ?.getSnippetClickHandler(source, activity, initSource, trackingSource, autoScrollCallback)
            ?.let { delegate = it }
    }

    /**
     * Block body, so any value the handler returns is dropped and this returns Unit.
     */
    override fun trackAudioDeleted(voiceAssociateData: TrackingData?)  {
        delegate.trackAudioDeleted(voiceAssociateData)
    }
    /**
     * timeTaken is passed through as-is, null included, with no check on its value here.
     */
    override fun trackAudioSaved(voiceAssociateData: TrackingData?, timeTaken: Double?) {
        delegate.trackAudioSaved(voiceAssociateData, timeTaken)
    }

    /**
     * The result comes straight from the handler. An unset handler throws here instead of
     * returning false.
     */
    override fun videoPlaybackEnded(): Boolean = delegate.videoPlaybackEnded()

    /**
     * All six arguments are forwarded in declaration order. bgImage and mediaSource are non-null,
     * while the view, data and player may be null.
     */
    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        playerView: PlayerView?,
        videoData: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: v,
        playbackState: Int
    ) = delegate.onPlaybackStateChanged(
        bgImage,
        playerView,
        videoData,
        player,
        mediaSource,
        playbackState
    )
}
