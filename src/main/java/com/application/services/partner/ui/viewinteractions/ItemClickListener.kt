/*
 * Single-method callback for a clicked list item and its position.
 */
package com.application.services.partner.ui.viewinteractions

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

fun interface ItemClickListener {
    fun onItemClicked(item: ListItem?, pos: Int)
}
