/*
 * Switches between collapsed and expanded header themes as the AppBarLayout scrolls. It computes
 * how far the bar is collapsed, from 0 to 1, and calls a theme action only on a state change or
 * when the helper forces one.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

class HeaderOffsetListener(
    private val isCollapsed: CollapseState,
    private val headerHelper: HomeListHeaderHelperImpl,
    private val collapsedStateLambda: ApplyLightThemeAction,
    private val expandedStateLambda: ApplyDarkThemeAction) : AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {

        val totalScrollRange = appBarLayout.totalScrollRange
        // A zero scroll range counts as fully collapsed. Otherwise, an offset of -150 with a range
        // of 300 gives 0.5.
        val seekPosition: Float = if (totalScrollRange == 0) {
            1f
        } else {
            abs(verticalOffset.toFloat()) / totalScrollRange
        }

        if (seekPosition == 1f && (!isCollapsed.invoke() || headerHelper.isEnabled)) {
            collapsedStateLambda.invoke()

        } else if (seekPosition != 1f && (isCollapsed.invoke() || headerHelper.isEnabled)) {
            expandedStateLambda.invoke()
        }

        // The forced refresh lasts one callback; after it, only real state changes trigger a theme
        // action.
        headerHelper.isEnabled = false
    }
}
