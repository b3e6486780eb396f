/*
 * Each click reports this fixed star value to the bar's listener, if one is set, and then stores
 * it as the bar's rating.
 */
package com.elsavo.app.hpuikit.organism

import android.view.View

class StarRatingClickListener(
    private val ratingBar: HpStarRatingBar,
    private val rating: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        ratingBar.listener?.let {
            it.onRatingChanged(rating)
        }

        ratingBar.rating = rating
    }
}
