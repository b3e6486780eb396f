/*
 * Backs a screen for choosing promo menu items: it keeps per-group selection counts and selected
 * values, and publishes the row list, validity, whether anything is selected and a limit message
 * as LiveData. bindStateManager must run first, since the MenuItemSelectionStateManager supplies
 * rows, per-group limits, limit labels and the active group key. On the edit screen it restores
 * selections into the row tree; otherwise it counts them from the selector rows. Selection changes
 * flow through applyIndex and updateCount, which walk nested ExpandableSelectableActionData trees
 * and refresh the limit message, and saveToManager writes values, counts and the active key back
 * to the manager.
 */
package com.application.services.partner.promos.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.R
import com.application.services.partner.promos.models.network.createpromos.Value
import com.application.services.partner.promos.models.state.MenuItemSelectionStateManager
import com.application.services.partner.promos.viewrenderers.ChoiceMetadata
import com.application.services.partner.promos.viewrenderers.ExpandableSelectableActionData
import com.application.services.partner.promos.viewrenderers.ExpandableTitleVR
import com.application.services.partner.promos.viewrenderers.FreeTextInputRenderer
import com.application.services.partner.promos.viewrenderers.PromoDropdownInputVR
import com.application.services.partner.promos.viewrenderers.PromoItemAdapterDelegate
import com.application.services.partner.promos.viewrenderers.getCheckboxState
import com.application.services.partner.promos.viewrenderers.getGroupCheckState
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.partner.ui.viewrenderers.SpaceVR
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.utils.getOrDefaultNonNull
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.uikit.utils.expandcollapse.DummyViewData2
import com.application.services.uikit.utils.expandcollapse.DummyViewVR
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.android.play.core.splitinstall.l0
import kotlinx.coroutines.channels.Channel

class MenuItemSelectionViewModel : BaseViewModel() {

    companion object {
        /**
         * Renderers that take actions all share the one PromoListActions callback.
         */
        fun buildRenderers(actions: PromoListActions) = arrayListOf(
            SpaceVR(),
            PromoDropdownInputVR(actions),
            PromoItemAdapterDelegate(actions),
            DummyViewVR(),
            ExpandableTitleVR(actions),
            FreeTextInputRenderer(actions),
            SimpleTextViewVR(),
        )

        /**
         * Does nothing when the row's data is not a Value, so rows without a Value carry no
         * selected flag.
         */
        fun applySelection(action: ExpandableSelectableActionData, isSelected: Boolean) {
            (action.data as? Value)?.selected = isSelected
        }
    }

    /**
     * Stays null until bindStateManager; while null, every limit lookup falls back to
     * Int.MAX_VALUE and no limit message is produced.
     */
    var stateManager : MenuItemSelectionStateManager?  = null
    var pendingSelection: Pair<ListItem, Int>? = null
    var activeKey: String? = null

    private val items = MutableLiveData<List<ListItem>>()
    val itemsView: LiveData<List<ListItem>> = items

    val rawItems = MutableLiveData<List<ListItem>>()
    val rawItemsView: LiveData<List<ListItem>> = rawItems

    private val isValid = MutableLiveData<Boolean>().apply { value = false }
    val isValidView: LiveData<Boolean> = isValid

    private val hasSelection = MutableLiveData<Boolean>().apply { value = false }
    val hasSelectionView: LiveData<Boolean> = hasSelection

    private val limitMessage = MutableLiveData<String>().apply { value = "" }
    val limitMessageView: LiveData<String> = limitMessage

    val isVisible = MutableLiveData<Boolean>().apply { value = false }
    val isVisibleView: LiveData<Boolean> = isVisible

    val eventChannel = Channel<Any>()

    /**
     * Keyed by the row's group type (which may be null); holds how many rows in that group are
     * currently checked.
     */
    val selectionCounts = HashMap<String?, Int>()
    /**
     * Per group, the Value objects restored or saved as selected; clearValue removes entries by
     * matching Value.id against a row's headerId.
     */
    val selectedValues = HashMap<String?, MutableSet<Value>>()

    /**
     * Strict comparison, so this answers whether one more can be added: with limit 3 and count 3
     * it returns false, and a group with no limit is always under it.
     */
    fun isUnderLimit(key: String?):Boolean{
        return (selectionCounts[key] ?: 0) < (stateManager?.maxLimits?.get(key) ?: Int.MAX_VALUE)
    }

    /**
     * Only parent-dependent rows are checked, and their children only through them; a group
     * sitting exactly at its limit (count 3, limit 3) still passes because this uses <=.
     */
    fun isSelectionValid(items: List<ListItem>): Boolean {
        var valid = true

        items.forEach { item ->
            if (item is ExpandableSelectableActionData &&
                item.actionParentDependent == true
            ) {

                val underLimit = (selectionCounts[item.type] ?: 0) <= (stateManager?.maxLimits?.get(item.type) ?: Int.MAX_VALUE)
                val childrenValid = isSelectionValid(item.rvDataList)
                valid = valid && underLimit && childrenValid
            }
        }

        return valid
    }

