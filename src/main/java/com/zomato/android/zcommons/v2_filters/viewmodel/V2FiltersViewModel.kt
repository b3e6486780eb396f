package com.zomato.android.zcommons.v2_filters.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.services.partner.R
import com.application.services.partner.atomic.TapTrackingEvent
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.zcommons.baseinterface.SnippetInteractionListener
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.utils.FilterChangeListener
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.UpdateTabItemChildDataProvider
import com.zomato.android.zcommons.v2_filters.data.FilterSection
import com.zomato.android.zcommons.v2_filters.data.Header
import com.zomato.android.zcommons.v2_filters.data.HeaderItem
import com.zomato.android.zcommons.v2_filters.data.ShowMoreV2FiltersInitModel
import com.zomato.android.zcommons.v2_filters.data.V2FiltersBottomSheetInitModel
import com.zomato.android.zcommons.v2_filters.repo.V2FiltersRepositoryImpl
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ListUtils2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseAction
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseData
import com.zomato.ui.atomiclib.data.filters.base.FilterBaseItem
import com.zomato.ui.atomiclib.data.filters.base.FilterGroupStatePayload
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.init.AtomicLibUtils
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZButtonItemVR
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.filters.type6.FilterDataType6
import com.zomato.ui.lib.organisms.snippets.filters.type6.FilterType6Payloads
import com.zomato.ui.lib.organisms.snippets.filters.type6.PillData
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.utils.rv.viewrenderer.ZTextViewItemVR
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.u0

