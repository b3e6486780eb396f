/*
 * Pushes list updates into the multi-photo sheet. Entries that are not ListItem are dropped before
 * submission. Then a DelayedFragmentRunnable built with the sheet and 2 is posted to the recycler
 * view, to run on a later UI-thread pass.
 */
package com.application.services.partner.menu.home.ui.fragment

import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.partner.menu.catalogue.ui.fragment.DelayedFragmentRunnable

class MultiPhotoListObserver(private val sheet: MultiPhotoInfoBottomSheet) : Function1<List<Any?>?, Unit> {
    override fun invoke(list: List<Any?>?) {
        // A null list changes nothing.
        if (list != null) {
            sheet.mAdapter.submitList(list.filterIsInstance<ListItem>())
            val binding = sheet.binding
            val it = if (binding != null) binding.recyclerView as RecyclerView? else null
            if (it != null) {
                it.post(DelayedFragmentRunnable(sheet, 2))
            }
        }
    }
}
