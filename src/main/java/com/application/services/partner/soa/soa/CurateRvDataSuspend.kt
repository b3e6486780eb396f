/*
 * Copies settlement entries into the recycler list, stamping each one with the selected
 * statement's download button title before adding it.
 */
package com.application.services.partner.soa.soa

import com.application.services.partner.soa.soa.data.UTRSettlement
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class CurateRvDataSuspend(
    private val utrList: List<UTRSettlement?>?,
    private val viewModel: SettlementsViewModel,
    private val rvData: ArrayList<ListItem>
) {
    fun run() = utrList?.forEach { item ->
        item?.downloadSettlementBtnTitle = viewModel.selectedStatement?.downloadSettlementBtnTitle
        // Null entries are skipped, and a null utrList adds nothing at all.
        item?.let { rvData.add(it) }
    }

}
