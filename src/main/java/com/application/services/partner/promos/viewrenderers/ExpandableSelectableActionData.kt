package com.application.services.partner.promos.viewrenderers

import com.application.services.partner.ui.viewrenderers.SimpleStringModel
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.expandcollapse.ExpandableGroupItem
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class ExpandableSelectableActionData(
    override val headerId: String,
    override val isExpandable: Boolean,
    override var isExpanded: Boolean,
    val isExpandedByDefault: Boolean,
    override var rvDataList: List<ListItem>,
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
    /**
     * The header id doubles as the item id, so two headers sharing a headerId are treated as the
     * same list item.
     */
    override val id: String
        get() = headerId
    /**
     * Collapsibility is tied to the default expansion state, not to isExpandable, so an item that
     * starts collapsed reports itself as not collapsible.
     */
    override val isCollapsible: Boolean
        get() = isExpandedByDefault

    val actionParentDependent: Boolean?
        get() = isActionParentDependent

    var actionEnabled: Boolean?
        get() = isActionEnabled
        @JvmName("setActionEnabledFlag")
        set(value) {
            isActionEnabled = value
        }

    override fun copyWithExpanded(expanded: Boolean): ExpandableGroupItem {
        // Only isExpanded changes; rvDataList and the other var fields are carried over by
        // reference into the new instance.
        return copy(isExpanded = expanded)
    }

    sealed class Action {
        sealed class StateAction : Action() {
            /**
             * Position and flag are mutable, so a shared Action instance can change under every
             * item that holds it.
             */
            class IntStateAction(var position: Int) : StateAction()
            class BooleanStateAction(var flag: Boolean) : StateAction()
        }

        class IndexRangeAction(val start: Int, val end: Int) : Action()
    }
}
