/*
 * Invoked as a function, this turns on haptic feedback for the holder's title view, if present,
 * and plays a context-click haptic.
 */
package com.zomato.android.zcommons.filters.pills.view

import android.view.HapticFeedbackConstants

class HapticFeedbackAction(private val pillViewHolder: PillViewHolder) : () -> Unit {

    override fun invoke() {
        pillViewHolder.titleView?.let {
            it.isHapticFeedbackEnabled = true
            it.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        }
    }
}
