package com.application.services.partner.zmfeaturetour.ui

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Both modes flip the hand arrow 180 degrees and attach it to the step layout; mode 0 centres it
 * under the menu tab icon, other modes under the owner hub (lorvaBex) tab icon, the tab the
 * fragment's "owner_hub_tab" step highlights.
 */
class TourMenuRotateRunnable(val fragment: MenuTourFragment, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val binding = fragment.menuBinding!!
                binding.ivHandArrow.run {
                    rotation = -180F
                    val layoutParams = this.layoutParams as? ConstraintLayout.LayoutParams
                    if (layoutParams != null) {
                        // Value -1 clears a constraint, so the arrow is attached only through bottomToBottom to
                        // the step view.
                        layoutParams.topToTop = -1
                        layoutParams.bottomToBottom = fragment.menuBinding!!.viewStepDetails.stepLayout.id
                        layoutParams.endToEnd = -1
                        // Centres the flipped arrow under the menu tab using the same
                        // half-width-difference offset.
                        layoutParams.marginStart = binding.bottomTabs.menuTabIcon.let {
                            val w = (it.width - width) / 2
                            it.left + w
                        }
                        this.layoutParams = layoutParams
                    }
                }
            }

            else -> {
                val binding = fragment.menuBinding!!
                binding.ivHandArrow.run {
                    rotation = -180F
                    val layoutParams = this.layoutParams as? ConstraintLayout.LayoutParams
                    if (layoutParams != null) {
                        layoutParams.topToTop = -1
                        layoutParams.bottomToBottom = fragment.menuBinding!!.viewStepDetails.stepLayout.id
                        layoutParams.endToEnd = -1
                        // Same centring offset, measured against the owner hub tab instead.
                        layoutParams.marginStart = binding.bottomTabs.lorvaBexTabIcon.let {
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
