/*
 * Shows or hides the activity's close button from a nullable flag, and restyles the icon each time
 * the button is shown.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.view.View
import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.setIconSizeAndColor

class CloseButtonUpdater(private val activity: DetailedScratchCardActivity) : Function1<Boolean?, Unit> {
    override fun invoke(hideCloseButton: Boolean?) {
        // Only an explicit true hides the button; false and null both leave it visible.
        if (hideCloseButton == true) {
            activity.binding.closeButton.visibility = View.GONE
        } else {
            activity.binding.closeButton.visibility = View.VISIBLE
            // Each time the button is shown, its icon is set to the 24 size dimension in white.
            val color = ResourceUtils.getColor(R.color.sushi_white)
            setIconSizeAndColor(
                ResourceUtils.getDimensionPixelSize(R.dimen.size24),
                color,
                activity.binding.closeButton
            )
        }
    }
}
