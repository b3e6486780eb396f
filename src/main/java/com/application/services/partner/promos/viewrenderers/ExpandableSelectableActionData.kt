/*
 * Models one row of an expandable, selectable list: it implements the expandable-group contract on
 * top of its own fields and carries a nested list of child rows plus an optional action. Expansion
 * state lives in isExpanded, which setExpanded changes in place and copyWithExpanded changes in a
 * copy, and the children are stored in rvDataList. A second constructor takes the same data under
 * different parameter names, and alias properties expose some fields under other names.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.expandcollapse.ExpandableGroupItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Every property here takes part in equals, hashCode and copy, including the mutable ones, so
 * changing isExpanded, rvDataList or isEnabled changes how the row compares.
 */
data class ExpandableSelectableActionData(
    val headerId: String,
    @get:JvmName("isExpandableValue")
    val isExpandable: Boolean,
    @get:JvmName("isExpandedValue") @set:JvmName("assignExpanded")
    var isExpanded: Boolean,
    val isExpandedByDefault: Boolean,
    var rvDataList: List<ListItem>,
    val parentHeaderId: String?,
    val title: SimpleStringModel?,
    val subtitle: SimpleStringModel?,
    var isEnabled: Boolean,
    val disabledReason: String?,
    var action: Action?,
    var isActionEnabled: Boolean?,
    val isActionParentDependent: Boolean?,
    val bgColor: Int?,

    val expandableIconHiddenVisibility: Int,

    val type: String?,
    val data: Any?,

    override var payload: Any? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData(),
) : ExpandableGroupItem, LayoutConfigurable {
    override val id: String
        get() = headerId
    override fun isCollapsible(): Boolean = isExpandedByDefault

    /**
     * The property getters above are renamed on the JVM because their default names,
     * isExpandable() and isExpanded(), would clash with these overridden functions.
     */
    override fun isExpandable(): Boolean = isExpandable

    override fun isExpanded(): Boolean = isExpanded

    /**
     * Changes this instance in place; copyWithExpanded is the form that leaves the original
     * untouched.
     */
    override fun setExpanded(isExpanded: Boolean) {
        this.isExpanded = isExpanded
    }

    override fun getChildren(): List<ListItem> = rvDataList

    override fun setChildren(items: List<ListItem>) {
        rvDataList = items
    }

    /**
     * The form the menu selection state builds its rows in: [selected] is whether the row's
     * action is active, [addStartPadding] whether the row follows its parent's choice,
     * [iconBorderColor] the row's background colour and [chevronVisibility] the expand icon's
     * visibility when the row cannot expand.
     */
    constructor(
        id: String,
        isCollapsible: Boolean,
        isExpanded: Boolean,
        defaultExpanded: Boolean,
        rvDataList: List<ListItem>,
        groupId: String?,
        title: SimpleStringModel?,
        subtitle: SimpleStringModel?,
        selected: Boolean,
        errorMessage: String?,
        action: Action?,
        addStartPadding: Boolean,
        isEnabled: Boolean,
        iconBorderColor: Int?,
        chevronVisibility: Int,
        type: String?,
        data: Any?
    ) : this(
        headerId = id,
        isExpandable = isCollapsible,
        isExpanded = isExpanded,
        isExpandedByDefault = defaultExpanded,
        rvDataList = rvDataList,
        parentHeaderId = groupId,
        title = title,
        subtitle = subtitle,
        isEnabled = isEnabled,
        disabledReason = errorMessage,
        action = action,
        isActionEnabled = selected,
        isActionParentDependent = addStartPadding,
        bgColor = iconBorderColor,
        expandableIconHiddenVisibility = chevronVisibility,
        type = type,
        data = data
    )

    /** Whether the row's children are shown. */
    val expanded: Boolean
        get() = isExpanded

    /** Whether the row can be chosen, under the name the menu selection updates it by. */
    var enabled: Boolean
        get() = isEnabled
        /**
         * Renamed because setEnabled is already the JVM setter of isEnabled.
         */
        @JvmName("assignEnabled")
        set(value) {
            isEnabled = value
        }

    val actionParentDependent: Boolean?
        get() = isActionParentDependent

    var actionEnabled: Boolean?
        get() = isActionEnabled
        /**
         * Renamed because setActionEnabled is already the JVM setter of isActionEnabled.
         */
        @JvmName("setActionEnabledFlag")
        set(value) {
            isActionEnabled = value
        }

    override fun copyWithExpanded(expanded: Boolean): ExpandableGroupItem {
        // A shallow data-class copy: the new row shares the rvDataList, action and payload
        // references with this one.
        return copy(isExpanded = expanded)
    }

    /**
     * Sealed, so a when over Action can cover every case without an else branch; the StateAction
     * subclasses hold mutable state.
     */
    sealed class Action {
        sealed class StateAction : Action() {
            class IntStateAction(var position: Int) : StateAction()
            class BooleanStateAction(var flag: Boolean) : StateAction()
        }

        class IndexRangeAction(val start: Int, val end: Int) : Action()
    }
}
