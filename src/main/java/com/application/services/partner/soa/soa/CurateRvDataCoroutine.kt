/*
 * Appends each transaction, in order, to the given list. A null transactions list leaves the list
 * unchanged.
 */
package com.application.services.partner.soa.soa

import com.application.services.partner.soa.data.SoaTransaction
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

internal fun curateRvDataCoroutine(
    transactions: List<SoaTransaction>?,
    list: ArrayList<ListItem>
) {
    transactions?.forEachIndexed { _, transaction ->
        transaction?.let { list.add(it) }
    }
}
