/*
 * Debounced click handler for the snippet's bottom button that ignores taps closer together than
 * 400 ms. When buttonState is true and the current button's isActionDisabled equals 1, it shakes
 * both icons and stops. Otherwise it passes the button data and the snippet's currentSelectedState
 * to the interaction.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type8

import android.view.View
import com.zomato.ui.atomiclib.utils.DebouncedOnClickListener

class InfoRailType8ClickListener(val view: InfoRailType8Snippet) : DebouncedOnClickListener(400) {
    override fun onDebouncedClick(v: View) {
        if (view.buttonState) {
            val data = view.currentState
            // Disabled action: replay the image animations instead of handling the click
            if (data?.bottomContainer?.button?.isActionDisabled == 1) {
                // Both animators are rebuilt together if either is missing, so they always target
                // the current left and right icons as a pair.
                if (view.leftShakeAnimator == null || view.rightShakeAnimator == null) {
                    view.leftShakeAnimator = InfoRailType8Snippet.createShakeAnimator(view.leftIcon)
                    view.rightShakeAnimator = InfoRailType8Snippet.createShakeAnimator(view.rightIcon)
                }
                // Cancelling before starting makes a repeated tap restart each shake from the
                // beginning instead of leaving it mid-run.
                view.leftShakeAnimator?.cancel()
                view.rightShakeAnimator?.cancel()
                view.leftShakeAnimator?.start()
                view.rightShakeAnimator?.start()
                return
            }
        }
        view.currentState?.let { view.currentSelectedState }
        val interaction = view.interaction
        // With no interaction attached, an enabled click does nothing.
        if (interaction != null) {
            interaction.onInfoRailType8ButtonClick(view.currentState?.bottomContainer?.button, view.currentSelectedState)
        }
    }
}
