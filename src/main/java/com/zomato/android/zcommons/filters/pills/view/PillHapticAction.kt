/*
 * Turns on haptic feedback for the pill view's button and plays a context-click haptic.
 */
package com.zomato.android.zcommons.filters.pills.view

import android.view.HapticFeedbackConstants

class PillHapticAction(private val pillView: PillView) : () -> Unit {

    override fun invoke() {
        pillView.zPillButton.isHapticFeedbackEnabled = true
        pillView.zPillButton.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
    }
}
