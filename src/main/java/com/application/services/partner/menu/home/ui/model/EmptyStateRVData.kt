/*
 * List row carrying an empty-state message.
 */
package com.application.services.partner.menu.home.ui.model

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class EmptyStateRVData(
    val emptyMessage: String,
) : ListItem {
    /**
     * Identity hash: each instance gets its own id, whatever the message.
     */
    override fun getItemId(): String = hashCode().toString()
}
