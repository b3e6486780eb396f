/*
 * Centres the tour arrow horizontally under the anchor view and lifts it one base spacing so it
 * overlaps the anchor's bottom edge, then unrotates and shows it.
 */
package com.application.services.partner.zmfeaturetour.ui

import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.zmfeaturetour.databinding.OrderTourBinding

class AlignArrowToViewAction(private val binding: OrderTourBinding) : () -> Unit {
    override fun invoke() {
        val arrow = binding.arrow ?: return
        val params = arrow.layoutParams as ViewGroup.MarginLayoutParams
        val target = binding.anchor
        // With the anchor at left 40 and 100 wide and a 20px arrow, this gives 40 + (100 - 20) / 2
        // = 80.
        params.marginStart = target.left + (target.width - arrow.width) / 2
        params.topMargin =
            target.bottom - com.application.services.uikit.utils.AppContextHolder.mContext.resources
                .getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        arrow.layoutParams = params
        arrow.rotation = 0f
        arrow.visibility = View.VISIBLE
    }
}
