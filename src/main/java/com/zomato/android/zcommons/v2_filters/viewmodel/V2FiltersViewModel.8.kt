package com.zomato.android.zcommons.v2_filters.viewmodel

import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseItem
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type83.V2TextSnippetDataType83
import com.zomato.ui.lib.organisms.snippets.imagetext.v2Type84.V2TitleSubtitleSnippetDataType84
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type13.V2ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type28.V2ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type71.V2ImageTextSnippetDataType71
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type76.V2ImageTextSnippetType76Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type82.V2ImageTextSnippetDataType82
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type15.V3ImageTextSnippetType15Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type16.V3ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type21.V3ImageTextSnippetDataType21
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType24
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type32.ZV3ImageTextSnippetDataType32
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.SwitchItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3Type34BottomContainerItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.V3ImageTextSnippetDataType35
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type41.V3ImageTextSnippetDataType41
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type45.ZV3ImageTextSnippetDataType45
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type49.V3ImageTextSnippetDataType49
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.android.zcommons.v2_filters.viewmodel.FiltersViewModelActions

class V2FiltersViewModel(
    @VisibleForTesting
    val colorData: ColorData,
    @VisibleForTesting
    val fragment: BaseV2FilterFragment?,
    val interactionListener: SnippetInteractionListener
) : ViewModel(), FiltersViewModelActions, SnippetInteractionListener, TabSnippetInteraction {

    @VisibleForTesting
    var searchTB: SearchTextBox<V2FilterSearchBoxItemData>? = null

    @VisibleForTesting
    var totalItemCount: Int = 0

    @VisibleForTesting
    val filterItemDataList = MutableLiveData<List<FilterBaseItem>?>()

    @VisibleForTesting
    val filterButtonDataList = MutableLiveData<List<FilterButton?>?>()

    @VisibleForTesting
    val selectedFilterCount = MutableLiveData<String>()

    @VisibleForTesting
    val selectedTab = MutableLiveData<String>()

    @VisibleForTesting
    val currentRVList = MutableLiveData<ArrayList<UniversalRvData>?>()

    @VisibleForTesting
    val filterDataList = ArrayList<FilterBaseItem>()

    @VisibleForTesting
    var currentTabID: String? = null

    @VisibleForTesting
    var isSearchEnabled: Boolean = false

    val imageMap: HashMap<String, IconData?> = HashMap()
    val tabMap: HashMap<String, FilterBaseItem?> = HashMap()

    // Marks currentTabID as the selected tab only if the tab action succeeds.
    @VisibleForTesting
    fun handleSingleTabChange(actionItemData: ActionItemData?) {
        if (actionItemData == null || actionItemData.clientData == null) return
        if (tabPerformAction(currentTabID, actionItemData) == true) {
            selectedTab.value = currentTabID
        }
    }

    @VisibleForTesting
    fun handleMultipleTabChange(tabSnippetType01Data: TabSnippetType01Data?) {
        // A tab change without tabData is ignored. selectedTab only moves after the handler
        // reports success.
        if (tabSnippetType01Data == null || tabSnippetType01Data.tabData == null) return
        if (tabPerformAction(currentTabID, tabSnippetType01Data.tabData) == true) {
            selectedTab.value = currentTabID
        }
    }

    @VisibleForTesting
    fun tabPerformAction(filterPageIdentifier: String?, actionItemData: ActionItemData?): Boolean? {
        val requestParamsData = FilterRequestParamsData(
            filterID = filterPageIdentifier,
            itemToApply = actionItemData,
            isFirstTabRequest = true,
            downGradeV3ToV2 = true
        )
        val filterResult = fragment?.filterHandler?.performAction(requestParamsData)
        return if (filterResult?.data != null) {
            filterResult.data as? Boolean
        } else null
    }

    // Binding Data
    @VisibleForTesting
    fun updateUI(res: List<FilterBaseItem?>?, prevData: List<FilterBaseItem?>?) {
        // With no previous data, this is a full rebind. The list is replaced, the buttons are
        // rebuilt, and the filter count is refreshed. The incremental path below never rebuilds
        // the buttons.
        if (prevData.isNullOrEmpty()) {
            filterDataList.clear()
            filterDataList.addAll(BaseV2FilterFragment.convertFilterListToBaseItems(res))
            filterItemDataList.value = filterDataList
            createButtonDataList(res)
            return
        }

        // An empty or null response leaves the current list and the LiveData untouched when
        // previous data exists.
        if (res.isNullOrEmpty()) return
        var index = -1
        var snippetTabIndex = 0
        var i = 0
        // The scan stops at the first SnippetTabData because the loop condition checks index ==
        // -1. Any later tab entries are ignored.
        while (i < res.size && index == -1) {
            if (res[i] is SnippetTabData) {
                index = i
                snippetTabIndex = index
            }
            i++
        }
        // Only the items before the first SnippetTabData are bound. For example, res = [A, B, Tab,
        // C] gives index 2, so A and B are converted and Tab and C are not.
        val dataToUpdate = BaseV2FilterFragment.convertFilterListToBaseItems(if (snippetTabIndex != -1) res.subList(0, snippetTabIndex) else res)
        if (dataToUpdate.isNotEmpty()) {
            val prevTab = BaseV2FilterFragment.typeOfTabRemainingPage(dataToUpdate[0])
            val newTab = BaseV2FilterFragment.typeOfTabRemainingPage(dataToUpdate[0])
            val updateList = (prevTab?.isNotEmpty() == true && prevTab?.equals(newTab, true) == true)
            if (!updateList) {
                filterDataList.clear()
            }
        } else {
            filterDataList.clear()
        }

        filterDataList.addAll(dataToUpdate)
        // The accumulated filterDataList is published only if one of its entries has a tabsSnippet
        // whose tabID equals the selected tab. Otherwise only the freshly converted slice is
        // shown, and the accumulated list is still kept for later calls.
        val isTabApplied = (filterDataList.find { with(it?.tabsSnippet) { this != null && tabID == selectedTab.value } } != null)
        filterItemDataList.value = if (isTabApplied) filterDataList else dataToUpdate
    }

    @VisibleForTesting
    fun createButtonDataList(list: List<FilterBaseItem?>?) {
        if (list.isNullOrEmpty()) {
            filterButtonDataList.value = null
            updateFilterCount()
            return
        }

        // Both flags are judged against the first item, which can veto them. Clear-all is dark
        // only if the first item does not disable reset and at least one item enables it.
        val isResetEnabled = list.isResetEnabled(list[0])
        val isEnabled = list.isEnabled(list[0])
        val updatedList = arrayListOf<FilterButton?>()
        // The button order is fixed: clear-all first with clickType 0, then apply with clickType
        // 1. The apply button is always dark.
        updatedList.add(FilterButton(textData = TextData(text = fragment?.getFilterButtonTitle(ZFilterUtils.CLEAR_ALL)), clickType = 0, enabled = isEnabled, dark = isResetEnabled))
        updatedList.add(FilterButton(textData = TextData(text = fragment?.getFilterButtonTitle(ZFilterUtils.APPLY)), clickType = 1, dark = true, enabled = isEnabled))
        filterButtonDataList.value = updatedList
        // The search icon and the count are refreshed only after the new buttons are posted.
        checkSearchLeftIcon()
        updateFilterCount()
    }

    // Search

    @VisibleForTesting
    fun updateFilterCount() {
        // The count label is derived from totalItemCount, so that value must be updated before
        // this is called.
        selectedFilterCount.value = fragment?.getFilterButtonTitle(ZFilterUtils.APPLY, totalItemCount)
    }

    @VisibleForTesting
    fun checkSearchLeftIcon() {
        // No icon change happens when the selected tab is not in tabMap. The icon itself is looked
        // up by the tab's filterPageIdentifier.
        val tab = tabMap[selectedTab.value] ?: return
        searchTB?.updateLeftIcon(imageMap[tab.filterPageIdentifier])
    }

    @VisibleForTesting
    fun initSearchUtils(searchTextBox: SearchTextBox<V2FilterSearchBoxItemData>) {
        // The old search box is detached before it is replaced. This stops two text observers from
        // both sending search requests.
        if (searchTB != null) {
            searchTB?.removeObserver()
            searchTB?.cleanup()
        }
        // The new box is reset before it starts observing, in case it was used before.
        searchTB = searchTextBox.apply {
            removeObserver()
            cleanup()
            enableUpdates()
            searchTextChangeObserver.observe(viewLifecycleOwner, {
                // Each text change sends an ADD action marked fromSearchMethod. Its clientData
                // tells the client to ignore the response.
                perform(FilterRequestParamsData(itemToApply = ActionItemData(actionType = FilterActionTypes.ADD, payload = SearchSnippetData(text = it?.searchText?.getData()), clientData = ClientTextData(clientShouldIgnoreResponse = true)), fromSearchMethod = true))
            })
        }
        searchTB?.updateUI()
    }

    @VisibleForTesting
    fun checkAndShowSearch(pageType: FilterPageType?) {
        // The flag is recomputed on every call. Leaving a searchable page turns search off for
        // later perform calls.
        isSearchEnabled = (pageType == FilterPageType.FILTER_SUB_PAGE_SEARCHABLE)
        if (isSearchEnabled) {
            initSearchUtils(V2FiltersProvider.getSearchSnippet())
        }
    }

    // Momento

    @VisibleForTesting
    fun getCurrentStateAndSetMomentoData(
        momentoHandleData: MomentoData,
        isBackPress: Boolean = false
    ) {
        // Regressive items are cloned only on back press. Otherwise null is stored.
        val regressiveItems =  if (isBackPress) {
            fragment?.filterPerformer?.getCloneCurrentData()
        } else {
            null
        }
        setMomentoData(
            ParcelableParcel(
                Pair(
                    ParcelableParcel.currentAndRegressiveItems,
                    CurrentAndRegressiveItems(
                        currentItems = ArrayList<FilterBaseItem?>().apply { add(getSnippetTabData()) },
                        stackCount = fragment?.getStackCount(),
                        regressiveItems = regressiveItems
                    )
                ),
                Pair(ParcelableParcel.momentoHandleDataObjClazzName, momentoHandleData)
            )
        )
    }

    @VisibleForTesting
    fun getSnippetTabData(): SnippetTabData? {
        // If the button list is null, the tabs are null too.
        return SnippetTabData(
            tabs = filterButtonDataList.value as? List<FilterButton>
        )
    }

    @VisibleForTesting
    fun setMomentoData(item: ParcelableParcel) {
        Utils.setMomentoEntry(item, fragment?.pageId)
    }

    @VisibleForTesting
    fun List<FilterBaseItem?>?.getTabList(): Pair<List<ColorTabData?>?, String?>? {
        // Returns null for an empty list or one that starts with a SnippetTabData. Otherwise it
        // maps every item to its tabSnippet, keeping nulls so positions match the input. The ID
        // returned is from the first selected tab that has a filterPageIdentifier.
        if (isNullOrEmpty() || this[0] is SnippetTabData) return null
        val selectedIndex = indexOfFirst { it?.tabSnippet?.isTabSelected == true && it?.filterPageIdentifier != null }
        return Pair(map { it?.tabSnippet }, if (selectedIndex != -1) this[selectedIndex]?.filterPageIdentifier else null)
    }

    @VisibleForTesting
    fun List<FilterBaseItem?>.isResetEnabled(item: FilterBaseItem?): Boolean {
        return (item?.isResetEnabled != false && find { it?.isResetEnabled == true } != null)
    }

    @VisibleForTesting
    fun List<FilterBaseItem?>.isEnabled(item: FilterBaseItem?): Boolean {
        // A first item with isEnabled == false disables everything. Otherwise at least one item
        // must be explicitly enabled. For example, [null-flag, true] gives true, and [null-flag,
        // null-flag] gives false.
        var res = (item?.isEnabled != false)
        if (!res) return res
        res = (find { it?.isEnabled == true } != null)
        return res
    }

    // Interaction listener
    @VisibleForTesting
    override fun notifySnippetClicked(data: FilterBaseItem?) {
        // Tab data clicks open the tab marked active. Other data goes through onSnippetClicked,
        // and only what it returns is passed on.
        if (data is SnippetTabData) {
            handleSelectedTabUpdate(data.tabs?.toList(), null)
        } else {
            super.notifySnippetClicked(onSnippetClicked(data))
        }
    }

    override fun notifySnippetClicked(actionItemData: ActionItemData?) {
        // While items are counted, an action click is treated as a tab switch on the current
        // buttons. Otherwise it goes to the default handling.
        if (totalItemCount > 0) {
            handleSelectedTabUpdate(filterButtonDataList.value as? List<FilterButton>, actionItemData)
        } else {
            super.notifySnippetClicked(actionItemData)
        }
    }

    @VisibleForTesting
    override fun onSnippetClicked(data: FilterBaseItem?): FilterBaseItem? {
        if (data == null) return null
        // A click action is performed locally. A tabs snippet re-sends the current tab data
        // instead. In both cases null is returned, so nothing further is forwarded.
        if (data.clickAction != null) {
            perform(FilterRequestParamsData(itemToApply = data.clickAction))
            return null
        } else if (data.tabsSnippet != null) {
            super.notifySnippetClicked(getSnippetTabData())
            return null
        }
        return data
    }

    @VisibleForTesting
    fun handleSelectedTabUpdate(tabs: List<FilterButton>? = null, actionItemData: ActionItemData? = null) {
        openNewStackSelectedTab(tabs, actionItemData)
    }

    @VisibleForTesting
    fun openNewStackSelectedTab(tabs: List<FilterButton>? = null, actionItemData: ActionItemData? = null) {
        val action: FilterButton?
        if (actionItemData == null && !tabs.isNullOrEmpty()) {
            action = tabs.find { it.isActive == true }
        } else {
            action = (tabs?.find { (it.clickAction == actionItemData) } ?: ZTabData.wrapActionDataToTab(actionItemData, BaseV2FilterFragment.getPageTypeFromAction(actionItemData)))
            tabs?.find { it.isActive == true }?.isActive = false
            action.isActive = true
        }
        // A tab whose click action has no clientData stops here, so currentTabID is left
        // unchanged.
        if (action?.clickAction?.clientData == null) {
            return
        }

        // currentTabID is set before the action runs, because handleSingleTabChange and
        // handleMultipleTabChange later copy it into selectedTab.
        currentTabID = action.filterPageIdentifier
        tabPerformAction(action.filterPageIdentifier, action.clickAction)
    }

    override fun onV2ImageTextSnippetType70Clicked(data: ImageTextSnippetType70Data?) {
        // These callbacks pass straight through to the injected listener with no local handling.
        interactionListener.onV2ImageTextSnippetType70Clicked(data)
    }

    override fun onV2ImageTextSnippetType76ButtonClicked(data: V2ImageTextSnippetType76Data?) {
        interactionListener.onV2ImageTextSnippetType76ButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType76Clicked(data: V2ImageTextSnippetType76Data?) {
        interactionListener.onV2ImageTextSnippetType76Clicked(data)
    }

    override fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {
        interactionListener.onV2ImageTextSnippetType79Clicked(data)
    }

    override fun onV2ImageTextSnippetType79IncrementFail(data: V2ImageTextSnippetType79Data?) {
        interactionListener.onV2ImageTextSnippetType79IncrementFail(data)
    }

    override fun onV2ImageTextSnippetType79LeftButtonClicked(data: V2ImageTextSnippetType79Data?) {
        interactionListener.onV2ImageTextSnippetType79LeftButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightButtonClicked(data: V2ImageTextSnippetType79Data?) {
        interactionListener.onV2ImageTextSnippetType79RightButtonClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightIconClicked(data: V2ImageTextSnippetType79Data?) {
        interactionListener.onV2ImageTextSnippetType79RightIconClicked(data)
    }

    override fun onV2ImageTextSnippetType79RightImageClicked(data: V2ImageTextSnippetType79Data?) {
        interactionListener.onV2ImageTextSnippetType79RightImageClicked(data)
    }

    override fun onV2ImageTextSnippetType79StepperDecrement(data: V2ImageTextSnippetType79Data?) {
        interactionListener.onV2ImageTextSnippetType79StepperDecrement(data)
    }

    override fun onV2ImageTextSnippetType79StepperIncrement(data: V2ImageTextSnippetType79Data?) {
        interactionListener.onV2ImageTextSnippetType79StepperIncrement(data)
    }

    override fun onV2ImageTextSnippetType79TimerEnd() {
        interactionListener.onV2ImageTextSnippetType79TimerEnd()
    }

    override fun onV2ImageTextSnippetType79TimerTick(timeLeft: String?, currentTime: Long, totalTime: String?) {
        interactionListener.onV2ImageTextSnippetType79TimerTick(timeLeft, currentTime, totalTime)
    }

    override fun onV2ImageTextSnippetType82ButtonClick(data: V2ImageTextSnippetDataType82?) {
        interactionListener.onV2ImageTextSnippetType82ButtonClick(data)
    }

    override fun onV2ImageTextSnippetType82Click(data: V2ImageTextSnippetDataType82?) {
        interactionListener.onV2ImageTextSnippetType82Click(data)
    }

    override fun onV2ImageTextType10RightAction2Click(data: V2ImageTextSnippetDataType10?) {
        interactionListener.onV2ImageTextType10RightAction2Click(data)
    }

    override fun onV2Res10TopRightCircularIconClicked(id: String?, anchorView: View, iconData: IconData?) {
        interactionListener.onV2Res10TopRightCircularIconClicked(id, anchorView, iconData)
    }

    override fun onV2Res15TopLeftImageClicked(actionItemData: ActionItemData?) {
        interactionListener.onV2Res15TopLeftImageClicked(actionItemData)
    }

    override fun onV2Res17TopRightCircularIconClicked(id: String?, view: View?, iconData: IconData?) {
        interactionListener.onV2Res17TopRightCircularIconClicked(id, view, iconData)
    }

    override fun onV2ResCardType8Clicked(actionItemData: ActionItemData?) {
        interactionListener.onV2ResCardType8Clicked(actionItemData)
    }

    override fun onV2ResCardType8StoryOpenClicked(actionItemData: ActionItemData?) {
        interactionListener.onV2ResCardType8StoryOpenClicked(actionItemData)
    }

    override fun onV2ResCardType8TimerComplete(actionItemData: ActionItemData?) {
        interactionListener.onV2ResCardType8TimerComplete(actionItemData)
    }

    override fun onV2ResCardType8TimerTagClicked(actionItemData: ActionItemData?) {
        interactionListener.onV2ResCardType8TimerTagClicked(actionItemData)
    }

    override fun onV2ResCartType8BottomTagClicked(actionItemData: ActionItemData?) {
        interactionListener.onV2ResCartType8BottomTagClicked(actionItemData)
    }

    override fun onV2TextSnippetType83Interaction(data: V2TextSnippetDataType83?) {
        interactionListener.onV2TextSnippetType83Interaction(data)
    }

    override fun onV2TitleSubtitleSnippetType84Interacted(data: V2TitleSubtitleSnippetDataType84?) {
        interactionListener.onV2TitleSubtitleSnippetType84Interacted(data)
    }

    override fun onV2Type13ItemClicked(data: V2ImageTextSnippetDataType13?) {
        interactionListener.onV2Type13ItemClicked(data)
    }

    override fun onV2Type13RightButtonClicked(buttonData: ButtonData?, id: String?) {
        interactionListener.onV2Type13RightButtonClicked(buttonData, id)
    }

    override fun onV2Type28ItemClicked(data: V2ImageTextSnippetDataType28?) {
        interactionListener.onV2Type28ItemClicked(data)
    }

    override fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?) {
        interactionListener.onV2Type29ItemClicked(data)
    }

    override fun onV2Type68BottomRightIconClicked(iconData: IconData?) {
        interactionListener.onV2Type68BottomRightIconClicked(iconData)
    }

    override fun onV2Type68VideoStateChange(isPlaying: Boolean) {
        interactionListener.onV2Type68VideoStateChange(isPlaying)
    }

    override fun onV2Type71ButtonClick(actionItemData: ActionItemData?) {
        interactionListener.onV2Type71ButtonClick(actionItemData)
    }

    override fun onV2Type71SnippetClick(data: V2ImageTextSnippetDataType71?) {
        interactionListener.onV2Type71SnippetClick(data)
    }

    override fun onV2Type72BottomButtonClicked(data: V2ImageTextSnippetDataType72?) {
        interactionListener.onV2Type72BottomButtonClicked(data)
    }

    override fun onV2Type72CheckBoxOrSnippetClicked(data: V2ImageTextSnippetDataType72?) {
        interactionListener.onV2Type72CheckBoxOrSnippetClicked(data)
    }

    override fun onV2Type72RightIconClicked(actionItemData: ActionItemData?) {
        interactionListener.onV2Type72RightIconClicked(actionItemData)
    }

    override fun onV3ImageTextSnippetType12Subtitle4Expanded(data: ZV3ImageTextSnippetDataType12?) {
        interactionListener.onV3ImageTextSnippetType12Subtitle4Expanded(data)
    }

    override fun onV3ImageTextSnippetType15Click(data: V3ImageTextSnippetType15Data?) {
        interactionListener.onV3ImageTextSnippetType15Click(data)
    }

    override fun onV3ImageTextSnippetType16ButtonClick(data: V3ImageTextSnippetDataType16?) {
        interactionListener.onV3ImageTextSnippetType16ButtonClick(data)
    }

    override fun onV3ImageTextSnippetType21Clicked(data: V3ImageTextSnippetDataType21?, state: Boolean) {
        interactionListener.onV3ImageTextSnippetType21Clicked(data, state)
    }

    override fun onV3ImageTextSnippetType21Decremented(data: V3ImageTextSnippetDataType21?) {
        interactionListener.onV3ImageTextSnippetType21Decremented(data)
    }

    override fun onV3ImageTextSnippetType21IncrementFailed(data: V3ImageTextSnippetDataType21?) {
        interactionListener.onV3ImageTextSnippetType21IncrementFailed(data)
    }

    override fun onV3ImageTextSnippetType22ButtonClick(buttonData: ButtonData?) {
        interactionListener.onV3ImageTextSnippetType22ButtonClick(buttonData)
    }

    override fun onV3ImageTextSnippetType22Click(data: V3ImageTextSnippetDataType22?) {
        interactionListener.onV3ImageTextSnippetType22Click(data)
    }

    override fun onV3ImageTextSnippetType22RightIconClick(actionItemData: ActionItemData?) {
        interactionListener.onV3ImageTextSnippetType22RightIconClick(actionItemData)
    }

    override fun onV3ImageTextSnippetType22StepperDecrease(data: V3ImageTextSnippetDataType22?) {
        interactionListener.onV3ImageTextSnippetType22StepperDecrease(data)
    }

    override fun onV3ImageTextSnippetType22StepperIncrease(data: V3ImageTextSnippetDataType22?) {
        interactionListener.onV3ImageTextSnippetType22StepperIncrease(data)
    }

    override fun onV3ImageTextSnippetType22StepperIncrementFail(data: V3ImageTextSnippetDataType22?) {
        interactionListener.onV3ImageTextSnippetType22StepperIncrementFail(data)
    }

    override fun onV3ImageTextSnippetType24BottomButtonClick(actionItemData: ActionItemData?) {
        interactionListener.onV3ImageTextSnippetType24BottomButtonClick(actionItemData)
    }

    override fun onV3ImageTextSnippetType24Click(data: V3ImageTextSnippetDataType24?) {
        interactionListener.onV3ImageTextSnippetType24Click(data)
    }

    override fun onV3ImageTextSnippetType24LeftButtonClick(data: V3ImageTextSnippetDataType24?) {
        interactionListener.onV3ImageTextSnippetType24LeftButtonClick(data)
    }

    override fun onV3ImageTextSnippetType24RightButtonClick(data: V3ImageTextSnippetDataType24?) {
        interactionListener.onV3ImageTextSnippetType24RightButtonClick(data)
    }

    override fun onV3ImageTextSnippetType28Click(actionItemData: ActionItemData?) {
        interactionListener.onV3ImageTextSnippetType28Click(actionItemData)
    }

    override fun onV3ImageTextSnippetType29BottomButtonClicked(buttonData: ButtonData?) {
        interactionListener.onV3ImageTextSnippetType29BottomButtonClicked(buttonData)
    }

    override fun onV3ImageTextSnippetType29IconClicked(iconData: IconData?) {
        interactionListener.onV3ImageTextSnippetType29IconClicked(iconData)
    }

    override fun onV3ImageTextSnippetType30Clicked(data: V3ImageTextSnippetDataType30?, state: Boolean) {
        // The original state is not forwarded; true is always passed.
        interactionListener.onV3ImageTextSnippetType30Clicked(data, true)
    }

    override fun onV3ImageTextSnippetType30Decremented(data: V3ImageTextSnippetDataType30?) {
        interactionListener.onV3ImageTextSnippetType30Decremented(data)
    }

    override fun onV3ImageTextSnippetType30IncrementFailed(data: V3ImageTextSnippetDataType30?) {
        interactionListener.onV3ImageTextSnippetType30IncrementFailed(data)
    }

    override fun onV3ImageTextSnippetType30LeftButtonClicked(data: V3ImageTextSnippetDataType30?) {
        interactionListener.onV3ImageTextSnippetType30LeftButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType30RightButtonClicked(data: V3ImageTextSnippetDataType30?) {
        interactionListener.onV3ImageTextSnippetType30RightButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType30StepperClicked(data: V3ImageTextSnippetDataType30?, state: Boolean) {
        // As above, true is always passed instead of state.
        interactionListener.onV3ImageTextSnippetType30StepperClicked(data, true)
    }

    override fun onV3ImageTextSnippetType31Clicked(actionItemData: ActionItemData?) {
        interactionListener.onV3ImageTextSnippetType31Clicked(actionItemData)
    }

    override fun onV3ImageTextSnippetType32ButtonClick(actionItemData: ActionItemData?, data: ZV3ImageTextSnippetDataType32?) {
        interactionListener.onV3ImageTextSnippetType32ButtonClick(actionItemData, data)
    }

    override fun onV3ImageTextSnippetType32Click(actionItemData: ActionItemData?, data: ZV3ImageTextSnippetDataType32?) {
        interactionListener.onV3ImageTextSnippetType32Click(actionItemData, data)
    }

    override fun onV3ImageTextSnippetType32StepperDecrease(data: ZV3ImageTextSnippetDataType32?) {
        interactionListener.onV3ImageTextSnippetType32StepperDecrease(data)
    }

    override fun onV3ImageTextSnippetType32StepperIncrease(data: ZV3ImageTextSnippetDataType32?) {
        interactionListener.onV3ImageTextSnippetType32StepperIncrease(data)
    }

    override fun onV3ImageTextSnippetType32StepperIncrementFail(data: ZV3ImageTextSnippetDataType32?) {
        interactionListener.onV3ImageTextSnippetType32StepperIncrementFail(data)
    }

    override fun onV3ImageTextSnippetType34BottomButtonClicked(data: V3ImageTextSnippetType34Data?) {
        interactionListener.onV3ImageTextSnippetType34BottomButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType34BottomContainerItemClicked(data: V3Type34BottomContainerItemData?, id: String?) {
        interactionListener.onV3ImageTextSnippetType34BottomContainerItemClicked(data, id)
    }

    override fun onV3ImageTextSnippetType34BottomContainerRightIconClicked(data: V3Type34BottomContainerItemData?, id: String?) {
        interactionListener.onV3ImageTextSnippetType34BottomContainerRightIconClicked(data, id)
    }

    override fun onV3ImageTextSnippetType34CheckboxChecked(isChecked: Boolean, data: V3ImageTextSnippetType34Data?) {
        interactionListener.onV3ImageTextSnippetType34CheckboxChecked(isChecked, data)
    }

    override fun onV3ImageTextSnippetType34Clicked(data: V3ImageTextSnippetType34Data?) {
        interactionListener.onV3ImageTextSnippetType34Clicked(data)
    }

    override fun onV3ImageTextSnippetType34RightButton2Clicked(data: V3ImageTextSnippetType34Data?) {
        interactionListener.onV3ImageTextSnippetType34RightButton2Clicked(data)
    }

    override fun onV3ImageTextSnippetType34RightButtonClicked(data: V3ImageTextSnippetType34Data?) {
        interactionListener.onV3ImageTextSnippetType34RightButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType34RightIconClicked(data: V3ImageTextSnippetType34Data?) {
        interactionListener.onV3ImageTextSnippetType34RightIconClicked(data)
    }

    override fun onV3ImageTextSnippetType34SwitchItemClicked(data: SwitchItemData?, id: String?) {
        interactionListener.onV3ImageTextSnippetType34SwitchItemClicked(data, id)
    }

    override fun onV3ImageTextSnippetType34TooltipButtonClicked(data: V3ImageTextSnippetType34Data?) {
        interactionListener.onV3ImageTextSnippetType34TooltipButtonClicked(data)
    }

    override fun onV3ImageTextSnippetType35ButtonClicked(actionItemData: ActionItemData?) {
        interactionListener.onV3ImageTextSnippetType35ButtonClicked(actionItemData)
    }

    override fun onV3ImageTextSnippetType35Clicked(data: V3ImageTextSnippetDataType35?) {
        interactionListener.onV3ImageTextSnippetType35Clicked(data)
    }

    override fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38?) {
        interactionListener.onV3ImageTextSnippetType38Clicked(data)
    }

    override fun onV3ImageTextSnippetType40Click(actionItemData: ActionItemData?) {
        interactionListener.onV3ImageTextSnippetType40Click(actionItemData)
    }

    override fun onV3ImageTextSnippetType41Click(data: V3ImageTextSnippetDataType41?) {
        interactionListener.onV3ImageTextSnippetType41Click(data)
    }

    override fun onV3ImageTextSnippetType44Click(actionItemData: ActionItemData?) {
        interactionListener.onV3ImageTextSnippetType44Click(actionItemData)
    }

    override fun onV3ImageTextSnippetType45Subtitle3Expanded(data: ZV3ImageTextSnippetDataType45?) {
        interactionListener.onV3ImageTextSnippetType45Subtitle3Expanded(data)
    }

    override fun onV3ImageTextSnippetType48BottomButtonClick(actionItemData: ActionItemData?) {
        interactionListener.onV3ImageTextSnippetType48BottomButtonClick(actionItemData)
    }

    override fun onV3ImageTextSnippetType48Click(actionItemData: ActionItemData?) {
        interactionListener.onV3ImageTextSnippetType48Click(actionItemData)
    }

    override fun onV3ImageTextSnippetType49Clicked(data: V3ImageTextSnippetDataType49?, state: Boolean) {
        interactionListener.onV3ImageTextSnippetType49Clicked(data, state)
    }

    override fun onV3ImageTextSnippetType49Decremented(data: V3ImageTextSnippetDataType49?) {
        interactionListener.onV3ImageTextSnippetType49Decremented(data)
    }

    override fun onV3ImageTextSnippetType49IncrementFailed(data: V3ImageTextSnippetDataType49?) {
        interactionListener.onV3ImageTextSnippetType49IncrementFailed(data)
    }

    override fun onV3ImageTextSnippetType54ButtonClicked(actionItemData: ActionItemData?, data: V3ImageTextSnippetDataType54?) {
        interactionListener.onV3ImageTextSnippetType54ButtonClicked(actionItemData, data)
    }

    override fun onV3ImageTextSnippetType66Click(actionItemData: ActionItemData?) {
        interactionListener.onV3ImageTextSnippetType66Click(actionItemData)
    }

    @VisibleForTesting
    override fun handleParamAndMakeRV(data: UniversalRvData?, buttonData: ButtonData?) {
        if (data == null) return
        // When a button was clicked, the button's action wins and no item key is passed. Only a
        // plain snippet click forwards the snippet itself as the idKey.
        val dataToHandle = data.takeIf { buttonData == null }
        val clickActionToHandle = buttonData?.clickAction ?: (data as? BaseSnippetData)?.clickAction
        // Actions without clientData are ignored, so snippets that carry no client instructions do
        // nothing here.
        if (clickActionToHandle?.clientData == null) return

        perform(FilterRequestParamsData(
            itemToApply = clickActionToHandle,
            motherVCNeedsUpdate = clickActionToHandle.clientData?.motherVCNeedsUpdate?.let { it != 0 } ?: false,
            needsDisplay = clickActionToHandle.clientData?.needsDisplay == true,
        ), dataToHandle)
    }

    @VisibleForTesting
    fun perform(filterRequestParamsData: FilterRequestParamsData, idKey: UniversalRvData? = null, backStackCount: Int = 0, fromButtonPerform: Boolean = false) {
        // The params are cloned so that the fields set below never leak into the caller's
        // FilterRequestParamsData object.
        val dataToUse = filterRequestParamsData.clone()
        dataToUse.apply {
            this.interactionListener = this@V2FiltersViewModel.interactionListener
            this.itemId = idKey
            this.backStackCount = backStackCount
            // A request counts as an add-tab request unless clientMethod is exactly 1. A missing
            // clientData or clientMethod also counts as add-tab.
            this.isAddTabRequest = (dataToUse.itemToApply?.clientData?.clientMethod?.let{ it != 1} ?: true)
            this.isSearchQuery = fromButtonPerform.takeIf { it }.let {
                isSearchEnabled
            }
            // The first-tab flag and the filter ID both follow selectedTab. While no tab is
            // selected, the caller's filterID is kept. Once a tab is selected, its ID replaces the
            // caller's filterID.
            this.isFirstTabRequest = selectedTab.value.isNullOrEmpty()
            this.filterID = selectedTab.value.takeIf { it?.isNotEmpty() == true } ?: filterID
        }

        val res = fragment?.filterHandler?.performAction(dataToUse)
        // After a parsing request, the list is reassigned to a deep clone so observers get a new
        // instance instead of the same mutated one. This happens only while totalItemCount is
        // above zero.
        if (res?.isParsingRequest() == true && totalItemCount > 0) {
            filterItemDataList.value = BaseV2FilterFragment.getDeepCloneOfList(filterItemDataList.value)
        }

        // The parent is notified only when the listener asks for it and the response data is a
        // List. Any other payload type is dropped here.
        if (interactionListener.needsParentUpdate(dataToUse)
            && dataToUse.apiResponse?.data is List<*>) {
            interactionListener.notifyVCUpdate(
                dataToUse.apiResponse?.data as? List<Any>)
        }
    }
}
