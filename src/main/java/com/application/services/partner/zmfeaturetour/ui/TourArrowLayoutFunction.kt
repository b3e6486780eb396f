/*
 * Places the tour arrow just above the anchor, at half the container width, then resets its
 * rotation and shows it; a binding without an arrow is left alone.
 */
package com.application.services.partner.zmfeaturetour.ui

import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.partner.zmfeaturetour.databinding.OrderTourBinding
import com.application.services.uikit.utils.AppContextHolder

class TourArrowLayoutFunction(val binding: OrderTourBinding) : () -> Unit {
    override operator fun invoke() {
        binding.arrow?.run {
            layoutParams = (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
                marginStart = binding.container.width / 2
                // Adding the order card's translationY makes the arrow follow a lifted card:
                // anchor bottom 500, spacing 16 and translationY -80 give 404.
                topMargin = binding.anchor.bottom - AppContextHolder.mContext.resources.getDimensionPixelOffset(
                    R.dimen.sushi_spacing_base
                ) + binding.orderContent.root.translationY.toInt()
            }
            rotation = 0F
            visibility = View.VISIBLE
        }
    }
}
