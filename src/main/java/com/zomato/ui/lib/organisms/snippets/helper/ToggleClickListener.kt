/*
 * A click listener that plays haptic feedback and then hands the toggle click, with every value
 * given to its constructor, to ToggleButtonHelper.handleButtonClick.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.view.HapticFeedbackConstants
import android.view.View
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction

class ToggleClickListener(
    private val view: ZButton?,
    private val toggleButtonData: ToggleButtonData,
    private val interaction: SnippetInteraction?,
    private val postBackParams: String,
    private val lottieAnimationView: ZLottieAnimationView?,
    private val leftIcon: StaticIconView?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // FLAG_IGNORE_GLOBAL_SETTING asks for feedback even when the system-wide haptic setting is
        // off.
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
        // The clicked view v is not passed on, because the helper works on the stored button.
        ToggleButtonHelper.handleButtonClick(view, toggleButtonData, interaction, postBackParams, lottieAnimationView, leftIcon)
    }
}
