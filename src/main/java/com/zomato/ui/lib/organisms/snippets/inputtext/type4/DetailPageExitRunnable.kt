/*
 * Step 0 slides the amount text down by its own height plus the owner's extra spacing, over 700 ms
 * after a 450 ms delay. Any other step makes the bottom button clickable again and calls
 * setTextColorAndStrike with grey 500 and true.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import com.application.services.partner.R

class DetailPageExitRunnable(
    val owner: InputTextType4View,
    val step: Int,
) : Runnable {
    override fun run() {
        if (step == 0) {
            owner.amountText?.apply {
                animate()
                    .translationY(height.plus(owner.extraSpacingPx).toFloat())
                    .setDuration(700L)
                    .setStartDelay(450L)
                    .setInterpolator(DecelerateInterpolator())
            }
        } else {
            owner.bottomButton?.isClickable = true
            owner.setTextColorAndStrike(ContextCompat.getColor(owner.context, R.color.sushi_grey_500),
                true)
        }
    }
}
