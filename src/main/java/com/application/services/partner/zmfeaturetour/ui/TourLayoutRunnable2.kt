/*
 * Positions tour pointers after layout, chosen by mode: 0 centres the insights tab icon over the
 * tvTab4 tab, 1 pins the menu hand arrow upright to the step layout, and any other mode stops
 * positioning on a NewOrderTourBottomSheet. Each mode casts the fragment to the type it expects,
 * so a mismatched fragment and mode throw a ClassCastException.
 */
package com.application.services.partner.zmfeaturetour.ui

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.zmfeaturetour.databinding.BottomTabsBinding

class TourLayoutRunnable2(val fragment: TourBaseFragment, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                fragment as InsightsTourFragment
                val binding = fragment.binding
                if (binding != null) {
                    val arrow = binding.tabIcon
                    val layoutParams = arrow.layoutParams as? ViewGroup.MarginLayoutParams
                    if (layoutParams != null) {
                        val bottomTabs = BottomTabsBinding.bind(binding.bottomTabs)
                        // Tab width 120 and icon width 40 give 40, so a tab at left 300 puts the
                        // icon at 340, its centre at 360, matching the tab's centre.
                        val w = (bottomTabs.tvTab4.width - arrow.width) / 2
                        layoutParams.marginStart = bottomTabs.tvTab4.left + w
                        arrow.layoutParams = layoutParams
                    }
                }
            }

            1 -> {
                fragment as MenuTourFragment
                // Unlike mode 0, which skips a missing binding, a null menuBinding here throws.
                val binding = fragment.menuBinding!!
                binding.ivHandArrow.run {
                    // Rotation 0 undoes the -180 degree flip that TourMenuRotateRunnable applies.
                    rotation = 0F
                    val layoutParams = this.layoutParams as? ConstraintLayout.LayoutParams
                    if (layoutParams != null) {
                        layoutParams.topToTop = fragment.menuBinding!!.viewStepDetails.stepLayout.id
                        // In ConstraintLayout 0 is the parent id and -1 clears a constraint, so
                        // the arrow hangs from the step layout's top, aligned to the parent's end,
                        // with its bottom constraint removed.
                        layoutParams.endToEnd = 0
                        layoutParams.bottomToBottom = -1
                        layoutParams.marginStart = 0
                        this.layoutParams = layoutParams
                    }
                }
            }

            else -> NewOrderTourBottomSheet.stopPositioning(fragment as NewOrderTourBottomSheet)
        }
    }
}
