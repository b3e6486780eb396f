/*
 * Handles taps on the stepper's increment control. When clickType is 0, it opens the dropdown
 * instead. Otherwise it plays a key-tap haptic and reports the increment with the view's current
 * data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3

import android.view.HapticFeedbackConstants
import android.view.View

class StepperIncrementClickListener(
    private val snippetView: InteractiveSnippetViewType3,
    private val clickType: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (clickType) {
            0 -> {
                snippetView.showDropdown(snippetView.data?.radioDropdownObject, snippetView)
            }
            else -> {
                // The haptic is played before the interaction is told, and it fires even when no
                // interaction exists.
                view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
                snippetView.interaction?.onStepperIncrementIconClicked(snippetView.data)
            }
        }
    }
}
