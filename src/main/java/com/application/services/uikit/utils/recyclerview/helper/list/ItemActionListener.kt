package com.application.services.uikit.utils.recyclerview.helper.list

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Implemented by the host to receive click and change events for list items along with their
 * adapter position.
 */
interface ItemActionListener {
    fun onItemClicked(item: ListItem?, position: Int)
    fun onItemChanged(item: ListItem?, position: Int, payload: String?)
}
