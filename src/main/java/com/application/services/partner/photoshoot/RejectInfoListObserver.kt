package com.application.services.partner.photoshoot

import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.databinding.LocationCardBinding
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

/** The sheet's comments list, looked up by id: the built merged binding has no field for it. */
private val LocationCardBinding.recyclerView: RecyclerView?
    get() = root.findViewById(R.id.rvOnHoldComments)
