/*
 * Step 0 scales the input container to half size over 700 ms after a 450 ms delay. Step 1 is
 * queued as that animation's start action and calls showAmountWithConfetti, and the exit
 * runnable's step 1 runs when the animation ends.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import android.view.animation.DecelerateInterpolator

class DetailPageEnterRunnable(
    val owner: InputTextType4View,
    val step: Int,
) : Runnable {

    override fun run() {
        if (step == 0) {
            owner.inputTextContainer?.apply {
                animate().scaleX(0.5f)
                    .scaleY(0.5f)
                    .translationY(height.div(5).toFloat())
                    .setDuration(700L)
                    .setInterpolator(DecelerateInterpolator())
                    .setStartDelay(450L)
                    .withStartAction(DetailPageEnterRunnable(owner,1))
                    .withEndAction(DetailPageExitRunnable(owner,1))

            }
        } else {
            owner.showAmountWithConfetti()
        }
    }
}
