package com.zomato.android.zcommons.v2_filters.viewmodel

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.services.partner.R
import com.zomato.android.locationkit.utils.LocationFetcherBinder
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.utils.FilterChangeListener
import com.zomato.android.zcommons.utils.UpdateTabItemChildDataProvider
import com.zomato.android.zcommons.v2_filters.data.FilterSection
import com.zomato.android.zcommons.v2_filters.data.Header
import com.zomato.android.zcommons.v2_filters.data.HeaderItem
import com.zomato.android.zcommons.v2_filters.data.SectionConfig
import com.zomato.android.zcommons.v2_filters.data.ShowMoreV2FiltersInitModel
import com.zomato.android.zcommons.v2_filters.data.V2FiltersBottomSheetInitModel
import com.zomato.android.zcommons.v2_filters.helper.FilterSectionMapper
import com.zomato.commons.helpers.ListUtils2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionContext
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionResultListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.filters.base.FilterSelectionEvent
import com.zomato.ui.atomiclib.data.filters.base.SelectableFilterData
import com.zomato.ui.atomiclib.data.interfaces.SnippetClickHandlerData
import com.zomato.ui.atomiclib.data.interfaces.SnippetEventListener
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.data.textfield.FormField
import com.zomato.ui.lib.organisms.snippets.accordion.type15.AccordionSnippetDataType15
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.accordion.type5.AccordionSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.accordion.type7.AccordionSnippetDataType7
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.scratchCardType1.MastHeadScratchCardDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.masthead.videoType1.MastHeadVideoSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.V2ImageTextSnippetType67Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.V2ImageTextSnippetDataType72
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.viewpager2.ViewPagerEventData
import com.zomato.ui.atomiclib.uitracking.UiTrackingData
import kotlin.collections.m

