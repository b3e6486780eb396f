/*
 * A list item that carries a nullable list of child list items.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

interface ListItemsSnippet : ListItem {
    val items : List<ListItem>?
}
