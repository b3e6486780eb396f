/*
 * Keeps rating state for a row of icon-font star views. Setting rating rebinds the first maxRating
 * entries of starViews, with the filled icon up to the rating and the empty icon beyond it.
 * starViews starts empty and is only read here, so the views, maxRating and both icons need to be
 * in place before rating is set. listener is stored but not called here.
 */
package com.elsavo.app.hpuikit.organism

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.bindIconText

class HpStarRatingBar @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes) {

    var rating: Int = 0
        set(value) {
            field = value
            updateStars()
        }
    var maxRating: Int = 0
    var filledIcon: IconData? = null
    var emptyIcon: IconData? = null
    var listener: OnRatingChangeListener? = null
    val starViews = arrayListOf<View>()


    fun updateStars() {
        // With maxRating 5 and rating 3, positions 1 to 3 get filledIcon and 4 to 5 get emptyIcon;
        // rating 0 leaves all empty, and a rating above maxRating fills all.
        for (index in 1 until maxRating + 1) {
            if (index > rating) {
                (starViews.getOrNull(index - 1) as ZIconFontTextView?).bindIconText(emptyIcon)
            }
            if (index <= rating) {
                (starViews.getOrNull(index - 1) as ZIconFontTextView?).bindIconText(filledIcon)
            }
        }
    }

    interface OnRatingChangeListener {
        fun onRatingChanged(rating: Int)
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        this.listener = listener
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