    // Returns the index shifted back by the trailing header and spacer rows removed along with the item.
    fun removeItemAt(index: Int, action : ExpandableSelectableActionData?, list: ArrayList<ListItem>) : Int{
        var totalRemovedCount = 0
        try {
            list.removeAt(index)
        }catch (e : Exception){
            // A failed removal is handed to l0.J and does not stop the selection from being
            // cleared below.
            l0.J("MerchantLogger", "Error occured", e)
        }
        clearValue(action)
        deselectChildren(action?.rvDataList)
        // The trailing row is removed only when it is the last one in the list and its id equals
        // this row's headerId.
        if (index == list.size - 1) {
            val nextItem = list.getOrNull(index)
            if (nextItem is DummyViewData2 && nextItem.id == action?.headerId) {
                totalRemovedCount++
                try {
                    list.removeAt(index)
                }catch (e : Exception){
                    l0.J("MerchantLogger", "Error occured", e)
                }
            }
        }
        // Runs after the previous block, so a spacer left at the end by that removal is dropped
        // too.
        if(index == list.size) {
            val prevItem = list.getOrNull(index-1)
            if (prevItem is SpaceVRModel) {
                totalRemovedCount++
                try {
                    list.removeAt(index-1)
                }catch (e : Exception){
                    l0.J("MerchantLogger", "Error occured", e)
                }
            }
        }
        return index-totalRemovedCount
    }

    /**
     * Unchecks the row's Value and drops it from its group's saved set, but leaves selectionCounts
     * untouched; callers adjust the counts separately.
     */
    fun clearValue(action: ExpandableSelectableActionData?) {
        if (action == null) return
        val value = action.data as? Value
        if (value != null) {
            value.selected = false
        }

        val set = selectedValues[action.type]
        set?.removeAll { it.id == action.headerId }
    }

    /**
     * Only rows of the active group take their enabled state from their Value, defaulting to true
     * if there is no Value or its enabled is null; every other group stays enabled.
     */
    fun resolveEnabled(action: ExpandableSelectableActionData) =
        if (action.type == activeKey) {
            val childEnabled = action.data as? Value
            childEnabled?.enabled?:true
        } else true

    /**
     * Example: limit 5 with 2 selected gives remaining 3 for the plural string; 5 or more selected
     * shows the group's limit label, and 0 selected or no limit clears the message.
     */
    fun updateLimitMessage() {
        val count = selectionCounts[activeKey] ?: 0
        val manager = stateManager
        val maxLimit = manager?.maxLimits?.get(activeKey)

        if (maxLimit != null) {
            val msg = when {
                count == 0 -> ""
                count >= maxLimit -> stateManager?.limitLabels?.get(activeKey) ?: ""
                else -> {
                    val remaining = maxLimit - count
                    AppContextHolder.mContext.resources.getQuantityString(
                        R.plurals.you_can_select_n_more_items, remaining, remaining
                    )
                }
            }
            limitMessage.value = msg
        } else {
            limitMessage.value = ""
        }

        // Reflects only the active group's count, not the other groups.
        hasSelection.value = count > 0
    }

    /**
     * Recursion stops at any child that is not parent-dependent, so its own subtree keeps its
     * selections.
     */
    fun deselectChildren(children: List<ListItem>?) {
        children?.forEach { child ->
            if (child is ExpandableSelectableActionData &&
                child.actionParentDependent == true
            ) {
                clearValue(child)
                deselectChildren(child.rvDataList)
            }
        }
    }

    /**
     * State 1 or 2 counts as checked and 0 as unchecked; the count changes only on a
     * checked/unchecked transition. Example: 0 to 2 adds one, 1 to 2 changes nothing. A null
     * previous state counts as checked, so clicking to 0 still subtracts one.
     */
    fun updateCount(isCheckBoxClick: Int, groupKey: String?, previousIndexState: Int?) {
        val counts = selectionCounts

        if ((isCheckBoxClick == 1 || isCheckBoxClick == 2)&&(previousIndexState==0)) {
            counts[groupKey] = counts.getOrDefaultNonNull(groupKey,0)+1
        } else if ((isCheckBoxClick == 0) && (previousIndexState != 0)) {
            counts[groupKey] = counts.getOrDefaultNonNull(groupKey,0)-1
        }

        updateLimitMessage()
    }

