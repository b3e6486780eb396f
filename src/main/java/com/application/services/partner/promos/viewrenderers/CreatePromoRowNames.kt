package com.application.services.partner.promos.viewrenderers

import com.application.services.partner.promos.models.state.MenuItemSelectionStateManager
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Whether the row's menu selection already holds chosen items: the create page then opens the
 * sheet that lists them for editing instead of the full item picker.
 */
fun ChoiceMetadata.isMultiSelect(): Boolean = when (this) {
    is MenuItemSelectionStateManager -> currentGroupKey == "item" && isEnabled()
    is PromoButtonInputData -> data?.isMultiSelect() == true
    is RadioChoiceRVData -> getRadioInput()?.isMultiSelect() == true
    else -> false
}

/** The menu selection state the button opens. */
val PromoButtonInputData.selectionState: ChoiceMetadata?
    get() = data

/** The text the button shows for the current selection. */
var PromoButtonInputData.displayValue: String?
    get() = value
    set(text) {
        value = text
    }

/** The menu selection state the radio opens ("category" or "item"). */
val RadioChoiceRVData.selectionState: ChoiceMetadata?
    get() = getRadioInput()

/** The text the radio shows under its title for the current selection. */
var RadioChoiceRVData.displayValue: String?
    get() = selectedValueText?.toString()
    set(text) {
        selectedValueText = text
    }

/** The group's choice rows. */
val ExpandableListWithHeaderInputRVData.children: List<ListItem>?
    get() = inputs

/** The value the group sends for its key: the type of the chosen row. */
var ExpandableListWithHeaderInputRVData.selectedType: String?
    get() = value
    set(type) {
        value = type
    }

/** The text that sums up the chosen menu items or category. */
val MenuItemSelectionStateManager.value: String
    get() = getValue()

/** The tri-state of a row's check box (0 none, 1 some, 2 all), or null for other rows. */
fun MenuItemSelectionStateManager.getCheckboxState(data: ExpandableSelectableActionData): Int? =
    MenuItemSelectionStateManager.getCheckboxState(data)

/** The tri-state a group's check box takes from its rows: 2 all checked, 1 some, 0 none. */
fun MenuItemSelectionStateManager.getGroupCheckState(rows: List<ListItem>): Int =
    MenuItemSelectionStateManager.countSelectedStates(rows)

/** The row's value chosen (0 none, 1 some, 2 all) for check box rows. */
fun MenuItemSelectionStateManager.getSelectionState(data: ExpandableSelectableActionData): Int? =
    MenuItemSelectionStateManager.getCheckboxState(data)

/** The state a group takes from its rows: 2 all chosen, 1 some, 0 none. */
fun MenuItemSelectionStateManager.getGroupState(rows: List<ListItem>): Int =
    MenuItemSelectionStateManager.countSelectedStates(rows)

/** The id of the row's parent row. */
val ExpandableSelectableActionData.parentId: String?
    get() = parentHeaderId

/** Whether the radio is on. */
val ExpandableSelectableActionData.Action.StateAction.BooleanStateAction.selected: Boolean
    get() = flag

/** The check box's state: 0 none, 1 some, 2 all. */
val ExpandableSelectableActionData.Action.StateAction.IntStateAction.state: Int
    get() = position
