package com.elsavo.app.hpuikit

import android.transition.TransitionManager
import android.view.ViewGroup
import com.elsavo.app.hpuikit.atom.HPIconTextView

/**
 * Shows [text] in [textColor] (a hex string) and sets the view's visibility from [isVisible];
 * with [isTransitionNeeded] the change is animated in the parent layout.
 */
fun HPIconTextView.setTextWithStyle(
    text: CharSequence?,
    textColor: String? = null,
    isVisible: Boolean = true,
    isTransitionNeeded: Boolean = false
) {
    if (isTransitionNeeded) {
        (parent as? ViewGroup)?.let { TransitionManager.beginDelayedTransition(it) }
    }
    setData(text = text, textColor = textColor, isVisible = isVisible)
}
