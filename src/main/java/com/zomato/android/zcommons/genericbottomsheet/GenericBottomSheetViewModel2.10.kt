package com.zomato.android.zcommons.genericbottomsheet

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.PlayerView
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData3
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.AtomicSnippetCallback
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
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
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

// Forwards snippet and tooltip callbacks to the delegate, exposes the live data getters,
// and holds the factory that creates the model.
class GenericBottomSheetViewModel2(
    data: GenericBottomSheetData?,
    private val delegate: SnippetInteractionListener
) : BaseCommonsKitViewModel(), SnippetInteractionListener, GenericBottomSheetViewModel {

    private var expanded = false

    /**
     * Backing holders for the interface's live data properties; the overrides below return these
     * same instances on every read, so observers attached through any getter keep receiving later
     * posts.
     */
    private val itemsLiveData = MutableLiveData<List<SnippetItem>>()
    private val primaryButtonLiveData = MutableLiveData<ButtonData?>()
    private val secondaryButtonStateLiveData = MutableLiveData<ButtonData?>()
    private val textLiveData = MutableLiveData<TextData3?>()
    private val durationLiveData = MutableLiveData<Double>()

    /**
     * Each getter returns the same backing holder every time, so values set through the property
     * reach everyone observing it.
     */
    override val secondaryButtonLiveData: MutableLiveData<ButtonData?>
        get() = primaryButtonLiveData
    override val loadingLiveData: MutableLiveData<ButtonData?>
        get() = secondaryButtonStateLiveData
    override val errorLiveData: MutableLiveData<TextData3?>
        get() = textLiveData
    override val retryLiveData: MutableLiveData<Double>
        get() = durationLiveData

    /**
     * Every callback below with a delegate call passes its arguments through unchanged and returns
     * the delegate's result, so behaviour and return values are whatever the listener supplied at
     * construction decides.
     */
    override fun handleSoundStateChanged(isSoundOn: Boolean, item: ResTopHeaderData?) =
        delegate.handleSoundStateChanged(isSoundOn, item)

    override fun onBottomButtonClicked(item: V2ImageTextSnippetDataType10?) =
        delegate.onBottomButtonClicked(item)

    /**
     * Subtitle cues are consumed here and not forwarded, so the delegate never receives cue
     * updates from players attached to these snippets.
     */
    override fun onCues(cues: MutableList<Cue>?) = Unit

    override fun onItemClicked(data: ZMultiScrollViewRvDataItem?) =
        delegate.onItemClicked(data)

    override fun onLeftImageClicked(data: CrystalSnippetDataType2) =
        delegate.onLeftImageClicked(data)

    override fun onMaxQuantityAdded(data: V2ImageTextSnippetDataType69?) =
        delegate.onMaxQuantityAdded(data)

    override fun onMenuItemDescriptionExpanded(item: ImageTextSnippetDataType38?) =
        delegate.onMenuItemDescriptionExpanded(item)

    override fun onMuteButtonClicked(data: V2ImageTextSnippetType68Data?, isMuted: Boolean) =
        delegate.onMuteButtonClicked(data, isMuted)

    /**
     * The player, view and media source are handed over as received; any state change or resource
     * handling for them happens in the delegate, not in this model.
     */
    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        playerView: PlayerView?,
        item: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: MediaSource,
        playbackState: Int
    ) = delegate.onPlaybackStateChanged(bgImage, playerView, item, player, mediaSource, playbackState)

    /**
     * Position jumps such as seeks are dropped here and never reach the delegate, whatever the
     * reason code.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo?,
        newPosition: Player.PositionInfo?,
        reason: Int
    ) = Unit

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) =
        delegate.onRightButtonClicked(data)

    override fun onSnippetClicked(item: ImageTextSnippetDataType12?) =
        delegate.onSnippetClicked(item)

    override fun onZV3ImageTextSnippetType33Click(data: ZV3ImageTextSnippetDataType33?) =
        delegate.onZV3ImageTextSnippetType33Click(data)

    override fun onZV3ImageTextSnippetType57Click(data: ZV3ImageTextSnippetDataType57?) =
        delegate.onZV3ImageTextSnippetType57Click(data)

    /**
     * Two showTooltip overloads exist; this one takes the action data and an integer point, while
     * the later one takes a view and a tooltip container. Both only forward.
     */
    override fun showTooltip(
        tooltipData: TooltipActionData,
        point: Int,
        animate: View?
    ) = delegate.showTooltip(tooltipData, point, animate)

    /**
     * One of several onBottomButtonClicked overloads. Kotlin picks the overload from the static
     * argument type, so a null literal at a call site needs a cast or a typed variable to resolve.
     */
    override fun onBottomButtonClicked(item: SectionHeaderVR.SectionHeaderItem?) =
        delegate.onBottomButtonClicked(item)

    override fun onItemClicked(data: V3ImageTextSnippetDataType2?) =
        delegate.onItemClicked(data)

    /**
     * Written as a block body but behaves like the expression-bodied forwards: the result is Unit
     * either way.
     */
    override fun onMuteButtonClicked(data: V3ImageTextSnippetData?, isMuted: Boolean) {
        delegate.onMuteButtonClicked(data, isMuted)
    }

    override fun onSnippetClicked(item: ImageTextSnippetDataType15?) =
        delegate.onSnippetClicked(item)

    /**
     * The position and id may be null and are forwarded as they are; no defaults are filled in
     * here.
     */
    override fun onBottomButtonClicked(position: Int?, id: String?, data: ActionItemData?) =
        delegate.onBottomButtonClicked(position, id, data)

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11?, isMuted: Boolean) =
        delegate.onMuteButtonClicked(data, isMuted)

    override fun onSnippetClicked(item: ImageTextSnippetDataType24?) =
        delegate.onSnippetClicked(item)

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData14?, isMuted: Boolean) =
        delegate.onMuteButtonClicked(data, isMuted)

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData15?, isMuted: Boolean) =
        delegate.onMuteButtonClicked(data, isMuted)

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3?, isMuted: Boolean) =
        delegate.onMuteButtonClicked(data, isMuted)

    /**
     * Overload without snippet data, for callers that only report the mute state.
     */
    override fun onMuteButtonClicked(isMuted: Boolean) =
        delegate.onMuteButtonClicked(isMuted)

    override fun onZV3ImageTextSnippetType43FocusChanged(
        hasFocus: Boolean,
        data: V3ImageTextSnippetDataType43?
    ) = delegate.onZV3ImageTextSnippetType43FocusChanged(hasFocus, data)

    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isFocused: Boolean) =
        delegate.onZV3ImageTextSnippetType43KeyboardActionButtonTapped(isFocused)

    override fun onZV3ImageTextSnippetType43KeyboardCancel(data: V3ImageTextSnippetDataType43?) =
        delegate.onZV3ImageTextSnippetType43KeyboardCancel(data)

    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
        data: V3ImageTextSnippetDataType43?,
        id: String?,
        callback: AtomicSnippetCallback?
    ) = delegate.onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(data, id, callback)

    override fun onZV3ImageTextSnippetType43TitleClicked(data: ActionItemData?) =
        delegate.onZV3ImageTextSnippetType43TitleClicked(data)

    override fun onZV3ImageTextSnippetType45Clicked(data: ZV3ImageTextSnippetDataType45?) =
        delegate.onZV3ImageTextSnippetType45Clicked(data)

    override fun onZV3ImageTextSnippetType46Clicked(data: ActionItemData?) =
        delegate.onZV3ImageTextSnippetType46Clicked(data)

    override fun onZV3ImageTextSnippetType53Clicked(data: ZV3ImageTextSnippetDataType53?) =
        delegate.onZV3ImageTextSnippetType53Clicked(data)

    override fun onZV3ImageTextSnippetType57ButtonClick(data: ZV3ImageTextSnippetDataType57?) =
        delegate.onZV3ImageTextSnippetType57ButtonClick(data)

    override fun onZV3ImageTextSnippetType57Click(data: ActionItemData?) =
        delegate.onZV3ImageTextSnippetType57Click(data)

    /**
     * Both arguments are typed Any? and reach the delegate without casts, so any type checking
     * happens in the delegate.
     */
    override fun onZV3ImageTextSnippetType57TopRightIconClick(v: Any?, actionItemData: Any?) =
        delegate.onZV3ImageTextSnippetType57TopRightIconClick(v, actionItemData)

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

    override fun onZV3VideoTextSnippetType45Clicked(data: ZV3VideoTextSnippetDataType45?) =
        delegate.onZV3VideoTextSnippetType45Clicked(data)

    override fun onZV4ImageTextSnippetType6ButtonClicked(data: ZV4ImageTextSnippetDataType6?) =
        delegate.onZV4ImageTextSnippetType6ButtonClicked(data)

    override fun onZV4ImageTextSnippetType6Clicked(data: ZV4ImageTextSnippetDataType6?) =
        delegate.onZV4ImageTextSnippetType6Clicked(data)

    override fun onZVideoSnippetType4AdapterImpression(callback: VideoSnippetDataType4?) =
        delegate.onZVideoSnippetType4AdapterImpression(callback)

    override fun onZViewPagerSnippetType1ItemClicked(data: ActionItemData?) =
        delegate.onZViewPagerSnippetType1ItemClicked(data)

    /**
     * The tab id is non-null here and in the selection callback below, while the switcher child id
     * may be null; callers must supply a tab id.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData?,
        tabId: String,
        switcherChildId: String?
    ) = delegate.onZViewPagerSnippetType2ButtonTapped(data, tabId, switcherChildId)

    override fun onZViewPagerSnippetType2ItemSelected(
        tabId: String,
        switcherChildId: String?
    ) = delegate.onZViewPagerSnippetType2ItemSelected(tabId, switcherChildId)

    /**
     * The tracking values list is mutable and passed by reference, so the delegate sees the
     * caller's list and any change made to it.
     */
    override fun pushTrackingEvent(eventName: String, trackingValues: MutableList<String>?) =
        delegate.pushTrackingEvent(eventName, trackingValues)

    override fun resolveClickAction(data: PromoCardData?, actionItemData: ActionItemData?) =
        delegate.resolveClickAction(data, actionItemData)

    override fun saveButtonState(
        tag: Boolean,
        data: ZTipPillViewData?,
        add: Boolean,
        bottomButtonShoudShow: Boolean
    ) = delegate.saveButtonState(tag, data, add, bottomButtonShoudShow)

    override fun setCheckboxAnimationComplete(orderId: String?) =
        delegate.setCheckboxAnimationComplete(orderId)

    override fun setImageZoomable(imageView: View?) =
        delegate.setImageZoomable(imageView)

    override fun setShownPureVegFleetCheckboxAnimation(isPureVegFleetCheckboxAnimationShown: Boolean) {
        delegate.setShownPureVegFleetCheckboxAnimation(true)
    }

    override fun setShownSaveTipCheckboxAnimation(isSaveTipCheckboxAnimationShown: Boolean) =
        delegate.setShownSaveTipCheckboxAnimation(isSaveTipCheckboxAnimationShown)

    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(
        isV3ImageTextSnippetType43CheckboxAnimationShown: Boolean
    ) {
        delegate.setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(true)
    }

    /**
     * Unlike most callbacks this one returns a value; the Boolean comes straight from the
     * delegate, so the decision to animate for an order is made there.
     */
    override fun shouldAnimateCheckboxAnimation(orderId: String?): Boolean {
        return delegate.shouldAnimateCheckboxAnimation(orderId)
    }

    override fun showToolTip(
        text: String?,
        animate: View?,
        tooltipActionData: ZTooltipDataContainer?,
        listener: SnackBarListener?
    ) = delegate.showToolTip(text, animate, tooltipActionData, listener)

    override fun showToolTipOnOrderHistorySnippetType2(
        text: String?,
        imageView: View?,
        tooltipContainer: ZTooltipDataContainer?
    ) = delegate.showToolTipOnOrderHistorySnippetType2(text, imageView, tooltipContainer)

    override fun showTooltip(
        imageView: View?,
        stringData: ZTooltipDataContainer?
    ) = delegate.showTooltip(imageView, stringData)

    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?) =
        delegate.startCountryCodeSelection(data)

    override fun titleButtonClicked(data: TitleRvData?) =
        delegate.titleButtonClicked(data)

    override fun toggleCarouselAutoScroll(stopAutoScroll: ActionItemData?) =
        delegate.toggleCarouselAutoScroll(stopAutoScroll)

    override fun trackAudioDeleted(data: TrackingData?) =
        delegate.trackAudioDeleted(data)

    /**
     * The duration is nullable and forwarded without substitution.
     */
    override fun trackAudioSaved(data: TrackingData?, duration: Double?) =
        delegate.trackAudioSaved(data, duration)

    override fun trackCrystalVideoSnippetType1(eventName: String, trackingValues: MutableList<String>?) =
        delegate.trackCrystalVideoSnippetType1(eventName, trackingValues)

    override fun trackError(data: BaseVideoData) =
        delegate.trackError(data)

    /**
     * The pause event carries both the playback position and the elapsed time. trackPlay below
     * takes the same two Long values in the opposite order (elapsed first, then playback), so
     * arguments must be matched by name and not by position when moving code between the two.
     */
    override fun trackPause(
        videoData: BaseVideoData,
        playbackPosition: Long,
        timeElapsed: Long,
        userInitiated: Boolean,
        skipTracking: Boolean
    ) = delegate.trackPause(videoData, playbackPosition, timeElapsed, userInitiated, skipTracking)

    override fun trackPlay(
        videoData: BaseVideoData,
        elapsed: Long,
        playback: Long,
        userInitiated: Boolean,
        skipTracking: Boolean
    ) = delegate.trackPlay(videoData, elapsed, playback, userInitiated, skipTracking)

    override fun trackSoundToggle(
        data: BaseVideoData,
        muted: Boolean,
        timeElapsed: Long
    ) = delegate.trackSoundToggle(data, muted, timeElapsed)

    override fun trackVideoLag(data: BaseVideoData, elapsed: Long, resolution: String) =
        delegate.trackVideoLag(data, elapsed, resolution)

    override fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>?, duration: Long) =
        delegate.trackVideoShowcaseClicked(trackingDataList, duration)

    /**
     * The action type string is forwarded unchanged alongside the action data.
     */
    override fun triggerClickActionOnPermissionGrantedForV2Type72(
        data: ActionItemData?,
        actionType: String?
    ) = delegate.triggerClickActionOnPermissionGrantedForV2Type72(data, actionType)

    override fun updateButtonState(enabled: Boolean) =
        delegate.updateButtonState(enabled)

    /**
     * The key flag is nullable and forwarded as given.
     */
    override fun updateCarousalGalleryCurrentItemId(id: String?, key: Boolean?) =
        delegate.updateCarousalGalleryCurrentItemId(id, key)

    override fun updateCurrentSwitcherPosition(position: Int, switcherId: String?) =
        delegate.updateCurrentSwitcherPosition(position, switcherId)

    override fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?) =
        delegate.v2ImageTextSnippetType44SnippetClick(data)

    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?) =
        delegate.v2ImageTextSnippetType53SnippetClick(data)

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) =
        delegate.v2ImageTextSnippetType56SnippetClick(data)

    override fun v2ImageTextSnippetType58ButtonClick(actionItemData: ButtonData?) =
        delegate.v2ImageTextSnippetType58ButtonClick(actionItemData)

    override fun v2ImageTextSnippetType58Click(actionData: V2ImageTextSnippetDataType58?) =
        delegate.v2ImageTextSnippetType58Click(actionData)

    override fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?) =
        delegate.v2ImageTextSnippetType62ButtonClick(data)

    override fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data?) =
        delegate.v2ImageTextSnippetType68Clicked(data)

    /**
     * Playback end carries no payload; the delegate has to track which video ended.
     */
    override fun videoPlaybackEnded() = delegate.videoPlaybackEnded()

    /**
     * Supplies the sheet data and the interaction listener when the provider has to build the
     * model. Both are held by the factory and by the created model, so they should not reference
     * anything with a shorter lifetime than the model, such as a destroyed view.
     */
    class GenericBottomSheetViewModelFactory(
        private val bottomSheetData: GenericBottomSheetData?,
        private val snippetInteractionProvider: SnippetInteractionListener
    ) : ViewModelProvider.NewInstanceFactory() {
        // A new instance is built on every call; the provider caches the result per owner, so this
        // runs again only when no model exists for that owner yet.
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return GenericBottomSheetViewModel2(
                bottomSheetData,
                snippetInteractionProvider
            ) as T
        }
    }

}
