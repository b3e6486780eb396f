/*
 * Positions the order tour's optional arrow view beside the highlighted order card by editing its
 * margin params, then shows it. The arrow's parent must use MarginLayoutParams or the cast fails.
 */
package com.application.services.partner.zmfeaturetour.ui

import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.zmfeaturetour.databinding.OrderTourBinding
import com.application.services.uikit.utils.AppContextHolder

/**
 * Places the indicator under the middle of the highlighted view and shows it.
 */
class IndicatorPositionAction(
    private val binding: OrderTourBinding,
) : () -> Unit {
    override fun invoke() {
        binding.arrow?.run {
            (layoutParams as ViewGroup.MarginLayoutParams).run {
                // Horizontal centre of the card, e.g. right 600 and width 400 give 400.
                marginStart = binding.orderContent.root.right -
                        binding.orderContent.root.width / 2
                // Two base spacings above the anchor's bottom, moved by the card's current
                // vertical translation.
                topMargin =
                    binding.anchor.bottom - AppContextHolder.mContext.resources.getDimensionPixelOffset(
                        R.dimen.sushi_spacing_base
                    ) * 2 + binding.orderContent.root.translationY.toInt()
                layoutParams = this
                rotation = 0f
            }
            visibility = View.VISIBLE
        }
    }
}