class V2FiltersViewModel(
    val interactionListener: SnippetInteractionListener,
    val filterUtils: FilterChangeListener,
) : ViewModel(), FiltersViewModelActions, SnippetInteractionListener,
    TabSnippetInteraction {

    val initModel = MutableLiveData<V2FiltersBottomSheetInitModel>()

    // LiveData for tab section
    val tabData = MutableLiveData<BaseTabSectionData?>()

    val tabSectionData = MutableLiveData<BaseTabSectionData?>()

    val anyLiveData = MutableLiveData<Any?>()

    val itemsByPosition = MutableLiveData<HashMap<String, HashMap<Int, List<SnippetItem>>>>()

    val filterSectionPairLiveData = MutableLiveData<HashMap<String, Pair<Int, List<HeaderItem>>>>()

    /** LiveData for indexing **/
    val itemsById = MutableLiveData<HashMap<String, FilterObject.FilterItem>>()

    val keyToId = MutableLiveData<HashMap<String, String>>()

    val appliedIdsLiveData = MutableLiveData<LinkedHashSet<String>>()

    val deselectedIds = MutableLiveData<LinkedHashSet<String>>()

    val sheetState = MutableLiveData<FilterViewState>()

    val previousState = MutableLiveData<PreviousState>()

    val showMoreInitModel = MutableLiveData<ShowMoreV2FiltersInitModel>()

    val filterRenderItems = MutableLiveData<List<SnippetItem>>()

    val optionsResult = MutableLiveData<UpdateTabItemChildDataProvider>()

    val searchQuery = MutableLiveData<String?>()

    val clickResult = MutableLiveData<Any?>()

    override val clickResultLiveData: MutableLiveData<Any?>
        get() = clickResult

    override val tabDataLiveData: MutableLiveData<BaseTabSectionData?>
        get() = tabData

    /**
     * Rebuilds the whole section -> header index -> snippets map from initModel and replaces
     * itemsByPosition in one assignment, so observers never see a half-built map. With no sections
     * the map is published empty.
     */
    fun buildSectionItems() {
        val map = HashMap<String, HashMap<Int, List<SnippetItem>>>()
        val sections = initModel.value?.filterSections
            ?.takeIf { !ListUtils2.isEmpty(it) }

        sections?.let { sectionList ->
            for (section in sectionList) {
                val sectionId = section.id
                val config = section.config
                val data = section.sectionData
                // A section without a config or header items contributes nothing; continue skips
                // to the next section instead of ending the loop.
                val headerItems = config?.headerItems ?: continue
                if (ListUtils2.isEmpty(headerItems)) continue

                for ((index, header) in headerItems.withIndex()) {
                    // Map filterIds to FilterItem objects; an id without a match adds null
                    val items = ArrayList<FilterObject.FilterItem?>()
                    header.filterIds
                        ?.takeIf { !ListUtils2.isEmpty(it) }
                        ?.forEach { filterId ->
                            items.add(data?.filterItemList?.find { it.id == filterId })
                        }

                    // Pass the mapped items to grid snippets
                    val renderItems = FilterSectionMapper.createGridSnippets(
                        sectionId,
                        config,
                        data,
                        items
                    )
                    // The grid snippets are built before this check, but a header whose filterIds
                    // were null or empty is never stored. An id with no matching item still adds a
                    // null entry, so such a header is kept.
                    if (ListUtils2.isEmpty(items)) continue

                    // The inner map for a section is created lazily, so a section appears as a key
                    // only if at least one header produced items.
                    if (map[sectionId] == null) map[sectionId] = HashMap()
                    // Keyed by the header's position in headerItems, not by a running count, so
                    // skipped headers leave gaps in the indexes.
                    map[sectionId]?.put(index, renderItems)
                }
            }
        }

        itemsByPosition.value = map
    }

    /**
     * Resets only the LiveData that carry one-shot UI results. The init model, the indexes, the
     * selection sets and the sheet states are left untouched.
     */
    override fun clearAllLiveData() {
        tabData.value = null
        tabSectionData.value = null
        showMoreInitModel.value = null
        filterRenderItems.value = null
        optionsResult.value = null
        clickResult.value = null
    }

    /**
     * The id is removed from the applied set in place, without reassigning the value, so observers
     * of appliedIdsLiveData are not notified.
     */
    fun removeSelectedId(id: String?) {
        if (!id.isNullOrEmpty()) {
            appliedIdsLiveData.value?.remove(id)
        }
    }

    /**
     * For each section, records the index of the first selected header together with the header
     * list. indexOfFirst yields -1 when nothing is selected, and that -1 is stored as-is.
     */
    fun buildSelectedIndexes() {
        val map = HashMap<String, Pair<Int, List<HeaderItem>>>()
        val sections = initModel.value?.filterSections
            ?.takeIf { !ListUtils2.isEmpty(it) }

        sections?.forEachIndexed { _, section ->
            val sectionId = section.id
            val headerItems = section.config?.headerItems
                ?.takeIf { !ListUtils2.isEmpty(it) }
                ?: return@forEachIndexed

            val selectedIndex = headerItems.indexOfFirst { it.isSelected == true }
            map[sectionId] = Pair(selectedIndex, headerItems)
        }

        filterSectionPairLiveData.value = map
    }

    fun checkSelectedIds(): Boolean {
        // Both sets are copied into new LinkedHashSets before being passed on, so the call never
        // works on the LiveData values themselves. A null value becomes an empty set.
        return !m.j0(LinkedHashSet(appliedIdsLiveData.value), LinkedHashSet(deselectedIds.value)).isEmpty()
    }

    /**
     * Builds two lookups from every item of every section: id -> item and key -> id. On a
     * duplicate id or key, the item met last wins.
     */
    fun indexItems(sections: List<FilterSection>?) {
        val byId = HashMap<String, FilterObject.FilterItem>()
        val keyToIdMap = HashMap<String, String>()

        sections
            ?.takeIf { !ListUtils2.isEmpty(it) }
            ?.forEach { section ->
                section.sectionData?.let { sectionData ->
                    sectionData.filterItemList?.forEach { item ->
                        byId[item.id] = item
                        keyToIdMap[item.key] = item.id
                    }
                }
            }

        itemsById.value = byId
        keyToId.value = keyToIdMap
    }

    // Copies the selection state of the given filter to every snippet with the same id
    fun updateFilterSelection(filterData: SelectableFilterData?) {
        // With a null filterData both id and isSelected are null, so any selectable snippet whose
        // own id is null gets isSelected set to null.
        val id = filterData?.id
        val isSelected = filterData?.isSelected
        val map = itemsByPosition.value
        if (map != null) {
            for ((_, positionMap) in map) {
                for ((_, items) in positionMap) {
                    items?.forEach { item ->
                        val selectableItem = item as? SelectableFilterData
                        // The same id can appear under several sections and headers, so every
                        // match is updated rather than stopping at the first.
                        if (selectableItem?.id == id && selectableItem != null) {
                            selectableItem.isSelected = isSelected
                        }
                    }
                }
            }
        }
        // The same event is published on two LiveData values: anyLiveData for local observers and
        // clickResult, which is also exposed as clickResultLiveData.
        anyLiveData.value = FilterSelectionEvent(filterData?.id, filterData?.isSelected)
        clickResult.value = FilterSelectionEvent(filterData?.id, filterData?.isSelected)
    }

    /**
     * Restores header selection from the pair saved by buildSelectedIndexes. If the section has no
     * saved pair, every header is deselected. A stored -1 also deselects every header, since no
     * index equals it.
     */
    fun applySelectedIndex(sectionId: String?, config: SectionConfig?) {
        val pair = filterSectionPairLiveData.value?.get(sectionId)
        val selectedIndex = pair?.first

        config?.headerItems?.forEachIndexed { index, item ->
            item.isSelected = (selectedIndex != null && index == selectedIndex)
        }
    }

    fun handleSectionButtonClick() {
        // searchQuery is used here as the id of the current section.
        val currentSection = findSectionById(searchQuery.value)
        val backButton = currentSection?.sectionData?.backButton
        trackButtonTap(backButton)

        // An "api_call_on_tap" action is never passed to interactionListener. Any other action
        // type is handed on through handleClickActionEvent.
        if (backButton?.clickAction != null) {
            if (backButton.clickAction?.actionType == "api_call_on_tap") {
                if ((backButton.clickAction?.actionData as? ApiCallActionData) != null) {
                    val trackingData = HashMap<String, Any>()
                    LocationFetcherBinder.Companion.getInstance()
                }
            } else {
                interactionListener.handleClickActionEvent(backButton.clickAction)
            }
        }
    }

    /**
     * Before the new state is published, the previous state is saved. The first time, it takes the
     * init header text, falling back to the "apply" string. After that, it takes the title of the
     * state being replaced.
     */
    fun showBottomSheet(
        show: Boolean,
        showFilters: Boolean,
        showMorePage: Boolean,
        title: String?,
        firstHeader: Header?,
        secondHeader: Header?,
        showBottomButtonBar: Boolean,
    ) {
        if (previousState.value == null) {
            val defaultText = initModel.value?.header?.text
                ?: ResourceUtils.getString(R.string.apply)
            previousState.value = PreviousState(defaultText)
        } else {
            val current = sheetState.value
            previousState.value = PreviousState(current?.title)
        }
        sheetState.value = FilterViewState(
            show, showFilters, showMorePage, title,
            firstHeader, secondHeader, showBottomButtonBar
        )
    }

    override fun handleClickAction(clickAction: ActionItemData) {
        interactionListener.handleClickAction(clickAction)
    }

    override fun handleButtonClickInteraction(actionItemData: ActionItemData) {
        interactionListener.handleButtonClickInteraction(actionItemData)
    }

    override fun handleSelectionConfig(data: V2ImageTextSnippetType67Data?) {
        interactionListener.handleSelectionConfig(data)
    }

    override fun changeZInputType4BottomButtonState(isEnabled: Boolean) {
        interactionListener.changeZInputType4BottomButtonState(isEnabled)
    }

    override fun handleClickActionEvent(
        actionData: ActionItemData?,
        clickData: SnippetClickHandlerData?,
        actionContext: ActionContext?,
        actionResultListener: ActionResultListener?,
        snippetInteractionListener: SnippetEventListener?,
        view: View?
    ) {
        // actionResultListener and snippetInteractionListener are dropped here, and null is passed
        // in their place.
        interactionListener.handleClickActionEvent(actionData, clickData, actionContext, null, null, view)
    }

    override fun handleImageTextType14V2Clickaction(clickAction: ActionItemData?) {
        interactionListener.handleImageTextType14V2Clickaction(clickAction)
    }

    override fun handleResCardType3ClickActions(clickAction: ActionItemData?) {
        interactionListener.handleResCardType3ClickActions(clickAction)
    }

    override fun handleInputTypeClickAction(clickAction: ActionItemData?, actionContext: ActionContext?) {
        interactionListener.handleInputTypeClickAction(clickAction, actionContext)
    }

    override fun handleInputTypeBottomButtonClickAction(clickAction: ActionItemData?, actionContext: ActionContext?) {
        interactionListener.handleInputTypeBottomButtonClickAction(clickAction, actionContext)
    }

    override fun handlePreSelectedRadioButtonSnippet7(data: RadioButtonType7Data?) {
        interactionListener.handlePreSelectedRadioButtonSnippet7(data)
    }

    override fun getRequiredClickActionForV2Type72(data: V2ImageTextSnippetDataType72?): ActionItemData? {
        return interactionListener.getRequiredClickActionForV2Type72(data)
    }

    override fun handleV2ImageTextSnippetType16Tap(data: ZV2ImageTextSnippetDataType16?) {
        interactionListener.handleV2ImageTextSnippetType16Tap(data)
    }

    override fun handleAccordionSnippetType3Tap(data: ZAccordionSnippetDataType3?) {
        interactionListener.handleAccordionSnippetType3Tap(data)
    }

    override fun handleAccordionSnippetType15Tap(data: AccordionSnippetDataType15?) {
        interactionListener.handleAccordionSnippetType15Tap(data)
    }

    override fun handleAccordionSnippetType15RightButtonTap(data: AccordionSnippetDataType15?) {
        interactionListener.handleAccordionSnippetType15RightButtonTap(data)
    }

    override fun handleAccordionSnippetType5Tap(data: AccordionSnippetDataType5?) {
        interactionListener.handleAccordionSnippetType5Tap(data)
    }

    override fun handleAccordionSnippetType7Tap(data: AccordionSnippetDataType7?) {
        interactionListener.handleAccordionSnippetType7Tap(data)
    }

    override fun handleFormField(formField: FormField) {
        interactionListener.handleFormField(formField)
    }

    override fun handleOtpTypeBottomButton1ClickAction(actionData: ActionItemData?, actionContext: ActionContext?) {
        interactionListener.handleOtpTypeBottomButton1ClickAction(actionData, actionContext)
    }

    override fun handleOtpTypeBottomButton2ClickAction(actionData: ActionItemData?, actionContext: ActionContext?) {
        interactionListener.handleOtpTypeBottomButton2ClickAction(actionData, actionContext)
    }

    override fun handleOtpTypeTextChange(
        actionData: ActionItemData?,
        actionContext: ActionContext?,
        newString: String?,
        newOtpIndex: Int,
        extraParams: Map<String, Any?>?,
        baseTrackingData: BaseTrackingData?,
        clickHandlerData: Map<String, String>?
    ) {
        // actionContext is dropped, and null is passed in its place.
        interactionListener.handleOtpTypeTextChange(
            actionData,
            null,
            newString,
            newOtpIndex,
            extraParams,
            baseTrackingData,
            clickHandlerData
        )
    }

    override fun getThrottledClickInterval(): Long? {
        return interactionListener.getThrottledClickInterval()
    }

    override fun blockRefresh(shouldBlock: Boolean) {
        interactionListener.blockRefresh(shouldBlock)
    }

    override fun fetchOptionsData(
        dropdownData: DropdownData?,
        layoutData: ZDropdownLayoutData?,
        anchorViewTag: String?
    ) {
        interactionListener.fetchOptionsData(dropdownData, layoutData, anchorViewTag)
    }

    override fun cancelFetchOptionsData(dropdownData: ApiCallActionData?) {
        interactionListener.cancelFetchOptionsData(dropdownData)
    }

    override fun handleMastHeadScratchCardClickEvent(
        actionData: ActionItemData?,
        snippetData: MastHeadScratchCardDataType1?
    ) {
        interactionListener.handleMastHeadScratchCardClickEvent(actionData, snippetData)
    }

    override fun handleScrollEventTracking(
        trackingData: UiTrackingData?,
        eventListener: ViewPagerEventData?
    ) {
        interactionListener.handleScrollEventTracking(trackingData, eventListener)
    }

    override fun handleKeyboardBackPressed(data: FormField?) {
        interactionListener.handleKeyboardBackPressed(data)
    }

    override fun handleMultilineTextSnippetType4ClickAction(clickAction: ActionItemData?) {
        interactionListener.handleMultilineTextSnippetType4ClickAction(clickAction)
    }

    override fun fireAction(
        actionData: ActionItemData?,
        baseTrackingData: BaseTrackingData?
    ) {
        // baseTrackingData is dropped, and null is passed in its place.
        interactionListener.fireAction(actionData, null)
    }

    override fun handleMastHeadClickAction(clickAction: ActionItemData?) {
        interactionListener.handleMastHeadClickAction(clickAction)
    }

    override fun fireDeeplink(url: String?) {
        interactionListener.fireDeeplink(url)
    }

    override fun handleSoundStateChanged(isFullScreen: Boolean, vm: MastHeadVideoSnippetDataType1?) {
        interactionListener.handleSoundStateChanged(isFullScreen, vm)
    }

    override fun onOptionsFetched(position: Int?, rvIdentifier: String?) {
        // A null position cannot be checked against the section's items, so nothing is published.
        if (position == null) return

        // The position must be a valid index into the section's items. Otherwise nothing is
        // published, and optionsResult keeps its last value.
        getSectionItems(rvIdentifier)
            ?.takeIf { !ListUtils2.isEmpty(it) && position in it.indices }
            ?.also {
                // The posted child data comes from itemsByPosition at the same position, which is
                // keyed by header index. It can be null even when the range check above passed.
                optionsResult.value = UpdateTabItemChildDataProvider(
                    itemsByPosition.value?.get(rvIdentifier)?.get(position),
                    rvIdentifier,
                    0,
                    null
                )
            }
    }
}
