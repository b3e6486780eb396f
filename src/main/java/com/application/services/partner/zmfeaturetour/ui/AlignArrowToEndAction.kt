/*
 * Points the tour arrow at the horizontal centre of the order content, just above the bottom of
 * the toggle row, then unrotates and shows it. It does nothing if the binding has no arrow.
 */
package com.application.services.partner.zmfeaturetour.ui

import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.zmfeaturetour.databinding.OrderTourBinding

class AlignArrowToEndAction(private val binding: OrderTourBinding) : () -> Unit {
    override fun invoke() {
        val arrow = binding.arrow ?: return
        val params = arrow.layoutParams as ViewGroup.MarginLayoutParams
        // right minus half the width equals left plus half the width, which is the content's
        // centre x.
        params.marginStart =
            binding.orderContent.root.right - binding.orderContent.root.width / 2
        // The order content's translationY is added so the arrow moves with content that has been
        // shifted vertically; two base spacings pull it up over the row's lower edge.
        params.topMargin =
            binding.toggleRow.bottom - com.application.services.uikit.utils.AppContextHolder.mContext.resources
                .getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                .times(2) + binding.orderContent.root.translationY.toInt()
        arrow.layoutParams = params
        arrow.rotation = 0f
        arrow.visibility = View.VISIBLE
    }
}
