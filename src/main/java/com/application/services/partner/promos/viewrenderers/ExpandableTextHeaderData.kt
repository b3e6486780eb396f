package com.application.services.partner.promos.viewrenderers

import android.view.Gravity
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.LayoutConfigurable
import com.application.services.uikit.utils.expandcollapse.ExpandableGroupItem
import com.application.services.uikit.utils.recyclerview.data.list.HasPairs
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

data class ExpandableTextHeaderData(
    val headerId: String,
    override val isExpandable: Boolean,
    override var isExpanded: Boolean,
    val isExpandedByDefault: Boolean,
    override var rvDataList: List<ListItem>,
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
     * Only headers that start expanded report themselves as collapsible.
     */
    override val isCollapsible: Boolean get() = isExpandedByDefault

    /**
     * stableId comes from the data-class hashCode, so it changes whenever any field, including
     * isExpanded or rvDataList, changes.
     */
    override val stableId: String get() = this.hashCode().toString()

    override fun copyWithExpanded(isExpanded: Boolean): ExpandableGroupItem {
        // Returns a copy rather than mutating, leaving the original item unchanged for diffing.
        return copy(isExpanded = isExpanded)
    }

    override fun getChangePayload(): Any? {
        return HasPairs.ListItemChangePayload.create(this)
    }

}
