package com.application.services.uikit.utils.recyclerview.data.list

/**
 * A list item that holds child items (an order card and its rows); a copy with new children
 * replaces it when its rows change.
 */
interface ClickActionItem {

    val children: List<ListItem>

    fun copyWithChildren(newList: List<ListItem>): ClickActionItem
}
