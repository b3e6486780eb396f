package com.zomato.android.zcommons.referralScratchCard

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.v
import androidx.media3.ui.PlayerView
import com.zomato.android.zcommons.baseClasses.PageLoadType
import com.zomato.android.zcommons.baseinterface.BaseCommonsKitViewModel
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.BlockerItemData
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

// View model of the referral scratch card page; snippet interaction callbacks are
// forwarded to the given snippet interaction provider.
class ReferralScratchCardViewModel(
    private val repository: ReferralScratchCardRepository,
    val snippetInteractionProvider: SnippetInteractionListener,
    val pageType: ReferralScratchCardActivity.PageType,
    val curator: ReferralScratchCardCurator,
    ) : BaseCommonsKitViewModel(), SnippetInteractionListener {

    /**
     * Paging flag for this page. It starts false, so no further page is assumed until something
     * sets it.
     */
    var hasMoreData: Boolean = false
    /**
     * The page load in progress, if any. It is null when no load has been recorded.
     */
    var activeCallback: PageLoadType? = null
    /**
     * Blocker data for the page is posted here. Observers get the latest value on subscribe, and
     * get nothing until the first post.
     */
    val blockerItemLiveData = MutableLiveData<BlockerItemData>()

    /**
     * Every override below forwards the same arguments to the provider, with no change or
     * filtering. Nulls pass through, so the provider must accept them.
     */
    override fun onSnippetClicked(type: ImageTextSnippetDataType12?) {
        snippetInteractionProvider.onSnippetClicked(type);
    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType15?) {
        snippetInteractionProvider.onSnippetClicked(type);
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
        snippetInteractionProvider.onLeftImageClicked(data);

    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        snippetInteractionProvider.onRightButtonClicked(data);

    }

    override fun showTooltip(view: View?, container: ZTooltipDataContainer?) {
        snippetInteractionProvider.showTooltip(view, container)
    }

    override fun onBottomButtonClicked(item: SectionHeaderVR.SectionHeaderItem?) {
        snippetInteractionProvider.onBottomButtonClicked(item);
    }

    override fun onItemClicked(type: V3ImageTextSnippetDataType2?) {
        snippetInteractionProvider.onItemClicked(type);
    }

    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(
        shown: Boolean
    ) {
        snippetInteractionProvider.setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(true)
    }

    /**
     * Mute toggles for each video snippet type go on with both the data and the new mute flag, so
     * the provider can tell which snippet changed.
     */
    override fun onMuteButtonClicked(data: V3ImageTextSnippetData?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data,isMuted)
    }

    override fun onMuteButtonClicked(data: V2ImageTextSnippetType68Data?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data,isMuted)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data,isMuted)
    }

    /**
     * Position, action key and action data all stay nullable on the way to the provider. No
     * default is put in their place.
     */
    override fun onBottomButtonClicked(
        position: Int?,
        actionKey: String?,
        actionItemData: ActionItemData?
    ) {
        snippetInteractionProvider.onBottomButtonClicked(position, actionKey, actionItemData)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData14?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data,isMuted)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData15?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data,isMuted)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3?, isMuted: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data,isMuted)
    }

    /**
     * The overload that takes only the flag has no snippet data. The provider gets just the mute
     * state.
     */
    override fun onMuteButtonClicked(data: Boolean) {
        snippetInteractionProvider.onMuteButtonClicked(data)
    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType24?) {
        snippetInteractionProvider.onSnippetClicked(type);
    }

    override fun onZV4ImageTextSnippetType6Clicked(type: ZV4ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType6Clicked(type);
    }

    override fun onZV4ImageTextSnippetType6ButtonClicked(type: ZV4ImageTextSnippetDataType6?) {
        snippetInteractionProvider.onZV4ImageTextSnippetType6ButtonClicked(type);
    }

    override fun onZV3ImageTextSnippetType33Click(type: ZV3ImageTextSnippetDataType33?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType33Click(type);
    }

    override fun onZV3ImageTextSnippetType53Clicked(type: ZV3ImageTextSnippetDataType53?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType53Clicked(type);
    }

    override fun onZV3ImageTextSnippetType57Click(type: ZV3ImageTextSnippetDataType57?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57Click(type);
    }

    override fun onZV3ImageTextSnippetType57Click(action: ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57Click(action)
    }

    override fun onZV3ImageTextSnippetType57ButtonClick(type: ZV3ImageTextSnippetDataType57?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57ButtonClick(type)
    }

    override fun onZV3ImageTextSnippetType57TopRightIconClick(
        snippetId: Any?,
        selectedOptionId: Any?
    ) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57TopRightIconClick(snippetId, selectedOptionId)
    }

    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(type: ZV3ImageTextSnippetDataType57?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType57ViewPagerImgClick(type)
    }

    override fun onZV3VideoTextSnippetType45Clicked(type: ZV3VideoTextSnippetDataType45?) {
        snippetInteractionProvider.onZV3VideoTextSnippetType45Clicked(type);
    }

    /**
     * Subtitle cues are taken and dropped here. They are not passed on to the provider.
     */
    override fun onCues(p0: MutableList<Cue>?) {}

    override fun startCountryCodeSelection(selectCountryCodeActionData: SelectCountryCodeActionData?) {
        snippetInteractionProvider.startCountryCodeSelection(selectCountryCodeActionData)
    }

    /**
     * Position jumps of the player are taken and dropped here. The provider is never told of them,
     * whatever the reason code.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo?,
        newPosition: Player.PositionInfo?,
        reason: Int
    ) {
    }

    /**
     * Playback state changes go on to the provider with every argument unchanged. The provider
     * owns the player, the media source and the background image swap, and this class keeps no
     * player state.
     */
    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        playerView: PlayerView?,
        videoUrl: VideoSnippetDataType7?,
        exoPlayer: ExoPlayer?,
        mediaSource: v,
        state: Int
    ) {
        snippetInteractionProvider.onPlaybackStateChanged( bgImage,
            playerView,
            videoUrl,
            exoPlayer,
            mediaSource,
            state)
    }

    override fun v2ImageTextSnippetType44SnippetClick(type: V2ImageTextSnippetDataType44?) {
        snippetInteractionProvider.v2ImageTextSnippetType44SnippetClick(type)
    }

    /**
     * All four flags and the tip pill data are forwarded in the order received.
     */
    override fun saveButtonState(
        isPureVegFleet: Boolean,
        tipPillViewData: ZTipPillViewData?,
        remoteUpdate: Boolean,
        isChecked: Boolean,
        ) {
        snippetInteractionProvider.saveButtonState(isPureVegFleet, tipPillViewData, remoteUpdate, isChecked)
    }

    override fun v2ImageTextSnippetType56SnippetClick(type: V2ImageTextSnippetDataType56?) {
        snippetInteractionProvider.v2ImageTextSnippetType56SnippetClick(type)
    }

    override fun updateButtonState(isCurrentlySaved: Boolean) {
        snippetInteractionProvider.updateButtonState(isCurrentlySaved)
    }

    override fun triggerClickActionOnPermissionGrantedForV2Type72(
        data: ActionItemData?,
        resId: String?
    ) {
        snippetInteractionProvider.triggerClickActionOnPermissionGrantedForV2Type72(data,resId)
    }

    override fun v2ImageTextSnippetType53SnippetClick(type: V2ImageTextSnippetDataType53?) {
        snippetInteractionProvider.v2ImageTextSnippetType53SnippetClick(type)
    }

    override fun v2ImageTextSnippetType58Click(type: V2ImageTextSnippetDataType58?) {
        snippetInteractionProvider.v2ImageTextSnippetType58Click(type)
    }


    /**
     * The provider's answer is returned as is, so whether playback counts as ended is decided by
     * the provider alone.
     */
    override fun videoPlaybackEnded(): Boolean {
        return snippetInteractionProvider.videoPlaybackEnded()
    }

    override fun titleButtonClicked(titleButtonData: TitleRvData?) {
        snippetInteractionProvider.titleButtonClicked(titleButtonData)
    }

    /**
     * Video tracking calls keep the caller's durations and positions unchanged. Units are whatever
     * the snippet reports.
     */
    override fun trackVideoShowcaseClicked(trackingData: List<TrackingData>?, videoDuration: Long) {
        snippetInteractionProvider.trackVideoShowcaseClicked(trackingData, videoDuration)

    }

    override fun trackError(data: BaseVideoData) {
        snippetInteractionProvider.trackError(data)
    }

    /**
     * Play and pause keep relativePositionInVideo and playerPosition as separate values. Both are
     * forwarded, and neither is worked out from the other.
     */
    override fun trackPlay(
        videoData: BaseVideoData,
        relativePositionInVideo: Long,
        playerPosition: Long,
        playOnLoad: Boolean,
        fromUser: Boolean,
    ) {
        snippetInteractionProvider.trackPlay(videoData,relativePositionInVideo,playerPosition,playOnLoad,fromUser)
    }

    override fun trackPause(
        videoData: BaseVideoData,
        relativePositionInVideo: Long,
        playerPosition: Long,
        playOnLoad: Boolean,
        fromUser: Boolean,
    ) {
        snippetInteractionProvider.trackPause(videoData,relativePositionInVideo,playerPosition,playOnLoad,fromUser)
    }


    override fun trackVideoLag(data: BaseVideoData, relativePositionInVideo: Long, resolution: String) {
        snippetInteractionProvider.trackVideoLag(data,relativePositionInVideo,resolution)
    }

    override fun trackSoundToggle(data: BaseVideoData, isMuted: Boolean, playerPosition: Long) {
        snippetInteractionProvider.trackSoundToggle(data,isMuted,playerPosition)
    }

    /**
     * The switcher position and base URL are passed on as received, without range checks.
     */
    override fun updateCurrentSwitcherPosition(newPosition: Int, baseUrl: String?) {
        snippetInteractionProvider.updateCurrentSwitcherPosition(newPosition,baseUrl)
    }
    /**
     * maxDuration may be null and is forwarded as null.
     */
    override fun trackAudioSaved(data: TrackingData?, maxDuration: Double?) {
        snippetInteractionProvider.trackAudioSaved(data,maxDuration)
    }

    override fun trackAudioDeleted(data: TrackingData?) {
        snippetInteractionProvider.trackAudioDeleted(data)
    }

    override fun onMaxQuantityAdded(
        snippetData: V2ImageTextSnippetDataType69?
    ) {
        snippetInteractionProvider.onMaxQuantityAdded(snippetData)
    }

    override fun onMenuItemDescriptionExpanded(
        snippetData: ImageTextSnippetDataType38?
    ) {
        snippetInteractionProvider.onMenuItemDescriptionExpanded(snippetData)
    }

    override fun pushTrackingEvent(eventName: String, extraData: List<String>?) {
        snippetInteractionProvider.pushTrackingEvent(eventName, extraData)
    }

    override fun toggleCarouselAutoScroll(actionData: ActionItemData?) {
        snippetInteractionProvider.toggleCarouselAutoScroll(actionData)
    }

    override fun trackCrystalVideoSnippetType1(eventName: String, extraData: List<String>?) {
        snippetInteractionProvider.trackCrystalVideoSnippetType1(eventName,extraData)
    }

    override fun resolveClickAction(
        promoCardData: PromoCardData?,
        promoClickAction: ActionItemData?
    ) {
        snippetInteractionProvider.resolveClickAction(promoCardData, promoClickAction)

    }

    override fun setImageZoomable(view: View?) {
        snippetInteractionProvider.setImageZoomable(view)
    }

    /**
     * The id and zoom flag both go through as nullable values.
     */
    override fun updateCarousalGalleryCurrentItemId(id: String?, isZoomable: Boolean?) {
        snippetInteractionProvider.updateCarousalGalleryCurrentItemId(id, isZoomable)

    }

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem?) {
        snippetInteractionProvider.onItemClicked(item)
    }

    override fun handleSoundStateChanged(isMuted: Boolean,data: ResTopHeaderData?) {
        snippetInteractionProvider.handleSoundStateChanged(isMuted,data)
    }

    /**
     * This overload takes a tooltip action and a button id, while the one above takes a view and a
     * container. Both end at the provider.
     */
    override fun showTooltip(
        tooltipData: TooltipActionData,
        buttonId: Int,
        bottomButtonView: View?
    ) {
       snippetInteractionProvider.showTooltip(tooltipData, buttonId, bottomButtonView)
    }

    override fun onZV3ImageTextSnippetType59Clicked(type: V3ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType59Clicked(type)
    }

    override fun onZV3ImageTextSnippetType59BottomButtonClicked(type: V3ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType59BottomButtonClicked(type);
    }

    override fun onZV3ImageTextSnippetType58Clicked(type: V3ImageTextSnippetDataType58?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType58Clicked(type);
    }

    /**
     * Tooltip requests keep the caller's snackbar listener, so the provider can call back to it.
     */
    override fun showToolTip(
        key: String?,
        anchorView: View?,
        tooltipData : ZTooltipDataContainer?,
        snackbarListener: SnackBarListener?
    ){
        snippetInteractionProvider.showToolTip(key,anchorView,tooltipData,snackbarListener)
    }

    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        snippetInteractionProvider.onBottomButtonClicked(type);
    }

    override fun onItemClicked(type: V3ImageTextSnippetDataType2?, position: Int) {
        snippetInteractionProvider.onItemClicked(type, position);
    }

    override fun onZViewPagerSnippetType1ItemClicked(actionItem: ActionItemData?) {
        snippetInteractionProvider.onZViewPagerSnippetType1ItemClicked(actionItem)
    }

    /**
     * tabId is non-null here and the JSON string is nullable. Both are forwarded without parsing.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(
        actionItemData: ActionItemData?,
        tabId: String,
        jsonString: String?
    ) {
        snippetInteractionProvider.onZViewPagerSnippetType2ButtonTapped(actionItemData, tabId, jsonString)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, jsonString: String?) {
        snippetInteractionProvider.onZViewPagerSnippetType2ItemSelected(tabId, jsonString)
    }

    override fun setShownPureVegFleetCheckboxAnimation(value: Boolean) {
        snippetInteractionProvider.setShownPureVegFleetCheckboxAnimation(true)
    }

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(actionItemData : ActionItemData?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType63BottomButtonClicked(actionItemData)
    }

    override fun onZVideoSnippetType4AdapterImpression(type: VideoSnippetDataType4?) {
        snippetInteractionProvider.onZVideoSnippetType4AdapterImpression(type)
    }

    override fun showToolTipOnOrderHistorySnippetType2(
        key: String?,
        anchorView: View?,
        tooltipData: ZTooltipDataContainer?
    ) {
        snippetInteractionProvider.showToolTipOnOrderHistorySnippetType2(key, anchorView, tooltipData)
    }

    /**
     * The given flag is passed on as received.
     */
    override fun setShownSaveTipCheckboxAnimation(key: Boolean) {
        snippetInteractionProvider.setShownSaveTipCheckboxAnimation(key)
    }

    /**
     * The provider decides whether a checkbox animation should run for the key. Null keys are
     * passed on unchanged.
     */
    override fun shouldAnimateCheckboxAnimation(key: String?): Boolean {
        return snippetInteractionProvider.shouldAnimateCheckboxAnimation(key)
    }

    /**
     * Marks the keyed animation done in the provider, so later calls to
     * shouldAnimateCheckboxAnimation for that key can depend on it.
     */
    override fun setCheckboxAnimationComplete(key: String?) {
        snippetInteractionProvider.setCheckboxAnimationComplete(key)
    }

    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(type: V3ImageTextSnippetDataType59?) {
        snippetInteractionProvider.onZV3ImageTextSnippetType59MiddleContainerButtonClicked(type)
    }

    override fun v2ImageTextSnippetType68Clicked(type: V2ImageTextSnippetType68Data?) {
        snippetInteractionProvider.v2ImageTextSnippetType68Clicked(type)
    }

    override fun v2ImageTextSnippetType58ButtonClick(type: ButtonData?) {
        snippetInteractionProvider.v2ImageTextSnippetType58ButtonClick(type)
    }

    override fun v2ImageTextSnippetType62ButtonClick(type: V2ImageTextSnippetDataType62?) {
        snippetInteractionProvider.v2ImageTextSnippetType62ButtonClick(type)
    }

    /**
     * Factory that builds the view model with its constructor arguments, since the default factory
     * can only call a no-argument constructor. Pass it to ViewModelProvider so the same instance
     * survives configuration changes for the owner.
     */
    class ReferralScratchCardViewModelFactory(
        val repo: ReferralScratchCardRepository,
        val snippetInteractionProvider: SnippetInteractionListener,
        val pageType: ReferralScratchCardActivity.PageType,
        val curator: ReferralScratchCardCurator
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * A fresh instance is made only when the ViewModelProvider has none stored for the key.
         * Otherwise the stored one is returned and this factory is not called.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // isAssignableFrom accepts this class or any supertype it extends, such as ViewModel
            // or BaseCommonsKitViewModel. Any such request gets a new
            // ReferralScratchCardViewModel.
            if (modelClass.isAssignableFrom(ReferralScratchCardViewModel::class.java)) {
                // The cast to T is unchecked. It holds because the check above proves that T is
                // this class or one of its supertypes.
                return ReferralScratchCardViewModel(repo, snippetInteractionProvider, pageType, curator) as T
            } else {
                // Any other class fails fast here rather than getting a view model of the wrong
                // type. The factory is bound to this one view model.
                throw IllegalArgumentException("Unknown Class Name!")
            }

        }
    }
}
