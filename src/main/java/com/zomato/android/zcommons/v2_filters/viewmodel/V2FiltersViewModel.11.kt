package com.zomato.android.zcommons.v2_filters.viewmodel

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
import com.application.services.partner.ui.viewinteractions.CallbackDispatcher2
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.utils.FilterChangeListener
import com.zomato.android.zcommons.init.CommonsHolder
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.UpdateTabItemChildDataProvider
import com.zomato.android.zcommons.v2_filters.data.FilterSection
import com.zomato.android.zcommons.v2_filters.data.Header
import com.zomato.android.zcommons.v2_filters.data.HeaderItem
import com.zomato.android.zcommons.v2_filters.data.SectionData
import com.zomato.android.zcommons.v2_filters.data.ShowMoreV2FiltersInitModel
import com.zomato.android.zcommons.v2_filters.data.V2FiltersBottomSheetInitModel
import com.zomato.android.zcommons.v2_filters.helper.createSnippetsForSections
import com.zomato.android.zcommons.v2_filters.repo.V2FiltersRepositoryImpl
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.BaseGsonParser
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseItem
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.action.SelectCountryCodeActionData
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
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57.ZV3ImageTextSnippetDataType57
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type2.V3ImageTextSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type50.V3ImageTextSnippetData
import com.zomato.ui.lib.organisms.snippets.resTopHeader.type1.ResTopHeaderData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video.ZV2ResCardVideoData11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.video.ZV2ResCardVideoData14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type15.video.ZV2ResCardVideoData15
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.ZV2ResCardVideoData3
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetDataType7
import com.zomato.ui.lib.utils.rv.data.TitleRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/**
 * This ViewModel backs the v2 filters sheet and exposes its state as LiveData. Most
 * SnippetInteractionListener and TabSnippetInteraction callbacks are passed straight on to
 * interactionListener. The exceptions are getSnippetStateLiveData, setShowMoreSections, onCues and
 * onPositionDiscontinuity, which are handled here.
 */
