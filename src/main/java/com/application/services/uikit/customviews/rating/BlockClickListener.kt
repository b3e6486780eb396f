/*
 * Handles a tap on one rating block by applying that block's rating to its RunnrDeliveryRating,
 * animating the block and notifying the rating listener.
 */
package com.application.services.uikit.customviews.rating

import android.view.View
import com.application.services.uikit.animations.ViewAnimations
import com.application.services.uikit.customviews.IconFont

class BlockClickListener(private val ratingView: RunnrDeliveryRating, private val index: Int, private val block: IconFont) :
        View.OnClickListener {
    override fun onClick(v: View?) {
        if (ratingView.state == 2 || !ratingView.ratingEnabled) {
            return
        }
        // Block index 0 gives rating 1, and index 4 gives rating 5.
        val rating = index + 1
        ratingView.setCurrentRating(rating)
        ViewAnimations.animateClick(block, 100L, 100L)
        val listener =
                ratingView.deliveryRatingListener
        listener?.onRatingSelected(rating)
    }

}
