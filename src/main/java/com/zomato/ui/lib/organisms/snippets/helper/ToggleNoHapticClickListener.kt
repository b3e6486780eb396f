/*
 * Does the same delegation to ToggleButtonHelper.handleButtonClick as ToggleClickListener, but
 * plays no haptic feedback.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.view.View
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.interactions.SnippetInteraction

class ToggleNoHapticClickListener(
    private val view: ZButton?,
    private val toggleButtonData: ToggleButtonData,
    private val interaction: SnippetInteraction?,
    private val postBackParams: String,
    private val lottieAnimationView: ZLottieAnimationView?,
    private val leftIcon: StaticIconView?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Clicks are forwarded without debouncing, and the clicked view v is ignored in favour of
        // the stored ZButton, which may be null.
        ToggleButtonHelper.handleButtonClick(view, toggleButtonData, interaction, postBackParams, lottieAnimationView, leftIcon)
    }
}