class V2FiltersViewModel(
    model: V2FiltersBottomSheetInitModel?,
    snippetInteractionProvider: SnippetInteractionListener,
    filterUtils: FilterChangeListener?,
    filterRepo: V2FiltersRepositoryImpl,
) : ViewModel(),
    FiltersViewModelActions,
    SnippetInteractionListener,
    TabSnippetInteraction {
    /**
     * This is the delegate that receives every snippet interaction this class does not handle
     * itself.
     */
    val interactionListener: SnippetInteractionListener = snippetInteractionProvider
    val filterUtils: FilterChangeListener? = filterUtils

    val initModel: MutableLiveData<V2FiltersBottomSheetInitModel> = MutableLiveData()
    val headerLiveData: MutableLiveData<Header> = MutableLiveData()

    val overlayData: MutableLiveData<NitroOverlayData> = MutableLiveData()

    val filterItems: MutableLiveData<List<SnippetItem>> = MutableLiveData()
    val sectionSizeUpdates: MutableLiveData<UpdateTabItemChildDataProvider> = MutableLiveData()
    val tabData: MutableLiveData<BaseTabSectionData> = MutableLiveData()
    val tabSectionData: MutableLiveData<BaseTabSectionData> = MutableLiveData()
    val anyLiveData: MutableLiveData<Any?> = MutableLiveData()

    // Keyed filter items
    val keyedSectionsLiveData: MutableLiveData<Pair<String, HashMap<String, List<SnippetItem>>>> = MutableLiveData()

    /**
     * A SingleLiveEvent is used here so that each message is delivered as a one-off event.
     */
    val messageEvent: SingleLiveEvent<String> = SingleLiveEvent()

    // Keyed filter items by position
    val itemsByPosition: MutableLiveData<HashMap<String, HashMap<Int, List<SnippetItem>>>> = MutableLiveData()

    // Keyed section headers with their index
    val filterSectionPairLiveData: MutableLiveData<HashMap<String, Pair<Int, List<HeaderItem>>>> = MutableLiveData()

    val objectsByKey: MutableLiveData<HashMap<String, Any>> = MutableLiveData()

    val itemsById: MutableLiveData<HashMap<String, FilterObject.FilterItem>> = MutableLiveData()

    val keyToId: MutableLiveData<HashMap<String, String>> = MutableLiveData()

    /**
     * LinkedHashSet keeps these id sets in insertion order and without duplicates.
     */
    val deselectedIds: MutableLiveData<LinkedHashSet<String>> = MutableLiveData()
    val selectedIds: MutableLiveData<LinkedHashSet<String>> = MutableLiveData()
    val appliedIds: MutableLiveData<LinkedHashSet<String>> = MutableLiveData()

    val sheetState: MutableLiveData<FilterViewState> = MutableLiveData()
    val previousState: MutableLiveData<PreviousState> = MutableLiveData()
    val showMoreInitModel: MutableLiveData<ShowMoreV2FiltersInitModel> = MutableLiveData()
    val filterRenderItems: MutableLiveData<List<SnippetItem>> = MutableLiveData()

    val optionsResult: MutableLiveData<UpdateTabItemChildDataProvider> = MutableLiveData()

    val filterItemLiveData: MutableLiveData<FilterBaseItem> = MutableLiveData()
    val intLiveDataOne: MutableLiveData<Int> = MutableLiveData()
    val intLiveDataTwo: MutableLiveData<Int> = MutableLiveData()
    val applyButtonText: MutableLiveData<String> = MutableLiveData()
    val searchQuery: MutableLiveData<String> = MutableLiveData()
    val clickResult: MutableLiveData<Any?> = MutableLiveData()

    init {
        // This overlay object is configured and given a click dispatcher, but it is not assigned
        // to overlayData or kept anywhere else.
        NitroOverlayData().apply {
            bottomOffset = 2
            spanCount = 3
            topOffset = 1
            // Overlay clicks are routed back to this ViewModel through the dispatcher, and 14 is
            // passed as its identifier.
            clickListener = CallbackDispatcher2(this@V2FiltersViewModel, 14)
        }
        // The init model is serialized to JSON and parsed back, so this ViewModel works on its own
        // parsed instance of the data rather than the object passed in. If serialization yields
        // null or a blank string, config stays null.
        val config =
            BaseGsonParser.toJson(model, CommonsHolder.communicator.sessionId)
                .takeIf { !it.isNullOrBlank() }
                ?.let {
                    BaseGsonParser.fromJson(
                        it,
                        V2FiltersBottomSheetInitModel::class.java,
                        CommonsHolder.communicator.sessionId,
                    )
                }
        // Everything after this line reads initModel.value, so it has to be set before the
        // section, selection and search steps run.
        initModel.value = config
        // Indexing runs first because the steps after it read the lookups it fills. A null
        // filterSections list reaches indexItems as null.
        indexItems(initModel.value?.filterSections)
        // Section snippets are built only after the items are indexed.
        buildSectionItems()
        // Selected keys are refreshed before the selected indexes are built from them.
        refreshSelectedKeys()
        buildSelectedIndexes()
        updateSearchFilters()
        // Calling apply at the end of construction publishes the starting selection as the applied
        // state before any user interaction.
        onApplyClicked()
    }

    override fun showTooltip(
        view: View?,
        container: ZTooltipDataContainer?,
    ) {
        interactionListener.showTooltip(view, container)
    }

    override fun startCountryCodeSelection(data: SelectCountryCodeActionData?) {
        interactionListener.startCountryCodeSelection(data)
    }

    override fun titleButtonClicked(data: TitleRvData?) {
        interactionListener.titleButtonClicked(data)
    }

    override fun toggleCarouselAutoScroll(data: ActionItemData?) {
        interactionListener.toggleCarouselAutoScroll(data)
    }

    override fun trackAudioDeleted(data: TrackingData?) {
        interactionListener.trackAudioDeleted(data)
    }

    override fun trackAudioSaved(
        data: TrackingData?,
        duration: Double?,
    ) {
        interactionListener.trackAudioSaved(data, duration)
    }

    override fun trackCrystalVideoSnippetType1(
        eventName: String,
        params: List<String?>?,
    ) {
        interactionListener.trackCrystalVideoSnippetType1(eventName, params)
    }

    override fun trackError(data: BaseVideoData) {
        interactionListener.trackError(data)
    }

    override fun trackPause(
        videoData: BaseVideoData,
        position: Long,
        duration: Long,
        isAutoPlay: Boolean,
        isMuted: Boolean,
    ) {
        interactionListener.trackPause(videoData, position, duration, isAutoPlay, isMuted)
    }

    override fun trackPlay(
        videoData: BaseVideoData,
        position: Long,
        duration: Long,
        isAutoPlay: Boolean,
        isMuted: Boolean,
    ) {
        interactionListener.trackPlay(videoData, position, duration, isAutoPlay, isMuted)
    }

    override fun trackSoundToggle(
        data: BaseVideoData,
        isMuted: Boolean,
        position: Long,
    ) {
        interactionListener.trackSoundToggle(data, isMuted, position)
    }

    override fun trackVideoLag(
        data: BaseVideoData,
        position: Long,
        resolution: String,
    ) {
        interactionListener.trackVideoLag(data, position, resolution)
    }

    override fun trackVideoShowcaseClicked(
        trackingDataList: List<TrackingData?>?,
        position: Long,
    ) {
        interactionListener.trackVideoShowcaseClicked(trackingDataList, position)
    }

    override fun triggerClickActionOnPermissionGrantedForV2Type72(
        data: ActionItemData?,
        permissionType: String?,
    ) {
        interactionListener.triggerClickActionOnPermissionGrantedForV2Type72(data, permissionType)
    }

    /**
     * The snippet state LiveData returned here is the same instance as optionsResult, so observers
     * of either one see the same updates.
     */
    override fun getSnippetStateLiveData(): MutableLiveData<UpdateTabItemChildDataProvider> =
        optionsResult

    override fun updateButtonState(isEnabled: Boolean) {
        interactionListener.updateButtonState(isEnabled)
    }

    override fun updateCarousalGalleryCurrentItemId(
        itemId: String?,
        isSelected: Boolean?,
    ) {
        interactionListener.updateCarousalGalleryCurrentItemId(itemId, isSelected)
    }

    override fun updateCurrentSwitcherPosition(
        position: Int,
        id: String?,
    ) {
        interactionListener.updateCurrentSwitcherPosition(position, id)
    }

    override fun v2ImageTextSnippetType44SnippetClick(type: V2ImageTextSnippetDataType44?) {
        interactionListener.v2ImageTextSnippetType44SnippetClick(type)
    }

    override fun v2ImageTextSnippetType53SnippetClick(type: V2ImageTextSnippetDataType53?) {
        interactionListener.v2ImageTextSnippetType53SnippetClick(type)
    }

    override fun v2ImageTextSnippetType56SnippetClick(type: V2ImageTextSnippetDataType56?) {
        interactionListener.v2ImageTextSnippetType56SnippetClick(type)
    }

    override fun v2ImageTextSnippetType58ButtonClick(data: ButtonData?) {
        interactionListener.v2ImageTextSnippetType58ButtonClick(data)
    }

    override fun v2ImageTextSnippetType58Click(type: V2ImageTextSnippetDataType58?) {
        interactionListener.v2ImageTextSnippetType58Click(type)
    }

    override fun v2ImageTextSnippetType62ButtonClick(type: V2ImageTextSnippetDataType62?) {
        interactionListener.v2ImageTextSnippetType62ButtonClick(type)
    }

    override fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data?) {
        interactionListener.v2ImageTextSnippetType68Clicked(data)
    }

    /**
     * The return value of the delegate is returned unchanged.
     */
    override fun videoPlaybackEnded(): Boolean = interactionListener.videoPlaybackEnded()

    /**
     * The show-more view is built as a single FilterSection. The header is marked as a section
     * header before it is published. A null model leads to a null header and a section with null
     * id, config and items, and that section is still rendered.
     */
    override fun setShowMoreSections(model: ShowMoreV2FiltersInitModel?) {
        // This flag is set on the header object before it is published, so observers of
        // headerLiveData see it already marked.
        model?.header?.isSectionHeader = true
        headerLiveData.value = model?.header
        val refId = model?.id
        val config = model?.config
        val sectionItems = model?.filterItemList
        val sectionData = SectionData(bgColor = model?.bgColor, items = sectionItems)
        val filterSection = FilterSection(refId, config, sectionData)
        // The render list is replaced with the snippets built for this one section.
        filterRenderItems.value = createSnippetsForSections(listOf(filterSection))
    }

    override fun handleSoundStateChanged(
        isSoundOn: Boolean,
        data: ResTopHeaderData?,
    ) {
        interactionListener.handleSoundStateChanged(isSoundOn, data)
    }

    override fun onBottomButtonClicked(type: V2ImageTextSnippetDataType10?) {
        interactionListener.onBottomButtonClicked(type)
    }

    /**
     * Subtitle cues are ignored and are not passed on to interactionListener.
     */
    override fun onCues(cues: MutableList<Cue>?) {
        // do nothing
    }

    override fun onItemClicked(item: ZMultiScrollViewRvDataItem?) {
        interactionListener.onItemClicked(item)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType2) {
        interactionListener.onLeftImageClicked(data)
    }

    override fun onMaxQuantityAdded(type: V2ImageTextSnippetDataType69?) {
        interactionListener.onMaxQuantityAdded(type)
    }

    override fun onMenuItemDescriptionExpanded(type: ImageTextSnippetDataType38?) {
        interactionListener.onMenuItemDescriptionExpanded(type)
    }

    override fun onMuteButtonClicked(
        data: V2ImageTextSnippetType68Data?,
        isMuted: Boolean,
    ) {
        interactionListener.onMuteButtonClicked(data, isMuted)
    }

    override fun onPlaybackStateChanged(
        bgImage: ImageView,
        view: PlayerView?,
        type: VideoSnippetDataType7?,
        player: ExoPlayer?,
        mediaSource: MediaSource,
        playbackState: Int,
    ) {
        interactionListener.onPlaybackStateChanged(
            bgImage,
            view,
            type,
            player,
            mediaSource,
            playbackState,
        )
    }

    /**
     * Position changes are ignored and are not passed on to interactionListener.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo?,
        newPosition: Player.PositionInfo?,
        reason: Int,
    ) {
        // do nothing
    }

    override fun onRightButtonClicked(data: CrystalSnippetDataType1) {
        interactionListener.onRightButtonClicked(data)
    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType12?) {
        interactionListener.onSnippetClicked(type)
    }

    override fun onZV3ImageTextSnippetType33Click(type: ZV3ImageTextSnippetDataType33?) {
        interactionListener.onZV3ImageTextSnippetType33Click(type)
    }

    override fun onZV3ImageTextSnippetType57Click(type: ZV3ImageTextSnippetDataType57?) {
        interactionListener.onZV3ImageTextSnippetType57Click(type)
    }

    override fun showTooltip(
        tooltipData: TooltipActionData,
        position: Int,
        view: View?,
    ) {
        interactionListener.showTooltip(tooltipData, position, view)
    }

    override fun onBottomButtonClicked(item: SectionHeaderVR.SectionHeaderItem?) {
        interactionListener.onBottomButtonClicked(item)
    }

    override fun onItemClicked(type: V3ImageTextSnippetDataType2?) {
        interactionListener.onItemClicked(type)
    }

    override fun onMuteButtonClicked(
        data: V3ImageTextSnippetData?,
        isMuted: Boolean,
    ) {
        interactionListener.onMuteButtonClicked(data, isMuted)
    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType15?) {
        interactionListener.onSnippetClicked(type)
    }

    override fun onBottomButtonClicked(
        position: Int?,
        id: String?,
        data: ActionItemData?,
    ) {
        interactionListener.onBottomButtonClicked(position, id, data)
    }

    override fun onMuteButtonClicked(
        data: ZV2ResCardVideoData11?,
        isMuted: Boolean,
    ) {
        interactionListener.onMuteButtonClicked(data, isMuted)
    }

    override fun onSnippetClicked(type: ImageTextSnippetDataType24?) {
        interactionListener.onSnippetClicked(type)
    }

    override fun onMuteButtonClicked(
        data: ZV2ResCardVideoData14?,
        isMuted: Boolean,
    ) {
        interactionListener.onMuteButtonClicked(data, isMuted)
    }

    override fun onMuteButtonClicked(
        data: ZV2ResCardVideoData15?,
        isMuted: Boolean,
    ) {
        interactionListener.onMuteButtonClicked(data, isMuted)
    }

    override fun onMuteButtonClicked(
        data: ZV2ResCardVideoData3?,
        isMuted: Boolean,
    ) {
        interactionListener.onMuteButtonClicked(data, isMuted)
    }

    override fun onMuteButtonClicked(isMuted: Boolean) {
        interactionListener.onMuteButtonClicked(isMuted)
    }

    /**
     * This factory supplies the constructor arguments when the ViewModel is created through
     * ViewModelProvider. It builds a V2FiltersViewModel whatever modelClass is requested.
     */
    class ViewModelFactory(
        val initModel: V2FiltersBottomSheetInitModel,
        val snippetInteractionProvider: SnippetInteractionListener,
        val filterUtils: FilterChangeListener?,
        val filterRepo: V2FiltersRepositoryImpl,
    ) : ViewModelProvider.Factory {
        /**
         * The unchecked cast is valid only when modelClass is V2FiltersViewModel or one of its
         * supertypes. For any other class, the mismatch surfaces as a ClassCastException where the
         * result is used.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            V2FiltersViewModel(
                initModel,
                snippetInteractionProvider,
                filterUtils,
                filterRepo,
            ) as T
    }

    companion object {
    }
}