// View model behind the V2 filters bottom sheet: it holds the live data that drives the sheet,
// the selection bookkeeping and the handlers for taps, payload updates and applying.
class V2FiltersViewModel(
    initModelData: V2FiltersBottomSheetInitModel? = null,
    private val interactionListener: SnippetInteractionListener,
    private val filterUtils: FilterChangeListener?,
    repo: V2FiltersRepositoryImpl
) : ViewModel(), FiltersViewModelActions, SnippetInteractionListener, TabSnippetInteraction {

    val initModel: MutableLiveData<V2FiltersBottomSheetInitModel> = MutableLiveData<V2FiltersBottomSheetInitModel>()
    val headerLiveData: MutableLiveData<Header> = MutableLiveData<Header>()
    val overlayData: MutableLiveData<NitroOverlayData> = MutableLiveData<NitroOverlayData>()
    val filterItems: MutableLiveData<List<SnippetItem>> = MutableLiveData<List<SnippetItem>>()
    val sectionSizeUpdates: MutableLiveData<UpdateTabItemChildDataProvider> = MutableLiveData<UpdateTabItemChildDataProvider>()
    val tabData: MutableLiveData<BaseTabSectionData> = MutableLiveData<BaseTabSectionData>()

    override val tabSectionData: MutableLiveData<BaseTabSectionData> = MutableLiveData<BaseTabSectionData>()

    override val filterRenderItems: MutableLiveData<List<SnippetItem>> = MutableLiveData<List<SnippetItem>>()
    override val optionsResult: MutableLiveData<UpdateTabItemChildDataProvider> = MutableLiveData<UpdateTabItemChildDataProvider>()
    override val filterItemLiveData: MutableLiveData<FilterGroupStatePayload> = MutableLiveData<FilterGroupStatePayload>()
    override val intLiveDataOne: MutableLiveData<Int> = MutableLiveData<Int>()
    override val intLiveDataTwo: MutableLiveData<Int> = MutableLiveData<Int>()
    override val applyButtonText: MutableLiveData<String> = MutableLiveData<String>()
    override val searchQuery: MutableLiveData<String> = MutableLiveData<String>()
    val anyLiveData: MutableLiveData<Any> = MutableLiveData<Any>()
    val sectionItemsLiveData: MutableLiveData<Pair<String, HashMap<String, List<SnippetItem>>>> = MutableLiveData<Pair<String, HashMap<String, List<SnippetItem>>>>()
    val messageEvent: SingleLiveEvent<String> = SingleLiveEvent<String>()
    val itemsByPosition: MutableLiveData<HashMap<String, HashMap<Int, List<SnippetItem>>>> = MutableLiveData<HashMap<String, HashMap<Int, List<SnippetItem>>>>()
    val filterSectionPairLiveData: MutableLiveData<HashMap<String, Pair<Int, List<HeaderItem>>>> = MutableLiveData<HashMap<String, Pair<Int, List<HeaderItem>>>>()
    val filterValues: MutableLiveData<HashMap<String, Any>> = MutableLiveData<HashMap<String, Any>>()
    val itemsById: MutableLiveData<HashMap<String, FilterObject.FilterItem>> = MutableLiveData<HashMap<String, FilterObject.FilterItem>>()
    val keyToId: MutableLiveData<HashMap<String, String>> = MutableLiveData<HashMap<String, String>>()
    val selectedIdsLiveData: MutableLiveData<LinkedHashSet<String>> = MutableLiveData<LinkedHashSet<String>>()
    val appliedIdsLiveData: MutableLiveData<LinkedHashSet<String>> = MutableLiveData<LinkedHashSet<String>>()
    val deselectedIds: MutableLiveData<LinkedHashSet<String>> = MutableLiveData<LinkedHashSet<String>>()
    val sheetState: MutableLiveData<FilterViewState> = MutableLiveData<FilterViewState>()
    val previousState: MutableLiveData<PreviousState> = MutableLiveData<PreviousState>()
    val showMoreInitModel: MutableLiveData<ShowMoreV2FiltersInitModel> = MutableLiveData<ShowMoreV2FiltersInitModel>()
    val clickResult: MutableLiveData<Any> = MutableLiveData<Any>()

    fun trackButtonClick(data: ButtonData?) {
        val provider = AtomicLibUtils.provider
        if (provider != null) {
            provider.getTracker()
            if (data != null) {
                val trackingDataList: List<TrackingData>? = data.trackingDataList
                if (trackingDataList != null) {
                    // Tracking is sent on a global coroutine, so it is not cancelled when this
                    // view model is cleared.
                    GlobalScope.launch(u0.a, block = TapTrackingEvent(trackingDataList, "tap", null, null))
                }
            }
        }
    }

    /**
     * Null or empty keys are ignored. If the applied set has not been created yet, the key is
     * dropped.
     */
    fun addAppliedKey(key: String?) {
        if (key == null || key.length == 0) {
            return
        }
        appliedIdsLiveData.value?.add(key)
    }

    fun handleButtonClick(data: ButtonData?) {
        if (data != null && data.clickAction != null) {
            val clickAction: ActionItemData? = data.clickAction
            // Only this action type is handled here; every other click action goes to the
            // interaction listener.
            if (clickAction?.actionType == "api_call_on_tap") {
                val apiData: ApiCallActionData? = data.clickAction?.actionData as? ApiCallActionData
                if (apiData != null) {
                    HashMap<String, Any>()
                    LocationKitUtils.getInstance()
                    throw NullPointerException()
                }
            } else {
                interactionListener.handleClickAction(data.clickAction)
            }
        }
    }

    /**
     * Returns true only when the payload was applied to this item; false means the item is left
     * unchanged. Each payload type is matched against one item type and, where it carries one, the
     * item's id.
     */
    override fun applyPayload(data: SnippetItem, payload: Any): Boolean {
        var processed: Boolean = false
        if (payload is FilterBaseAction) {
            val selected: Boolean? = payload.selected
            val id: String? = payload.id
            if (data is FilterBaseData) {
                // An action whose id does not match a plain filter item still falls through to the
                // pill check below, so an item that is both kinds can be matched by a pill id.
                if (data.id == id) {
                    data.isSelected = selected
                    return true
                }
            }
            if (data is FilterDataType6) {
                val pills: List<PillData>? = data.pills
                if (pills != null) {
                    var pillData: PillData? = null
                    for (next in pills) {
                        if (next.id == id) {
                            pillData = next
                            break
                        }
                    }
                    if (pillData != null) {
                        pillData.isSelected = selected
                        return true
                    }
                    // A pill list with no matching id reports false even though the payload type
                    // matched.
                    return false
                }
            }
            return false
        } else if (payload is FilterBaseItem) {
            if (data !is FilterBaseData) {
                return false
            }
            if (data.id != payload.id) {
                return false
            }
            data.isSelected = payload.selected
            data.isDisabled = payload.disabled
        } else if (payload is FilterType6Payloads.DataPayload) {
            if (data !is FilterDataType6) {
                return false
            }
            val payloadData: FilterDataType6 = payload.data
            if (data.id != payloadData.id) {
                return false
            }
            // Pills are copied by index, so the item and the payload must have the same pill
            // count; any size difference, including one side having no list, skips the whole
            // update.
            if (data.pills?.size != payloadData.pills?.size) {
                return false
            }
            // Only the selected and disabled flags are copied from the payload pill at the same
            // index; every other pill field keeps its local value.
            data.pills?.forEachIndexed { index, localPill ->
                val value: PillData? = ListUtils2.getOrNull(index, payloadData.pills)
                localPill.isSelected = value?.isSelected
                val newPill: PillData? = ListUtils2.getOrNull(index, payloadData.pills)
                localPill.isDisabled = newPill?.isDisabled
            }
        } else if (payload is ZTextViewItemVR.TextUpdatePayload) {
            if (data !is ZTextViewItemRendererData) {
                return false
            }
            if (data.id != payload.id) {
                return false
            }
            data.zTextData.textData?.setText(payload.text)
        } else if (payload is FilterGroupStatePayload) {
            // Turning a group state on is gated: excluded groups never change, forced groups
            // always change, and otherwise an item that is selected and not disabled keeps its own
            // state. Turning it off applies to every item.
            val forcedIds: HashSet<String>? = payload.forcedIds
            val excludedIds: HashSet<String>? = payload.excludedIds
            val state: Boolean? = payload.state
            if (data is FilterBaseData) {
                if (state == true) {
                    // Plain filter items are matched against the payload sets by their group id,
                    // whereas pill items below are matched by their own id.
                    if (excludedIds != null && excludedIds.contains(data.groupId)) {
                        return false
                    }
                    if (forcedIds != null && forcedIds.contains(data.groupId)) {
                        data.groupState = state
                        return true
                    }
                    if (data.isSelected == true && data.isDisabled != true) {
                        return false
                    }
                    data.groupState = state
                } else {
                    data.groupState = state
                }
            } else {
                if (data !is FilterDataType6) {
                    return false
                }
                if (state == true) {
                    if (excludedIds != null && excludedIds.contains(data.id)) {
                        return false
                    }
                    if (forcedIds != null && forcedIds.contains(data.id)) {
                        data.pills?.forEach { it.groupState = state }
                        return true
                    }
                    val pills: List<PillData>? = data.pills
                    if (pills != null) {
                        // Selected pills that are still enabled keep their state
                        val filteredPills: List<PillData> = pills.filterNot { it.isSelected == true && it.isDisabled != true }
                        for (pill in filteredPills) {
                            pill.groupState = state
                            processed = true
                        }
                    }
                    // For pill items this is true only if at least one pill was updated; if every
                    // pill is selected and enabled, or there are no pills, the item reports no
                    // change.
                    return processed
                }
                data.pills?.forEach { it.groupState = state }
            }
        } else {
            // Any payload type not handled above must be a button-enabled payload for a button
            // item, or it is rejected.
            if (payload !is ZButtonItemVR.ZButtonEnabledPayload) {
                return false
            }
            if (data !is ZButtonItemRendererData) {
                return false
            }
            data.buttonData.isEnabled = payload.isEnabled
        }
        return true
    }

    fun findSectionById(sectionId: String?): FilterSection? {
        val model: V2FiltersBottomSheetInitModel? = initModel.value
        var found: FilterSection? = null
        if (model != null) {
            val sections: List<FilterSection>? = model.filterSections
            if (sections != null) {
                for (section in sections) {
                    if (section.id == sectionId) {
                        found = section
                        break
                    }
                }
            }
        }
        return found
    }

    fun getSectionItems(sectionId: String?): List<HeaderItem>? {
        val pairMap: HashMap<String, Pair<Int, List<HeaderItem>>>? = filterSectionPairLiveData.value
        if (pairMap != null) {
            val pair: Pair<Int, List<HeaderItem>>? = pairMap[sectionId]
            if (pair != null) {
                return pair.second
            }
        }
        return null
    }

    /**
     * Sizes are compared first; with equal sizes, one-way set difference is enough to detect a
     * change. A missing set counts as empty only in the difference step, so one null set and one
     * empty set still differ by size.
     */
    fun hasSelectionChanged(): Boolean {
        if (appliedIdsLiveData.value?.size != selectedIdsLiveData.value?.size) {
            return true
        }
        val base: LinkedHashSet<String> = selectedIdsLiveData.value ?: LinkedHashSet()
        val applied: LinkedHashSet<String> = appliedIdsLiveData.value ?: LinkedHashSet()
        return base.minus(applied.toSet()).isNotEmpty()
    }

    override fun sendSectionCount(sectionId: String?) {
        var pairList: List<HeaderItem>? = getSectionItems(sectionId)
        if (pairList != null) {
            if (ListUtils2.isEmpty(pairList)) {
                pairList = null
            }
            if (pairList != null) {
                val pairMap: HashMap<String, Pair<Int, List<HeaderItem>>>? = filterSectionPairLiveData.value
                // -1 marks a section with no stored position; in that case no count is published.
                val position: Int = pairMap?.get(sectionId)?.first ?: -1
                if (position != -1) {
                    val item: HeaderItem? = ListUtils2.getOrNull(position, pairList)
                    // The count published for the tab is the number of keys on the header item at
                    // the stored position; an out-of-range position gives 0.
                    val count: Int = item?.keys?.size ?: 0
                    optionsResult.m(UpdateTabItemChildDataProvider(null, sectionId, count, null))
                }
            }
        }
    }

    fun onApplyClicked() {
        // The previous state is cleared before the sheet is shown again.
        previousState.m(null)
        val hasChanged: Boolean = hasChangedSelection()
        // The apply button text from the init model is preferred; the string resource is used only
        // when it is absent.
        val title: String = initModel.value?.applyButton?.text ?: ResourceUtils.getString(R.string.apply)
        val header: Header? = initModel.value?.header
        showBottomSheet(hasChanged, false, false, title, header, null, false)
    }

    /**
     * Rebuilds the selection sets from the init model. Only items marked selected and having a
     * non-empty key are counted; the selected and applied sets start out equal, so
     * hasSelectionChanged reports false right after this call.
     */
    fun refreshSelectedKeys() {
        val selected: LinkedHashSet<String> = LinkedHashSet()
        val unselected: LinkedHashSet<String> = LinkedHashSet()
        var sections: List<FilterSection>? = initModel.value?.filterSections
        if (ListUtils2.isEmpty(sections)) {
            sections = null
        }
        if (sections != null) {
            for (section in sections) {
                val items: List<FilterObject.FilterItem>? = section.sectionData?.items
                if (items != null) {
                    val selectedItems: List<FilterObject.FilterItem> = items.filter { it.isSelected }
                    for (item in selectedItems) {
                        val key: String? = item.key?.takeIf { it.isNotEmpty() }
                        if (key != null) {
                            // A selected item that is disabled is recorded as deselected but is
                            // still kept in the selected set.
                            if (item.isDisabled) {
                                unselected.add(key)
                            }
                            selected.add(key)
                        }
                    }
                }
            }
        }
        // The selected and applied sets are separate copies, so adding to one later (see
        // addAppliedKey) does not change the other.
        val selectedSet: LinkedHashSet<String> = LinkedHashSet(selected)
        selectedIdsLiveData.m(selectedSet)
        val appliedSet: LinkedHashSet<String> = LinkedHashSet(selected)
        appliedIdsLiveData.m(appliedSet)
        val removedSet: LinkedHashSet<String> = LinkedHashSet(unselected)
        deselectedIds.m(removedSet)
    }

    override fun OnImageTextSnippet13RightIconClicked(actionItemData: ActionItemData?) {
        interactionListener.OnImageTextSnippet13RightIconClicked(actionItemData)
    }

    override fun OnImageTextSnippetClicked13(clickedData: ImageTextSnippetDataType13?) {
        interactionListener.OnImageTextSnippetClicked13(clickedData)
    }

    fun updateSearchFilters() {
        val filterQuery: String = filterUtils?.getFilterQuery() ?: ""
        val filterKeys: Collection<*> = filterUtils?.getFilterKeys() ?: emptyList<Any>()
        // Copying into a HashSet removes duplicate keys.
        val localSet = HashSet(filterKeys)
        val map: HashMap<String, Any> = HashMap()
        // The query string itself is the map key and the set of filter keys is its value. With no
        // filter listener, both the query and the set are empty.
        map.put(filterQuery, localSet)
        filterValues.m(map)
    }

    companion object Companion

}
