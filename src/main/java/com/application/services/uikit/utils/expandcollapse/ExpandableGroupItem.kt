/*
 * Contract for a row whose children the expand helpers insert after it or remove. copyWithExpanded
 * returns the copy that replaces it in the list.
 */
package com.application.services.uikit.utils.expandcollapse

import com.application.services.uikit.utils.recyclerview.data.list.HasPairs
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

interface ExpandableGroupItem: ExpandableItem, HasPairs {
    fun setExpanded(isExpanded:Boolean)
    fun setChildren(items:List<ListItem>)
    fun getChildren(): List<ListItem>
    fun isExpandable():Boolean
    fun isCollapsible():Boolean
    fun isExpanded():Boolean
    fun copyWithExpanded(expanded: Boolean) : ExpandableGroupItem
}
