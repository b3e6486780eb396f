package com.application.services.partner.promos.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.promos.models.network.createpromos.Value
import com.application.services.partner.promos.viewrenderers.ExpandableSelectableActionData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.channels.Channel

/*
 * The menu item selection screen's names for what its view model keeps: the rows to redraw, the
 * chosen values and their counts per type, and the limit flag.
 */

/** The renderers of the menu item selection rows, asked of the view model the screen holds. */
fun MenuItemSelectionViewModel.buildRenderers(actions: PromoListActions) =
    MenuItemSelectionViewModel.buildRenderers(actions)

/** Positions of rows to redraw (the view model's event channel carries only row positions). */
@Suppress("UNCHECKED_CAST")
val MenuItemSelectionViewModel.adapterChangeChannel: Channel<Int>
    get() = eventChannel as Channel<Int>

/** How many rows of each type are chosen. */
val MenuItemSelectionViewModel.typeSelectionCounts: HashMap<String?, Int>
    get() = selectionCounts

/** Set when a tap would pass the limit of the active type. */
val MenuItemSelectionViewModel.limitReachedLiveData: MutableLiveData<Boolean>
    get() = isVisible

val MenuItemSelectionViewModel.limitReachedView: LiveData<Boolean>
    get() = isVisibleView

/** Whether one more row of [type] may be chosen. */
fun MenuItemSelectionViewModel.canSelectType(type: String?): Boolean = isUnderLimit(type)

/**
 * Whether the unchosen rows among [children] (and their own children) still fit the limits of
 * their types once chosen together with their parent.
 */
fun MenuItemSelectionViewModel.canSelectChildren(children: List<ListItem>): Boolean {
    val added = HashMap<String?, Int>()
    fun collect(rows: List<ListItem>) {
        rows.filterIsInstance<ExpandableSelectableActionData>()
            .filter { it.actionParentDependent == true }
            .forEach { row ->
                val action = row.action
                if (action is ExpandableSelectableActionData.Action.StateAction.IntStateAction && action.position == 0) {
                    added[row.type] = (added[row.type] ?: 0) + 1
                }
                collect(row.rvDataList)
            }
    }
    collect(children)
    return added.all { (type, count) ->
        (selectionCounts[type] ?: 0) + count <= (stateManager?.maxLimits?.get(type) ?: Int.MAX_VALUE)
    }
}

/**
 * Marks the row's value chosen or not and keeps the chosen values of its type: a radio's value
 * replaces the others of its type, a check box's value is added or removed.
 */
fun MenuItemSelectionViewModel.updateSelection(item: ExpandableSelectableActionData, isSelected: Boolean) {
    MenuItemSelectionViewModel.applySelection(item, isSelected)
    val value = item.data as? Value ?: return
    val values = selectedValues.getOrPut(item.type) { LinkedHashSet() }
    if (isSelected) {
        if (item.action is ExpandableSelectableActionData.Action.StateAction.BooleanStateAction) values.clear()
        values.add(value)
    } else {
        values.removeAll { it.id == value.id }
    }
}

/** Moves the count of [type] by a change from [previousState] to [newState] (0 none, 1 some, 2 all). */
fun MenuItemSelectionViewModel.updateTypeCount(newState: Int, type: String?, previousState: Int?) =
    updateCount(newState, type, previousState)

/** Gives the parent's state to its dependent child rows, down the whole group. */
fun MenuItemSelectionViewModel.applyStateToChildren(state: Int, children: List<ListItem>) =
    applyIndex(state, children)
