/*
 * Places the tour arrow just below the anchor, shifted right of the anchor's start by one base
 * spacing plus half the anchor's width, then unrotates and shows it. It does nothing if the
 * binding has no arrow.
 */
package com.application.services.partner.zmfeaturetour.ui

import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.zmfeaturetour.databinding.OrderTourBinding

class AlignArrowAtOffsetAction(private val binding: OrderTourBinding) : () -> Unit {
    override fun invoke() {
        val arrow = binding.arrow ?: return
        val params = arrow.layoutParams as ViewGroup.MarginLayoutParams
        // This uses anchor sizes, so it needs layout to have run; with a 16px spacing and a
        // 100px-wide anchor, the margin is 16 + 50 = 66.
        params.marginStart =
            com.application.services.uikit.utils.AppContextHolder.mContext.resources
                .getDimensionPixelOffset(R.dimen.sushi_spacing_base) + binding.anchor.width / 2
        params.topMargin = binding.anchor.bottom
        arrow.layoutParams = params
        arrow.rotation = 0f
        arrow.visibility = View.VISIBLE
    }
}
