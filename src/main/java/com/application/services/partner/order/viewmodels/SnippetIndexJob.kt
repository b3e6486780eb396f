/*
 * Indexes past-order cards into the owner's orderCache by id, skipping items that are not
 * PastOrderCardRvData and cards whose id is null or blank.
 */
package com.application.services.partner.order.viewmodels

import com.application.services.partner.order.ui.viewrenderers.PastOrderCardRvData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class SnippetIndexJob(
    val items: List<ListItem>,
    val owner: PastOrdersVM,
) {
    fun run() {
        items.forEach { item ->
            (item as? PastOrderCardRvData)
                ?.id
                ?.takeIf { it.isNotBlank() }
                ?.let { owner.orderCache[it] = item }
        }
    }
}