    fun bindStateManager(manager: MenuItemSelectionStateManager?, isEditScreen : Boolean) {
        this.stateManager = manager
        // The edit path builds counts through restoreSelections adding to selectionCounts; only
        // the other path clears them first.
        if (isEditScreen){
            if (manager != null) {
                val allValues = manager.selectedValuesByGroup
                // Copies each set so later edits here do not change the manager's sets until
                // saveToManager.
                allValues.forEach { selectedValues[it.key] = it.value.toMutableSet() }
                restoreSelections(allValues, manager.rowItems)
                items.value = manager.rowItems
            }
        }else {
            val rows : List<ListItem>? = manager?.selectorRows
            selectionCounts.clear()
            if(manager!=null)
                MenuItemSelectionStateManager.countSelected(selectionCounts, rows)
            rows?.let { items.value = it }
        }
        // Assigned after restoring, so the limit messages produced during restoreSelections use
        // the old key; the final updateLimitMessage call corrects it.
        activeKey = manager?.currentGroupKey
        updateLimitMessage()
    }

    /**
     * Only groups present in the local maps are overwritten; other keys already stored in the
     * manager stay as they were.
     */
    fun saveToManager(items: List<ListItem>) {
        val manager = stateManager
        manager?.updateSummary(items)
        selectedValues.forEach {
            manager?.selectedValuesByGroup?.set(it.key, it.value.toMutableSet())
        }
        selectionCounts.forEach {
            manager?.selectedCounts?.set(it.key,it.value)
        }
        manager?.currentGroupKey = activeKey
    }

    /**
     * A missing list, or one with no ChoiceMetadata rows, counts as valid; otherwise every
     * ChoiceMetadata row must be enabled.
     */
    fun updateValidity() {
        val itemList = rawItems.value
        val allNonNullAreEnabled = itemList?.mapNotNull { it as? ChoiceMetadata }?.all { it.isEnabled() }

        isValid.value = allNonNullAreEnabled ?: true
    }

    /**
     * Children are reached only through a qualifying parent, and each one gets the same index, so
     * checking a parent checks its whole dependent subtree.
     */
    fun applyIndex(index: Int, list: List<ListItem>) {
        list.forEach { listItem ->
            if (listItem is ExpandableSelectableActionData &&
                listItem.actionParentDependent == true &&
                listItem.action is ExpandableSelectableActionData.Action.StateAction.IntStateAction
            ) {
                // Read before the action is replaced below, so updateCount compares against the
                // row's previous state.
                val actionParentId = stateManager?.getCheckboxState(listItem)

                updateCount(index, listItem.type, actionParentId)

                listItem.action = ExpandableSelectableActionData.Action.StateAction.IntStateAction(index)
                applySelection(listItem, index == 1 || index == 2)
                applyIndex(index, listItem.rvDataList)
            }
        }
    }

    /**
     * A row is switched on if it belongs to the active group or if its parent was switched on and
     * it depends on that parent; the result becomes the parent flag for its children.
     */
    fun refreshSelectionFlags(list: List<ListItem>, isParentSelected: Boolean) {
        list.forEach { listItem ->
            if (listItem is ExpandableSelectableActionData) {
                val isSelected = listItem.type == activeKey ||
                        (isParentSelected && listItem.actionParentDependent == true)

                refreshSelectionFlags(listItem.rvDataList, isSelected)
                listItem.actionEnabled = isSelected
                listItem.enabled = resolveEnabled(listItem)
            }
        }
    }

    fun restoreSelections(
        selectedValues: Map<String?, Set<Value>>?,
        itemList: List<ListItem>?,
    ) {
        // Children are restored first, so their positions are already set when a parent's state is
        // derived from its child list.
        itemList?.forEach { listItem ->
            if (listItem is ExpandableSelectableActionData) {
                restoreSelections(selectedValues, listItem.rvDataList)

                val groupKey = listItem.type

                // True when the group's saved set holds a Value whose id equals this row's
                // headerId.
                val headerId = selectedValues?.get(groupKey)?.firstOrNull { it.id == listItem.headerId }!=null

                val action = listItem.action

                when (action) {
                    is ExpandableSelectableActionData.Action.StateAction.IntStateAction -> {
                        val actionParentId = stateManager?.getCheckboxState(listItem)
                        // A row with no saved entry is forced to 0, whatever its children hold.
                        val index = if (headerId) stateManager?.getGroupCheckState(listItem.rvDataList) ?: 0 else 0

                        action.position = index

                        // Disabled rows get their state restored but add nothing to the counts.
                        if (listItem.actionEnabled == true) {
                            updateCount(index, groupKey, actionParentId)
                        }
                    }
                    is ExpandableSelectableActionData.Action.StateAction.BooleanStateAction -> {

                        action.flag = headerId

                        // Boolean rows are added straight to the count, without the transition
                        // check that updateCount applies.
                        if (listItem.actionEnabled == true && action.flag == true) {
                            selectionCounts[groupKey] = selectionCounts.getOrDefaultNonNull(groupKey,0) + 1
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
