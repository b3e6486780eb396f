package com.application.services.partner.ui.customviews

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Turns the app bar's offset changes into the three states a screen cares about and reports a
 * state only when it changes: EXPANDED at offset 0, COLLAPSED once the whole scroll range is
 * used, IDLE in between.
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class AppBarState {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    private var currentState = AppBarState.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val newState = when {
            verticalOffset == 0 -> AppBarState.EXPANDED
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> AppBarState.COLLAPSED
            else -> AppBarState.IDLE
        }
        if (newState != currentState) {
            currentState = newState
            onStateChanged(newState)
        }
    }

    abstract fun onStateChanged(appBarState: AppBarState)
}
