package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * A shimmer over a placeholder layout, shown while the real content loads.
 */
open class ShimmerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShimmerFrameLayout(context, attrs, defStyleAttr) {

    /**
     * The placeholder layout last set by [setShimmerLayout]; null before that.
     */
    var layoutView: View? = null
        private set

    /**
     * Replaces the placeholder with the layout resource [layoutRes]; 0 leaves the shimmer empty.
     */
    fun setShimmerLayout(layoutRes: Int) {
        removeAllViews()
        layoutView = if (layoutRes != 0) {
            LayoutInflater.from(context).inflate(layoutRes, this, false).also { addView(it) }
        } else {
            null
        }
    }
}
