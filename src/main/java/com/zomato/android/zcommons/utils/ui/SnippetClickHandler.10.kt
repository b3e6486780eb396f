package com.zomato.android.zcommons.utils.ui

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.ui.PlayerView
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.snippets.AtomicSnippetCallback
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.ZMultiScrollViewRvDataItem
import com.zomato.ui.lib.organisms.snippets.imagetext.type1.ImageTextSnippetDataType1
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type53.ZV3ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type42.ZV3ImageTextSnippetDataType42
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type43.V3ImageTextSnippetDataType43
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3VideoTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type58.V3ImageTextSnippetDataType58
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.MiddleContainer
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type59.V3ImageTextSnippetDataType59
import com.zomato.ui.lib.organisms.snippets.imagetext.v4Type6.ZV4ImageTextSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.DeliveryInstructionsV2Data
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoCardData
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video.ZV2ResCardVideoData14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ZV2ResCardVideoData15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType4
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.utils.SnackBarListener
import com.zomato.ui.lib.utils.autoscroll.AutoScrollCallback
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

// Default handling of snippet callbacks: click actions are passed on to the click action handler,
// the remaining callbacks do nothing.
open class SnippetClickHandler(private val fragmentTag: String,
                          protected val activity: FragmentActivity,
                          private val interactionPage: String = INIT_SOURCE_DEEPLINK,
                          private val attempt_id:String? = null,
                          private val autoScrollCallback: AutoScrollCallback? = null): SnippetInteractionListener {

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        // data is non-null here, but rightButton and its click action may be missing; in that case
        // null is passed on as is.
        handleClickAction(data.rightButton?.clickAction)
    }
    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
    }

    /**
     * Button interactions are delegated here. The handler reports this handler's fragment tag and
     * activity, so both come from the constructor arguments.
     */
    private val defaultActionHandler = object : DefaultActionHandler() {
        override fun getTag(): String = fragmentTag

        // Qualified with this@SnippetClickHandler so it reads the outer property; an unqualified
        // name would resolve to this object's own getActivity() and call itself.
        override fun getActivity(): FragmentActivity = this@SnippetClickHandler.activity
    }

    override fun startCountryCodeSelection(dataValue: SelectCountryCodeActionData?) {
    }

    override fun onZV3ImageTextSnippetType43BottomAnimationCompleted(id: String?) {

    }

    override fun onZV3ImageTextSnippetType43KeyboardCancel(snippetData: V3ImageTextSnippetDataType43?) {

    }

    override fun onZV3ImageTextSnippetType43KeyboardActionButtonTapped(shouldScrollDown: Boolean) {

    }

    override fun onZV3ImageTextSnippetType43CheckboxToggled(
        isChecked: Boolean,
        data: V3ImageTextSnippetDataType43?,
        id: String?
    ) {

    }

    override fun onZV3ImageTextSnippetType43FocusChanged(hasFocus: Boolean, data: V3ImageTextSnippetDataType43?) {

    }

    override fun updateCurrentSwitcherPosition(position: Int, id: String?) {

    }

    override fun onZV3ImageTextSnippetType43KeyboardPayloadButtonHandling(
        data: V3ImageTextSnippetDataType43?,
        currentText: String?,
        callback: AtomicSnippetCallback?
    ) {
    }

    override fun onZV3ImageTextSnippetType43TitleClicked(data: ActionItemData?) {
    }

    override fun onZV3ImageTextSnippetType43ButtonClickHandled(
        data: V3ImageTextSnippetDataType43?,
        id: String?
    ) {

    }

    override fun resolveClickAction(data: PromoCardData?, clickAction: ActionItemData?) {
    }

    override fun titleButtonClicked(item: TitleRvData) {
        // A title with no button, or a button with no click action, passes null on.
        handleClickAction(item.buttonData?.clickAction)
    }

    override fun onSnippetClicked(data: ImageTextSnippetDataType12) {
        handleClickAction(data.clickAction)
    }

    override fun onSnippetClicked(type15: ImageTextSnippetDataType15?) {
        handleClickAction(type15?.clickAction)
    }

    override fun setCheckboxAnimationComplete(id: String?) {

    }

    override fun onItemClicked(item: V3ImageTextSnippetDataType2?) {
        handleClickAction(item?.clickAction)
    }

    /**
     * Only the action is used; tabId and weatherData are not read by this default.
     */
    override fun onZViewPagerSnippetType2ButtonTapped(
        data: ActionItemData,
        tabId: String,
        weatherData: String?
    ) {
        handleClickAction(data)
    }

    override fun onZViewPagerSnippetType2ItemSelected(tabId: String, id: String?) {

    }

    /**
     * The action comes from the right tag, not from the snippet itself.
     */
    override fun onZV3ImageTextSnippetType42TagClicked(item: ZV3ImageTextSnippetDataType42?) {
        handleClickAction(item?.rightTag?.clickAction)
    }

    /**
     * Returning true means every checkbox animation is allowed by default, whatever the id.
     */
    override fun shouldAnimateCheckboxAnimation(id: String?): Boolean {
        return true
    }

    override fun setShownPureVegFleetCheckboxAnimation(boolean: Boolean) {

    }

    override fun saveButtonState(
        animationComplete: Boolean,
        data: ZTipPillViewData?,
        isChecked: Boolean,
        rollbackPositionOnUnselectedCheckbox: Boolean
    ) {

    }

    override fun setShownSaveTipCheckboxAnimation(boolean: Boolean) {

    }

    override fun updateButtonState(animationComplete: Boolean) {

    }

    override fun onZV4ImageTextSnippetType6Clicked(it: ZV4ImageTextSnippetDataType6?) {
        handleClickAction(it?.clickAction)
    }

    override fun setZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(
        shownCheckboxAnimation: Boolean
    ) {

    }

    override fun onZV4ImageTextSnippetType6ButtonClicked(it: ZV4ImageTextSnippetDataType6?) {
        handleClickAction(it?.button?.clickAction)
    }

    override fun onZV3ImageTextSnippetType59Clicked(data: V3ImageTextSnippetDataType59?) {
        handleClickAction(data?.clickAction)
    }

    override fun onZVideoSnippetType4AdapterImpression(videoData: VideoSnippetDataType4?) {
    }

    override fun onZV3ImageTextSnippetType63BottomButtonClicked(data: ActionItemData?) {
        handleClickAction(data)
    }

    override fun onZV3ImageTextSnippetType59MiddleContainerButtonClicked(data: V3ImageTextSnippetDataType59?) {
        // Reads the button nested in the middle container. A missing container, button or action
        // yields null.
        handleClickAction(data?.middleContainer?.button?.clickAction)
    }

    override fun onZV3ImageTextSnippetType59BottomButtonClicked(data: V3ImageTextSnippetDataType59?) {
        handleClickAction(data?.bottomButton?.clickAction)
    }

    override fun onZV3ImageTextSnippetType58Clicked(data: V3ImageTextSnippetDataType58?) {
        handleClickAction(data?.clickAction)
    }

    override fun onZV3ImageTextSnippetType46Clicked(data: ActionItemData?) {
        handleClickAction(data)
    }

    override fun v2ImageTextSnippetType53SnippetClick(data: V2ImageTextSnippetDataType53?) {
        handleClickAction(data?.clickAction)
    }

    override fun v2ImageTextSnippetType56SnippetClick(data: V2ImageTextSnippetDataType56?) {
        handleClickAction(data?.clickAction)
    }

    override fun v2ImageTextSnippetType58ButtonClick(buttonData: ButtonData?) {
        handleClickAction(buttonData?.clickAction)
    }

    override fun v2ImageTextSnippetType58Click(data: V2ImageTextSnippetDataType58?) {
        handleClickAction(data?.clickAction)
    }

    override fun v2ImageTextSnippetType68Clicked(t: V2ImageTextSnippetType68Data) {
        handleClickAction(t.clickAction)
    }

    override fun onZV3ImageTextSnippetType45Clicked(data: ZV3ImageTextSnippetDataType45?) {
    }

    override fun onZV3ImageTextSnippetType53Clicked(data: ZV3ImageTextSnippetDataType53?) {
    }

    override fun onZV3ImageTextSnippetType57Click(data: ZV3ImageTextSnippetDataType57?) {
    }

    /**
     * Open no-op hooks, not part of the interface; subclasses that show delivery instructions
     * override them.
     */
    open fun setExpandCollapseState(data: DeliveryInstructionsV2Data?) {
    }

    open fun onRightIconClicked(data: DeliveryInstructionsV2Data?) {
    }

    override fun onZV3ImageTextSnippetType57ButtonClick(data: ZV3ImageTextSnippetDataType57?) {
    }

    override fun onZV3ImageTextSnippetType57ViewPagerImgClick(data: ZV3ImageTextSnippetDataType57?) {
    }

    override fun onZV3VideoTextSnippetType45Clicked(data: ZV3VideoTextSnippetDataType45?) {
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo?,
        newPosition: Player.PositionInfo?,
        reason: Int
    ) {
    }

    override fun setImageZoomable(view: View) {

    }

    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        view: PlayerView,
        videoData: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: MediaSource,
        playbackState: Int
    ) {

    }

    open fun setShownCheckBoxBottomContainerSizeChangeAnimation(boolean: Boolean) {

    }

    override fun pushTrackingEvent(eventName: String, trackingList: List<String>?) {

    }

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
    }

    override fun handleSoundStateChanged(shouldPlaySoundEnabled: Boolean, vr: ResTopHeaderData?) {
    }

    override fun updateCarousalGalleryCurrentItemId(currentId: String?, isPlaying: Boolean?) {

    }

    open fun trackRightIconClick(tooltip: IconData?, isShown: Boolean) {
    }

    override fun showTooltip(anchorView: View, tooltipData: ZTooltipDataContainer) {
    }

    override fun showToolTipOnOrderHistorySnippetType2(
        anchorView: String?,
        toolTip: View?,
        toolTipDataContainer: ZTooltipDataContainer
    ) {

    }

    override fun trackAudioSaved(
        data: TrackingData?,
        audioDuration: Double?
    ) {

    }

    override fun trackAudioDeleted(data: TrackingData?) {

    }

    override fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>?, currentTime: Long) {

    }

    /**
     * Unlike the other click callbacks, this one is wrapped in execute, so the action runs inside
     * the activity-bound block.
     */
    override fun v2ImageTextSnippetType44SnippetClick(text: V2ImageTextSnippetDataType44?) {
        execute { handleClickAction(text?.clickAction)}
    }

    /**
     * Open so subclasses can replace the default button handling; onButtonClicked calls this
     * method rather than the handler directly.
     */
    open fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        defaultActionHandler.handleButtonClickInteraction(actionItemData)
    }

    override fun showToolTip(
        id: String?,
        viewById: View?,
        toolTipDataContainer: ZTooltipDataContainer,
        snackBarListener: SnackBarListener?
    ) {

    }

    override fun showTooltip(tooltipData: TooltipActionData, position: Int, containerId: View?) {
    }

    override fun onZV3ImageTextSnippetType33Click(item: ActionItemData?) {
        handleClickAction(item)
    }

    override fun onZV3ImageTextSnippetType57Click(item: ActionItemData?) {
        handleClickAction(item)
    }

    override fun onCues(list: List<*>?) {
    }

    override fun onZViewPagerSnippetType1ItemClicked(item: ActionItemData?) {
        handleClickAction(item)
    }

    override fun v2ImageTextSnippetType62ButtonClick(it: V2ImageTextSnippetDataType62?) {
        handleClickAction(it?.button?.clickAction)
    }

    override fun onMenuItemDescriptionExpanded(type38: ImageTextSnippetDataType38?) {
    }

    override fun onZV3ImageTextSnippetType57TopRightIconClick(
        data: Any?,
        payload: Any?
    ) {

    }

    /**
     * Unlike the type-15, type-11, type-3, type-68 and V3 overloads, this overload and the
     * Boolean-only one below leave VideoPreferences unchanged.
     */
    override fun onMuteButtonClicked(zv2ResCardVideoData14: ZV2ResCardVideoData14?, isMuted: Boolean) {
    }

    override fun onMuteButtonClicked(isVideoMuted: Boolean) {

    }

    /**
     * Writes the shared mute state, so the next video that reads VideoPreferences starts muted or
     * unmuted to match.
     */
    override fun onMuteButtonClicked(data: ZV2ResCardVideoData15?, isMuted: Boolean) {
        VideoPreferences.muteState.setMuted(isMuted)
    }

    override fun onMuteButtonClicked(data: V3ImageTextSnippetData?, isMuted: Boolean) {
        VideoPreferences.muteState.setMuted(isMuted)
    }

    override fun onMuteButtonClicked(data: V2ImageTextSnippetType68Data?, isMuted: Boolean) {
        VideoPreferences.muteState.setMuted(isMuted)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData11?, isMuted: Boolean) {
        VideoPreferences.muteState.setMuted(isMuted)
    }

    override fun onMuteButtonClicked(data: ZV2ResCardVideoData3?, isMuted: Boolean) {
        VideoPreferences.muteState.setMuted(isMuted)
    }


    override fun trackVideoLag(data: BaseVideoData, duration: Long, resolution: String) {

    }

    override fun trackPlay(
        videoData: BaseVideoData,
        positionMs: Long,
        durationMs: Long,
        isOfflineVideo: Boolean,
        isAutoPlay: Boolean
    ) {

    }

    override fun trackPause(
        videoData: BaseVideoData,
        positionMs: Long,
        durationMs: Long,
        isOfflineVideo: Boolean,
        isAutoPlay: Boolean
    ) {

    }

    override fun trackError(data: BaseVideoData) {

    }

    override fun trackSoundToggle(data: BaseVideoData, mute: Boolean, timestamp: Long) {

    }

    /**
     * Returns true for every call; a subclass overrides this to report a different result.
     */
    override fun videoPlaybackEnded(): Boolean {
        return true

    }

    override fun trackCrystalVideoSnippetType1(eventName: String, list: List<String>?) {

    }

    override fun onSnippetClicked(snippetData: ImageTextSnippetDataType24?) {
        handleClickAction(snippetData?.clickAction)
    }

    /**
     * The action is taken from the checkbox item data; the instruction data, item id and action
     * context are not used here.
     */
    override fun onCheckboxInstructionPillClicked(
        item: InstructionsV4Data?,
        itemData: ImageTextCheckBox3Data?,
        itemId: String?,
        containerId: ActionContext?
    ) {
        handleClickAction(itemData?.clickAction)
    }

    /**
     * Only items whose viewType matches ITEM_VIEW_ADDRESS_COLLECTION_SNIPPET_TYPE_1 are handled;
     * every other view type is ignored.
     */
    override fun onItemClicked(item: ZMultiScrollViewRvDataItem) {
        when (item.viewType) {
            ITEM_VIEW_ADDRESS_COLLECTION_SNIPPET_TYPE_1 -> {
                // A safe cast: if the payload is not an ImageTextSnippetDataType1, the cast yields
                // null and a null click action is passed on.
                val snippetData = item.payload as? ImageTextSnippetDataType1
                handleClickAction(snippetData?.clickAction)
            }
        }
    }

    override fun onMaxQuantityAdded(type69: V2ImageTextSnippetDataType69?) {

    }

    /**
     * The action is forwarded unchanged; tag is not read by this default.
     */
    override fun triggerClickActionOnPermissionGrantedForV2Type72(
        actionData: ActionItemData?,
        tag: String?
    ) {
        handleClickAction(actionData)
    }

    override fun onBottomButtonClicked(data: CrystalSnippetDataType1) {
        handleClickAction(data.bottomButton?.clickAction)
    }

    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        handleClickAction(type?.bottomButton?.clickAction)
    }

    override fun onBottomButtonClicked(position: Int?, id: String?, actionData: ActionItemData?) {

    }

    /**
     * Left empty; subclasses that track offer positions override it.
     */
    open fun resetOfferPositionsOnCollapse(data: CrystalOfferSnippetData?) {
        // No implementation
    }

    /**
     * Exposes the constructor's fragment tag to subclasses, since the property itself is private.
     */
    protected fun getTag() = fragmentTag

    override fun onBottomButtonClicked(type: SectionHeaderVR.SectionHeaderItem?) {

    }

    /**
     * A null action is dropped here and never reaches handleButtonClickInteraction. Routing
     * through the open method lets a subclass override of handleButtonClickInteraction apply to
     * these clicks too.
     */
    open fun onButtonClicked(actionData: ActionItemData?) {
        actionData?.let {
            handleButtonClickInteraction(it)
        }
    }

    /**
     * Runs the block with the activity this handler was built with. It is used so that the type-44
     * click goes through the same path as any later activity-bound work.
     */
    private fun execute(block: (activity: FragmentActivity) -> Unit) {
        activity?.let { nActivity ->
            block.invoke(nActivity)
        }
    }
    companion object ClickHandlerCompanion {
        /**
         * Default value for interactionPage when the caller gives none.
         */
        const val INIT_SOURCE_DEEPLINK = "init_source_deeplink"
        /**
         * Compared against ZMultiScrollViewRvDataItem.viewType in onItemClicked.
         */
        const val ITEM_VIEW_ADDRESS_COLLECTION_SNIPPET_TYPE_1 = "image_text_snippet_type_1"
    }
}
