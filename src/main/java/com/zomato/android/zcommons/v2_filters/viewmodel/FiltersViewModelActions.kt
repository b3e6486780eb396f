package com.zomato.android.zcommons.v2_filters.viewmodel

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jakewharton.rxrelay2.PublishRelay
import com.zomato.android.zcommons.utils.UpdateTabItemChildDataProvider
import com.zomato.android.zcommons.v2_filters.data.ShowMoreV2FiltersInitModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseItem
import com.zomato.ui.atomiclib.data.filters.base.FilterGroupStatePayload
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetItemData
import com.zomato.ui.lib.utils.SnippetTypeAggregate

/**
 * What the filters sheet and its pages read from and tell the filters view model: the rendered
 * items, the option results and counts, the tab pages, and the page-level snippet callbacks.
 */
interface FiltersViewModelActions : SnippetTypeAggregate, TabSnippetInteraction {

    val tabSectionData: MutableLiveData<BaseTabSectionData>
    val tabDataLiveData: MutableLiveData<BaseTabSectionData?>
    val filterRenderItems: MutableLiveData<List<SnippetItem>>
    val optionsResult: MutableLiveData<UpdateTabItemChildDataProvider>
    val filterItemLiveData: MutableLiveData<FilterGroupStatePayload>
    val intLiveDataOne: MutableLiveData<Int>
    val intLiveDataTwo: MutableLiveData<Int>
    val applyButtonText: MutableLiveData<String>
    val searchQuery: MutableLiveData<String>
    val clickResultLiveData: MutableLiveData<Any?>

    fun applyPayload(data: SnippetItem, payload: Any): Boolean
    fun sendSectionCount(sectionId: String?)
    fun clearAllLiveData()
    fun onOptionsFetched(position: Int?, rvIdentifier: String?)
    fun onRefreshMediaRequested(actionItemData: ActionItemData?)
    fun onVideoDurationTracking(data: UiTrackingData?, videoPlayedDuration: Int, videoTotalDuration: Long?)
    fun onTooltipAnimationEnded(tooltipType: String)
    fun onTooltipClicked(tooltipType: String)
    fun getShouldScrollToSubmitRating(): Boolean?
    fun doesSubmitRatingRequestSucceed(succeed: Boolean?)
    fun onRentalsPickupDateClicked(data: ActionItemData?)
    fun onRentalsPickUpTimeClicked(data: ActionItemData?)
    fun onRentalsDropDateClicked(data: ActionItemData?)
    fun onRentalsDropTimeClicked(data: ActionItemData?)
    fun onRentalsRedirectEditDateTimeSheet(data: ActionItemData?)
    fun onResetFiltersClicked()
    fun doesPage3DsBugFixEnabled(): Boolean?
    fun doesPage3DsBugFixEnabled(flag: Boolean): Boolean?
    fun setHasZV3ImageTextSnippetType43ShownBottomCheckboxAnimation(hasShown: Boolean)
    fun getShouldScrollToTakeNextOrder(): Boolean?
    fun doesTakeNextOrderRequestSucceed(succeed: Boolean?)
    fun bookmarkUpdated(snippet: Any?, position: Int)
    fun onTabSelected(tabId: String?)
    fun removeZStepperSnippetType1SectionId(id: String?)
    fun addZStepperSnippetType1SectionId(id: String?)
    fun pauseP3DSWidgetDisplayAfter(delayMillis: Long)
    fun updateMaxActionsAllowed(maxActionsAllowed: Int)
    fun startHandlerButtonOnClick(handlerButtonDelayMillis: Int)
    fun updateHandlerButtonActionDelayed(delayed: Boolean)
    fun onImageTextSnippetTypeV2Type2ActionData(actionData: ActionItemData)
    fun crystalSnippetType11Clicked(actionItemData: ActionItemData?)
    fun onPayListener(actionItemData: ActionItemData?, pos: Int)
    fun onPreviewClicked(actionItemData: ActionItemData?)
    fun onResetClicked(actionItemData: ActionItemData?)
    fun onWalletClicked(actionItemData: ActionItemData?)
    fun getShouldScrollToPaymentSection(): Boolean?
    fun doesPaymentSectionRequestSucceed(succeed: Boolean?)
    fun onSnippetImageClicked(text: String?, clickAction: ActionItemData?, image: View?)
    fun getItem(position: Int): Fragment?
    fun getFragmentPageTitle(position: Int): String
    fun getCount(): Int
    /**
     * A tapped filters item after the page's own handling; nothing more is done by default.
     */
    fun notifySnippetClicked(data: FilterBaseItem?) {}

    /**
     * Handles a tapped filters item and returns what is still to be passed on: the item itself by
     * default.
     */
    fun onSnippetClicked(data: FilterBaseItem?): FilterBaseItem? = data
    fun handleParamAndMakeRV(data: UniversalRvData?, buttonData: ButtonData?)
    fun onSubmitRatingClicked(submitData: SubmitData?)
    fun scrollToSubmitRating(position: Off)
    fun scrollToTakeNextOrder(position: Off)
    fun scrollToPaymentSection(position: Off)
    fun onWheelerSectionPlaceClicked(
        data: ActionItemData?,
        imageTextType25SnippetDataItem: ImageTextType25SnippetData.ImageTextType25SnippetDataItem?
    )
    fun onImageVideoSnippetType19ImageTap(data: ImageVideoSnippetType19Data?)
    fun onItemSelected(section: Section, item: Item)
    fun onSectionExpanded(section: Section?)
    fun onSectionCollapsed(section: Section?)
    fun onThreeDotClicked(section: Section?)
    fun saveTipSnippetUpdated(data: TemporaryBannersData?)
    fun pureVegFleetSnippetUpdated(data: TemporaryBannersData?)
    fun onVideoSnippetType1ImageClicked(videoSnippetType1Data: VideoSnippet1Data)
    fun onPureVegVeg(data: PureVegModeToggleData?)
    fun onPureVegNonVeg(data: PureVegModeToggleData?)
    fun getSnippetStateLiveData(): MutableLiveData<UpdateTabItemChildDataProvider>
    fun setShowMoreSections(model: ShowMoreV2FiltersInitModel?)
    fun fetchSubjectRelay(): PublishRelay<FetchDataAPI>?

    // What the show-more page observes: its rows, tab updates, the tab picked and the tab section.
    val rvItemsLiveData: LiveData<List<SnippetItem>>?
        get() = filterRenderItems
    val updateTabItemLiveData: LiveData<UpdateTabItemChildDataProvider>?
        get() = optionsResult
    val selectTabLiveData: LiveData<BaseTabSectionData?>?
        get() = tabDataLiveData
    val tabSectionLiveData: LiveData<BaseTabSectionData>?
        get() = tabSectionData

    /**
     * Posts when the show-more rows must all be redrawn; none by default.
     */
    val refreshLiveData: LiveData<Any>?
        get() = null

    /**
     * Fills the show-more page from its model.
     */
    fun initShowMore(model: ShowMoreV2FiltersInitModel?) {
        setShowMoreSections(model)
    }

    fun onShowMoreDestroyed() {}

    fun selectTab(tabItem: TabSnippetItemData?) {}

    fun handleTabSection(type: String?, tabItem: TabSnippetItemData?) {}
}
