/*
 * Holds one expandable header row for a list: its title, clickable text, optional text styling and
 * the child items shown beneath it. The expand/collapse code drives it through
 * ExpandableGroupItem. setExpanded and setChildren write the mutable isExpanded and rvDataList
 * fields in place, while copyWithExpanded returns a new instance and leaves this one unchanged.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.Gravity
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.expandcollapse.ExpandableGroupItem
import com.application.services.uikit.utils.recyclerview.data.list.HasPairs
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class ExpandableTextHeaderData(
    val headerId: String,
    @get:JvmName("isExpandableValue")
    val isExpandable: Boolean,
    @get:JvmName("isExpandedValue") @set:JvmName("assignExpanded")
    var isExpanded: Boolean,
    val isExpandedByDefault: Boolean,
    var rvDataList: List<ListItem>,
    val title: CharSequence?,
    val clickableText: CharSequence?,
    val textSize: Float? = null,
    val textColor: Int? = null,
    val textBckColor: Int? = null,
    val textFontWeight: Int? = null,
    val gravity: Int = Gravity.START,
    val letterSpacing: Float? = null,
    override var layoutConfigData: LayoutConfigData = LayoutConfigData.createBasePaddings(),
    override var payload: Any? = null
) : ExpandableGroupItem, LayoutConfigurable {

    override val id: String get() = headerId

    /**
     * Collapsibility is read from isExpandedByDefault, so a header that starts collapsed reports
     * false here.
     */
    override fun isCollapsible(): Boolean = isExpandedByDefault

    override fun isExpandable(): Boolean = isExpandable

    override fun isExpanded(): Boolean = isExpanded

    override fun setExpanded(isExpanded: Boolean) {
        this.isExpanded = isExpanded
    }

    override fun getChildren(): List<ListItem> = rvDataList

    override fun setChildren(items: List<ListItem>) {
        rvDataList = items
    }

    /**
     * The data-class hashCode covers every constructor property, including isExpanded, rvDataList
     * and payload, so this id changes whenever any of them changes.
     */
    override fun getStableId(): String = this.hashCode().toString()

    /**
     * copy is shallow, so the new item shares this one's rvDataList and payload references.
     */
    override fun copyWithExpanded(isExpanded: Boolean): ExpandableGroupItem {
        return copy(isExpanded = isExpanded)
    }

    fun getChangePayload(): Any? {
        return HasPairs.ListItemChangePayload.create(this)
    }

}
