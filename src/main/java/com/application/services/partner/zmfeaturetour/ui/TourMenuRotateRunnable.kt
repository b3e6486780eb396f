package com.application.services.partner.zmfeaturetour.ui

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Both modes flip the arrow 180 degrees and attach it to the step view; mode 0 centres it under
 * the menu tab, other modes under the order tab.
 */
class TourMenuRotateRunnable(val fragment: MenuTourFragment, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val binding = fragment.binding!!
                binding.arrow.run {
                    rotation = -180F
                    val layoutParams = this.layoutParams as? ConstraintLayout.LayoutParams
                    if (layoutParams != null) {
                        // Value -1 clears a constraint, so the arrow is attached only through bottomToBottom to
                        // the step view.
                        layoutParams.topToTop = -1
                        layoutParams.bottomToBottom = fragment.binding!!.stepDetails.stepView.id
                        layoutParams.endToEnd = -1
                        // Centres the flipped arrow under the menu tab using the same
                        // half-width-difference offset.
                        layoutParams.marginStart = binding.bottomTabs.menuTab.let {
                            val w = (it.width - width) / 2
                            it.left + w
                        }
                        this.layoutParams = layoutParams
                    }
                }
            }

            else -> {
                val binding = fragment.binding!!
                binding.arrow.run {
                    rotation = -180F
                    val layoutParams = this.layoutParams as? ConstraintLayout.LayoutParams
                    if (layoutParams != null) {
                        layoutParams.topToTop = -1
                        layoutParams.bottomToBottom = fragment.binding!!.stepDetails.stepView.id
                        layoutParams.endToEnd = -1
                        // Same centring offset, measured against the order tab instead.
                        layoutParams.marginStart = binding.bottomTabs.orderTab.let {
                            val w = (it.width - width) / 2
                            it.left + w
                        }
                        this.layoutParams = layoutParams
                    }
                }
            }
        }
    }
}
