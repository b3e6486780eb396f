/*
 * Gives the sheet's payment layout a raised look once the outlet list is scrolled. Past the
 * threshold it gets one background colour and 4dp elevation; otherwise it gets another colour and
 * no elevation. Every scroll callback redraws the background with 16dp top corners.
 */
package com.elsavo.app.v2.switchoutletbottomsheet

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.elsavo.app.hpuikit.databinding.BottomSheetHpSwitchOutletBinding
import com.elsavo.app.hpuikit.utilities.setGradientBackground
import com.elsavo.app.v2.utilities.dpFloatToPx
import com.elsavo.app.v2.utilities.dpFloatToPxInt

class ScrollElevationListener(
    private val binding: BottomSheetHpSwitchOutletBinding,
    private val sheet: HPSwitchOutletBottomSheet
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        with(binding) {
            // The offset is in pixels and the threshold comes from dpFloatToPxInt(8f); any offset
            // strictly greater than the threshold counts as scrolled.
            val offset = outletsRv.computeVerticalScrollOffset()
            val threshold = dpFloatToPxInt(8f)
            val cornerRadiusDp = 16f
            if (offset > threshold) {
                paymentLayout.setGradientBackground(
                    "#" + Integer.toHexString(
                        ContextCompat.getColor(
                            sheet.requireContext(),
                            R.color.bg_color_type2
                        )
                    ).substring(2),
                    topLeftRadius = dpFloatToPx(cornerRadiusDp),
                    topRightRadius = dpFloatToPx(cornerRadiusDp)
                )
                paymentLayout.elevation = dpFloatToPx(4f)
            } else {
                paymentLayout.setGradientBackground(
                    "#" + Integer.toHexString(
                        ContextCompat.getColor(
                            sheet.requireContext(),
                            R.color.bg_color_type41
                        )
                    ).substring(2),
                    topLeftRadius = dpFloatToPx(cornerRadiusDp),
                    topRightRadius = dpFloatToPx(cornerRadiusDp)
                )
                paymentLayout.elevation = dpFloatToPx(0f)
            }
        }
    }
}
