/*
 * Inflates layout_rating_item_v4 into this frame and keeps its StarView, then copies the public
 * colors, the rating and two stroke widths into it when applyStyle is called. Changing
 * borderColor, defaultColor or filledColor has no effect on the StarView until applyStyle runs
 * again.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.StarView

class RatingItemV4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private var rating: Double = 0.0
    var borderColor: Int = ContextCompat.getColor(context, R.color.sushi_grey_400)
    var defaultColor: Int = ContextCompat.getColor(context, R.color.sushi_white)
    var filledColor: Int = ContextCompat.getColor(context, R.color.sushi_yellow_600)
    private val starView: StarView?
    private val cornerStrokeWidth: Float
    private val smallStrokeWidth: Float

    init {
        val rootView =
            LayoutInflater.from(context).inflate(R.layout.layout_rating_item_v4, this, true)
        // getDimensionPixelOffset truncates to whole pixels before the conversion to Float.
        cornerStrokeWidth =
            resources.getDimensionPixelOffset(R.dimen.corner_stroke_one).toFloat()
        smallStrokeWidth =
            resources.getDimensionPixelOffset(R.dimen.dimen_point_seven).toFloat()
        starView = rootView.findViewById(R.id.star)
    }

    fun applyStyle() {
        // A missing star view makes the whole block a no-op, since findViewById may return null.
        starView?.apply {
            fillFraction = this@RatingItemV4.rating
            whiteColor = defaultColor
            yellowColor = filledColor
            greyColor = borderColor
            rating = smallStrokeWidth.toFloat()
            // cornerStrokeWidth goes to both the outline and fill paints, and borderColor also
            // sets greyColor.
            outlinePaint.strokeWidth = cornerStrokeWidth
            outlinePaint.color = borderColor
            backgroundPaint.color = defaultColor

            filledPaint.strokeWidth = cornerStrokeWidth
            filledPaint.color = filledColor
        }
    }

    companion object {

    }
}
