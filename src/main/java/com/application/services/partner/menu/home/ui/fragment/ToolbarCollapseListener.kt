/*
 * Reacts to app bar scrolling on the restaurant menu by fading the included panel as the bar
 * collapses and calling updateHeaderTitle at the edges. Two shared Ref flags keep the collapsed
 * state and a busy flag across calls.
 */
package com.application.services.partner.menu.home.ui.fragment

import com.google.android.material.appbar.AppBarLayout
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class ToolbarCollapseListener(
    private val createView: RestaurantMenuFragment,
    private val isToolbarCollapsed: Ref.BooleanRef,
    private val isAnimationRunning: Ref.BooleanRef
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(
        layoutData: AppBarLayout,
        newOffset: Int
    ) {
        with(createView) {

            val scrollRange = layoutData.totalScrollRange
            val fadeStartOffset = scrollRange / 1f
            // Alpha falls twice as fast as the offset: with a range of 200, offset -50 gives 0.5
            // and offset -100 gives 0.
            val alpha = 1 - abs(newOffset).toFloat() / fadeStartOffset * 2

            binding.includedPanel.root.alpha = alpha

            // Edge changes run only when the collapsed flag actually flips and no update is in
            // progress, so repeated callbacks at the same edge do nothing.
            if (newOffset == 0) {
                if (isToolbarCollapsed.element && !isAnimationRunning.element) {
                    isToolbarCollapsed.element = false
                    updateHeaderTitle(isToolbarCollapsed.element)
                }
            } else if (abs(newOffset) >= scrollRange) {
                if (!isToolbarCollapsed.element && !isAnimationRunning.element) {
                    isToolbarCollapsed.element = true
                    updateHeaderTitle(isToolbarCollapsed.element)
                }
            } else if (!isAnimationRunning.element) {
                isAnimationRunning.element = true

                // Between the edges the flag keeps its value and the title is refreshed with it:
                // past the midpoint when not collapsed, before the midpoint when collapsed.
                if (newOffset < -scrollRange / 2) {
                    if (!isToolbarCollapsed.element) {
                        isToolbarCollapsed.element = false
                        updateHeaderTitle(isToolbarCollapsed.element)
                    }
                } else if (isToolbarCollapsed.element) {
                    isToolbarCollapsed.element = true
                    updateHeaderTitle(isToolbarCollapsed.element)
                }
                isAnimationRunning.element = false
            }

        }
    }
}
