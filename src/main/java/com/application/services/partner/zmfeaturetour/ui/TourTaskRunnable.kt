/*
 * Runs posted tour tasks by mode: 0 reloads the menu tour state, 1 starts positioning on the
 * new-order sheet, and any other mode lifts the order card on OrderTourFragment so the step
 * details fit below the anchor. The lift applies only while the step view's topToBottom constraint
 * is unset; otherwise translationY is reset to 0.
 */
package com.application.services.partner.zmfeaturetour.ui

import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.uikit.utils.AppContextHolder
import com.application.services.partner.R

class TourTaskRunnable(val fragment: TourBaseFragment, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                fragment as MenuTourFragment
                fragment.loadTourState()
            }

            1 -> NewOrderTourBottomSheet.startPositioning(fragment as NewOrderTourBottomSheet)
            else -> {
                fragment as OrderTourFragment
                val binding = fragment.binding
                if (binding != null) {
                    val layoutParams = binding.stepDetails.stepView.layoutParams as? ConstraintLayout.LayoutParams
                    // Shift the order card up by how far the step view exceeds the space below the anchor
                    val translation =
                        if (layoutParams?.topToBottom == -1) {
                            // The overflow is used only if it is at least 1 and below the card
                            // height, otherwise the lift is 0; an overflow of 116 with a 300px
                            // card gives -116.
                            val h = binding.orderContent.orderCard.height
                            // Container 1000, anchor bottom 600 and spacing 16 leave 384px below
                            // the anchor, so a 500px step view overflows by 116.
                            val i2 = binding.stepDetails.stepView.height - (binding.container.height - (binding.anchor.bottom + AppContextHolder.mContext.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)))
                            (if (i2 in 1 until h) i2 else null)?.let { -it.toFloat() } ?: 0F
                        } else 0F
                    // translationY is written even when 0, undoing an earlier lift;
                    // TourArrowLayoutFunction adds this value to the arrow's top margin.
                    binding.orderContent.orderCard.translationY = translation
                }
            }
        }
    }
}
