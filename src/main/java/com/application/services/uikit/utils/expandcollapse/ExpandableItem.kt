/*
 * List item that carries a string identifier.
 */
package com.application.services.uikit.utils.expandcollapse

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

interface ExpandableItem: ListItem {
    val id: String
}
