/*
 * Highlights tip pills in three passes, each matching a pill's data index to the container child
 * at the same index, then schedules a scroll once layout is done. First, the selected pill may
 * open its input. Next, the first pill whose text field is visible and which is not a custom tip
 * card gets the selected colors and an open input. It also replaces the selected pill as the
 * scroll target. Last, the first visible custom-card pill is highlighted the same way but is never
 * the scroll target.
 */
package com.zomato.ui.lib.organisms.snippets.tips

import android.view.View
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.isNonZero
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import com.zomato.ui.lib.molecules.TipPillSnippet
import com.zomato.ui.lib.organisms.snippets.couponsnippet.type1.ScrollRunnable

/**
 * Highlights the selected, default and custom tip pills, then scrolls to the
 * remembered pill once the holder has been laid out.
 */
class UpdatePillSelectionAction(
    private val selectedIndex: Int,
    private val pills: List<ZTipPillViewData>,
    private val holder: TipOptionViewHolder
) : () -> Unit {

    override fun invoke() {
        var txtMeasureContainer: View? = null
        val pillContainer = holder.container
        // A value of -1 means nothing is selected. Any other value must be a valid index into
        // pills, or the lookup throws.
        if (selectedIndex != -1) {
            val customPill = pills[selectedIndex]
            val pillsParent = pillContainer.getChildAt(selectedIndex) as? TipPillSnippet
            // The input opens only if the pill has a text field, its amount is not non-zero, and
            // its child view is a TipPillSnippet.
            if (customPill.textfield != null && !customPill.amount.isNonZero() && pillsParent != null) {
                pillsParent.updateInputVisibility(true)
            }
            txtMeasureContainer = pillsParent
        }

        val const12 = pills.indexOfFirst {
            it.textfield?.isVisible == true && it.customTipCard != true
        }
        if (const12 >= 0) {
            val lastPill = pillContainer.getChildAt(const12) as? TipPillSnippet
            lastPill?.updateCardColors(holder.selectedBgColor, holder.selectedBgBorderColour)
            lastPill?.updateInputVisibility(true)
            txtMeasureContainer = lastPill
        }

        val const13 = pills.indexOfFirst {
            it.textfield?.isVisible == true && it.customTipCard == true
        }
        if (const13 >= 0) {
            val lastPill2 = pillContainer.getChildAt(const13) as? TipPillSnippet
            lastPill2?.updateCardColors(holder.selectedBgColor, holder.selectedBgBorderColour)
            lastPill2?.updateInputVisibility(true)
        }

        // The pill's x and measuredWidth are read only after layout, so they reflect where the
        // pill was actually placed.
        ViewUtils.runAfterLayout(holder) {
            txtMeasureContainer?.let {
                val scrollX: Int = it.x.toInt()
                // This clears all pending callbacks and messages on the holder's handler, so
                // repeated calls leave only the newest scroll queued, 100 ms out.
                holder.handler.removeCallbacksAndMessages(null)
                holder.handler.postDelayed(
                    ScrollRunnable(holder, scrollX, it.measuredWidth, 2),
                    100
                )
            }
        }
    }
}
