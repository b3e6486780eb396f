/*
 * Gives the sheet's header a raised look while the reason list is scrolled down. On each scroll
 * event it compares the list's vertical offset with an 8dp threshold. It then switches the header
 * between two background colors and elevations, with the same corner radii in both states.
 */
package com.elsavo.app.v2.popup.reasons

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.elsavo.app.databinding.ActionSheetBinding
import com.elsavo.app.hpuikit.utilities.setRoundedBackground
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt

class HeaderScrollListener(
    private val binding: ActionSheetBinding,
    private val sheet: HPReasonsBottomSheet
): RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val radiusPx = 20f.dpFloatToPx()
        // This is the total distance scrolled from the top, not the per-event dy, so the header
        // style depends only on the current position.
        val scrollOffset = binding.recyclerView.computeVerticalScrollOffset()
        // Offsets up to and including 8dp keep the flat style, so an offset of 8dp stays flat and
        // 9dp turns raised.
        val threshold = 8f.dpFloatToPxInt()
        // The header gets a raised look once the list is scrolled past the threshold
        val isScrolling = scrollOffset > threshold

        with(binding.iconTextView) {
            if (isScrolling) {
                val bgColor = ContextCompat.getColor(
                    sheet.requireContext(),
                    R.color.bg_color_type2
                )
                sheet.binding.iconTextView.setRoundedBackground(bgColor, floatArrayOf(radiusPx,radiusPx,radiusPx,radiusPx,0f,0f,0f,0f), null, null)
                elevation = 4f.dpFloatToPx()
            } else {
                val bgColor = ContextCompat.getColor(
                    sheet.requireContext(),
                    R.color.bg_color_type41
                )
                sheet.binding.iconTextView.setRoundedBackground(bgColor, floatArrayOf(radiusPx,radiusPx,radiusPx,radiusPx,0f,0f,0f,0f), null, null)
                elevation = 0f.dpFloatToPx()
            }
        }
    }
}
