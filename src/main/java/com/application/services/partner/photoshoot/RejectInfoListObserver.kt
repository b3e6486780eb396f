package com.application.services.partner.photoshoot

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

class RejectInfoListObserver(private val sheet: PhotoRejectInfoBottomSheet) :
    (List<ListItem>?) -> Unit {
    override fun invoke(items: List<ListItem>?) {
        // Null emissions are ignored and the current list stays.
        if (items != null) {
            sheet.mAdapter.submitList(items)
            // Posted so the peek height is measured after the list has laid out.
            sheet.sheetBinding?.recyclerView?.post(sheet::setupPeekHeightToContentScrollable)
        }
    }
}
