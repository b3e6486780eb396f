/*
 * Callback contract through which list rows report an action, passing the row item, its position
 * and an action id.
 */
package com.application.services.partner.support.ui.viewmodels

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ItemActionListener

interface ListItemActionListener : ItemActionListener {
    fun onItemAction(
        item: ListItem,
        position: Int,
        actionId: Int,
    )
}
