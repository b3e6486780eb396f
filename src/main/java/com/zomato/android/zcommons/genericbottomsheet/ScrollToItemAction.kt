/*
 * Layout-time action that waits 100 ms, then scrolls the sheet's list to one position, tints that
 * row with the config's background colour and asks the adapter to rebind it.
 */
package com.zomato.android.zcommons.genericbottomsheet

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.ui.atomiclib.utils.rv.data.SnippetItem
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

class ScrollToItemAction(
    val sheet: BaseGenericBottomSheet,
    val item: SnippetItem,
    val config: GenericBottomSheetData.AutoScrollConfig,
    val position: Int?
) : (RecyclerView) -> Unit {

    override fun invoke(it: RecyclerView) {
        // The sheet's list is used, not the RecyclerView passed in, and itemCount is read when the
        // delay ends, not when the action is queued.
        sheet.recyclerView.postDelayed({
            val itemCount = sheet.adapter?.itemCount
            // A null, negative or out-of-range position, or an empty or missing adapter, skips
            // everything.
            if ((itemCount ?: 0) > 0
                && position != null && position >= 0 && position < (itemCount ?: 0)
            ) {
                sheet.recyclerView.scrollToPosition(position)
                config.backgroundColor?.let {
                    // The holder can be null if that row is not laid out yet, which skips the
                    // tint; a null parsed colour falls back to transparent.
                    sheet.recyclerView.findViewHolderForLayoutPosition(position)?.itemView?.setBackgroundColor(
                        processColorString(
                            it
                        )?.color ?: ContextCompat.getColor(sheet.recyclerView.context, R.color.sushi_transparent)
                    )
                }
                sheet.adapter?.notifyItemChanged(position)
            }
        }, 100)
    }
}
