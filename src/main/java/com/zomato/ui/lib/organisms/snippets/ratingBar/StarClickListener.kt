/*
 * Handles a tap on one star of a ZStarRatingBar: the rating listener may veto the visual change,
 * and the tapped index is always written into the bar's data.
 */
package com.zomato.ui.lib.organisms.snippets.ratingBar

import android.view.View

internal class StarClickListener(
    val ratingBar: ZStarRatingBar,
    val starIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val wasAbleToChange = ratingBar.onRatingChangeListener?.onRatingChanged(starIndex) ?: true
        if (wasAbleToChange) {
            ratingBar.setRating(starIndex)
        }
        ratingBar.data?.value = starIndex
    }
}
