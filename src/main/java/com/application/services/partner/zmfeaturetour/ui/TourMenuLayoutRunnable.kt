/*
 * Runs one of two menu-tour tasks by mode: 0 centres the hand arrow horizontally under the menu
 * tab icon, any other mode reloads the tour state. Mode 0 needs menuBinding to be set and silently
 * skips an arrow without margin layout params.
 */
package com.application.services.partner.zmfeaturetour.ui

import android.view.ViewGroup

class TourMenuLayoutRunnable(val fragment: MenuTourFragment, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val binding = fragment.menuBinding!!
                binding.ivHandArrow.run {
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                        // Icon left plus half the width difference: a tab at left 200 and 100 wide
                        // with a 60-wide arrow gives 220.
                        it.marginStart = binding.bottomTabs.menuTabIcon.let { m ->
                            val w = (m.width - width) / 2
                            m.left + w
                        }
                        layoutParams = it
                    }
                }
            }

            else -> {
                fragment.loadTourState()
            }
        }
    }
}
